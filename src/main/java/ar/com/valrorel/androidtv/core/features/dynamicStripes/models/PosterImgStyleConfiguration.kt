package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This class contains the ID of the poster image styles and the device that it has to run.
 */
data class PosterImgStyleConfiguration(
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("horizontalImageId")
    val horizontalImageId: Long = 0L,
    @SerializedName("defaultPosterImageId")
    val defaultPosterImageId: Long = 0L,
    @SerializedName("superHeroImageId")
    val superHeroImageId: Long = 0L
) : Serializable
