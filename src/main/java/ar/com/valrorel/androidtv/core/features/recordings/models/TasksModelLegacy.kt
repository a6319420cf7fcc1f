/*
 * Same task fields as TasksModel, except channelId is an Int defaulting to 0 rather than a string.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import com.google.gson.annotations.SerializedName

data class TasksModelLegacy(
    @SerializedName("channelId")     val channelId: Int = 0,
    @SerializedName("duration")      val duration: Int = 0,
    @SerializedName("startDateTime") val startDateTime: Long = 0L
)
