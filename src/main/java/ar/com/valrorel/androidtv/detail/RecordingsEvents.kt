package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

sealed class RecordingsEvents {
    data class QuotaError(val contentModel: ContentModel, val allEmissions: Boolean)

    data class DeleteSuccess(val reloadRecording: Boolean = false)
    /**
     * errorCode is nullable, so a modal must still show when the failure carries no code.
     */
    data class ShowRecordErrorModalCancel(val errorCode: String?) : RecordingsEvents()
    data class ShowRecordErrorModalCancelSchedule(val errorCode: String?) : RecordingsEvents()
    data class ShowRecordErrorModalStarted(val errorCode: String?) : RecordingsEvents()
    data class ShowRecordErrorModalStartedSchedule(val errorCode: String?) : RecordingsEvents()
    data class ShowRecordErrorModalDelete(val errorCode: String?) : RecordingsEvents()

    /**
     * General modal, not tied to a cancel, start, schedule or delete step.
     */
    data class ShowRecordErrorModal(val errorCode: String?) : RecordingsEvents()

    /**
     * A recording step failed or is not allowed: errorType tells which (ERROR_* or
     * ErrorCustomEPG), tryAgain that a later try may work.
     */
    data class ShowErrorModal(val errorType: String, val tryAgain: Boolean = false) : RecordingsEvents()

    /** The quota holds the recording: it starts once the user confirms it. */
    data class ShowRecModal(val allEmissions: Boolean) : RecordingsEvents()

    /** The recording was scheduled, or started when the broadcast is already on. */
    data class RecordStartedSuccess(val allEmissions: Boolean, val isBroadcastStarted: Boolean) : RecordingsEvents()
}

const val ERROR_RECORD = "record"
const val ERROR_QUOTA = "quota"
const val ERROR_CANCELLING = "cancelling"
const val ERROR_CANCELLING_SCHEDULED = "cancelling_scheduled"
const val ERROR_DELETING_ALL = "deleting_all"

/** Recording errors that come from what the guide's channel allows. */
object ErrorCustomEPG {
    const val ERROR_CATCHUP = "catchup"
}
