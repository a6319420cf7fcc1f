/*
 * Holds recording quota counts and percentages read by Gson; the quota counts as reached once free
 * is zero or less.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import com.google.gson.annotations.SerializedName

/**
 * Missing JSON keys keep these zero defaults.
 */
data class QuotaModel(
    @SerializedName("free")
    val free: Int = 0,
    @SerializedName("used")
    val used: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("percentFree")
    val percentFree: Double =0.0,
    @SerializedName("percentUsed")
    val percentUsed: Double = 0.0
) {
    /** No recording time is left. */
    val isMaxQuotaAchieved: Boolean
        get() = free <= 0
}
