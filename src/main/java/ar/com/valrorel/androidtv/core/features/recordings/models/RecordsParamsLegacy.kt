/*
 * Same shape as RecordsParams, but its tasks use TasksModelLegacy, where the channel id is
 * numeric.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import com.google.gson.annotations.SerializedName

data class RecordsParamsLegacy(
    @SerializedName("programId")  val programId: String = "",
    @SerializedName("title")      val title: String = "",
    @SerializedName("tasks")      val tasks: List<TasksModelLegacy> = emptyList()
)
