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
}
