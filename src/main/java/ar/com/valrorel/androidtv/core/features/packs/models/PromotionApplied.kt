/*
 * Describes a promotion read from JSON by Gson, each property bound to its key by @SerializedName,
 * and Parcelable for passing between Android components.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All properties have defaults, so a no-argument constructor exists; duration and timeline share
 * one type.
 */
@Parcelize
data class PromotionApplied(
    @SerializedName("duration") val duration: Duration = Duration(),
    @SerializedName("code") val code: String = "",
    @SerializedName("method") val method: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("timeline") val timeline: Duration = Duration(),
    @SerializedName("discount") val discount: Int = 0,
    @SerializedName("description") val description: String = "",
    @SerializedName("dateEndApplied") val dateEndApplied: String = "",
    @SerializedName("dateApplied") val dateApplied: String = ""
) : Parcelable
