/*
 * Holds parental-control settings that Gson maps to and from JSON, with each property tied to its
 * JSON key through SerializedName.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so ParentalData() with no arguments gives zero rating ids, an
 * empty movieRating, all flags false and unlockTimeout 0.
 */
data class ParentalData(
    @SerializedName("movieRatingId")
    val movieRatingId:Int = 0,
    @SerializedName("tvRatingId")
    val tvRatingId: Int = 0,
    @SerializedName("movieRating")
    val movieRating:String = "",
    @SerializedName("suggestiveDialog")
    val suggestiveDialog: Boolean = false,
    @SerializedName("language")
    val language: Boolean = false,
    @SerializedName("sexRating")
    val sexRating: Boolean = false,
    @SerializedName("violence")
    val violence: Boolean = false,
    @SerializedName("fantasyViolence")
    val fantasyViolence: Boolean = false,
    @SerializedName("blockUnrated")
    val blockUnrated: Boolean = false,
    @SerializedName("unlockTimeout")
    val unlockTimeout: Long = 0,
)
