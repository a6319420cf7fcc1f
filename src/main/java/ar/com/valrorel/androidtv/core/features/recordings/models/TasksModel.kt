/*
 * One Gson-mapped recording task: a string channel id, an integer duration and a Long start time.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import com.google.gson.annotations.SerializedName

data class TasksModel(
    @SerializedName("channelId")     val channelId: String = "",
    @SerializedName("duration")      val duration: Int = 0,
    @SerializedName("startDateTime") val startDateTime: Long = 0L
)
