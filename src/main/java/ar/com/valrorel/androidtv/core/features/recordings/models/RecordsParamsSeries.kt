/*
 * Gson-mapped pair of series id and title; unlike RecordsParams, it carries no task list.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import com.google.gson.annotations.SerializedName

data class RecordsParamsSeries(
    @SerializedName("seriesId") val seriesId: String = "",
    @SerializedName("title") val title: String = ""
)
