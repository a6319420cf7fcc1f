package ar.com.valrorel.androidtv.core.features.recordings.models

import com.google.gson.annotations.SerializedName

/**
 * Both lists are var, so they can be replaced after parsing. They are empty when missing.
 */
data class RecordsInfoModel(

    @SerializedName("quota")
    val quota: QuotaModel = QuotaModel(),

    @SerializedName("recordings")
    var recordingShortModels: List<RecordingModel> = ArrayList(),

    @SerializedName("scheduled")
    var scheduleShortModels: List<ScheduleModel> = ArrayList()
)
