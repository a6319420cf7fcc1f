/*
 * Carries recordings and schedule lists parsed together; each stays null when its JSON key is
 * absent.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import com.google.gson.annotations.SerializedName

data class RecordByIdModel(
    @SerializedName("recordings")
    val recordings: List<RecordingModel>? = null,
    @SerializedName("schedule")
    val schedule: List<ScheduleModel>? = null

)
