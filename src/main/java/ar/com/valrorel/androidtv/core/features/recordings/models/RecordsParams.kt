/*
 * Gson-mapped record of a program id, its title and the recording tasks for it.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class RecordsParams(
    @SerializedName("programId")  val programId: String = "",
    @SerializedName("title")      val title: String = "",
    @SerializedName("tasks")      val tasks: List<TasksModel> = emptyList()
)
