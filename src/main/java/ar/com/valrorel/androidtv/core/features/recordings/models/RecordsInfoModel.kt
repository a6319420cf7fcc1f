/*
 * Pairs storage quota with recorded and scheduled recording lists; the secondary constructor works
 * out every quota figure from the total and remaining seconds, and takes both lists from
 * Recordings.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import ar.com.valrorel.androidtv.core.features.recordings.repository.Recordings
import com.google.gson.annotations.SerializedName

/**
 * For example, quotaAvailable 3600 and quotaRemaining 900 give used 2700, percentFree 25.0 and
 * percentUsed 75.0; a total of zero or less gives 0.0 for both percentages instead of dividing by
 * it.
 */
data class RecordsInfoModel(

    @SerializedName("quota")
    val quota: QuotaModel = QuotaModel(),

    @SerializedName("recordings")
    var recordingShortModels: List<RecordingModel> = ArrayList(),

    @SerializedName("scheduled")
    var scheduleShortModels: List<ScheduleModel> = ArrayList()
) {
    /**
     * From the SDK's list: its quota (the total, quotaAvailable, and what is left, in seconds) and
     * its recordings by state.
     */
    constructor(quotaAvailable: Int, quotaRemaining: Int, recordings: Recordings) : this(
        quota = QuotaModel(
            free = quotaRemaining,
            used = quotaAvailable - quotaRemaining,
            total = quotaAvailable,
            percentFree = if (quotaAvailable > 0) 100.0 * quotaRemaining / quotaAvailable else 0.0,
            percentUsed = if (quotaAvailable > 0) 100.0 * (quotaAvailable - quotaRemaining) / quotaAvailable else 0.0
        ),
        recordingShortModels = recordings.recordedModels(),
        scheduleShortModels = recordings.scheduledModels()
    )
}
