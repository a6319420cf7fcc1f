package ar.com.valrorel.androidtv.detail.domain.usecase

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.detail.RecordingsEvents

/**
 * Stateless mapper from recording events to UI callbacks.
 */
class RecordingEventsUseCase {

    // Maps an error type to its dialog title/message; unknown types show nothing.
    private fun showRentErrorMessageDialog(
        function: (title: Int, message: Int, ctaText: Int, errorCode: String) -> Unit,
        type: String,
        errorCode: String
    ) {
        when (type) {
            "started" -> function(
                R.string.started_error_title,
                R.string.try_again_later,
                R.string.cta_understood,
                errorCode
            )

            "cancel" -> function(
                R.string.cancel_error_title,
                R.string.try_again_later,
                R.string.cta_understood,
                errorCode
            )

            "delete" -> function(
                R.string.delete_error_title,
                R.string.try_again_later,
                R.string.cta_understood,
                errorCode
            )

            "generic" -> function(
                R.string.error_title,
                R.string.error_generic_message,
                R.string.cta_understood,
                errorCode
            )

            "started_schedule" -> function(
                R.string.started_schedule_error_title,
                R.string.try_again_later,
                R.string.cta_understood,
                errorCode
            )

            "cancel_schedule" -> function(
                R.string.cancel_schedule_error_title,
                R.string.try_again_later,
                R.string.cta_understood,
                errorCode
            )
        }
    }

    operator fun invoke(
        events: Any,
        delete: (conflict: Boolean) -> Unit,
        quotaRecording: (content:ContentModel,allEmissions: Boolean) -> Unit,
        showMessageDialog: (title: Int, message: Int, ctaText: Int, errorCode: String) -> Unit
    ) {
        // events is typed Any, so anything not listed below, including null, is ignored without
        // error.
        when (events) {
            is RecordingsEvents.DeleteSuccess -> {
                // The event's reloadRecording flag is passed as the conflict argument.
                delete(events.reloadRecording)
            }

            is RecordingsEvents.ShowRecordErrorModal -> {
                // Only the generic case shows a generic message; the other error kinds pair a
                // specific title with the try-again-later text.
                showRentErrorMessageDialog(showMessageDialog, "generic", events.errorCode)
            }

            is RecordingsEvents.ShowRecordErrorModalCancel -> {
                showRentErrorMessageDialog(showMessageDialog, "cancel", events.errorCode)
            }

            is RecordingsEvents.ShowRecordErrorModalCancelSchedule -> {
                // Each type string must match a branch in showRentErrorMessageDialog, or no dialog
                // appears.
                showRentErrorMessageDialog(showMessageDialog, "cancel_schedule", events.errorCode)
            }

            is RecordingsEvents.ShowRecordErrorModalStarted -> {
                showRentErrorMessageDialog(showMessageDialog, "started", events.errorCode)
            }

            is RecordingsEvents.ShowRecordErrorModalStartedSchedule -> {
                showRentErrorMessageDialog(showMessageDialog, "started_schedule", events.errorCode)
            }

            is RecordingsEvents.ShowRecordErrorModalDelete -> {
                showRentErrorMessageDialog(showMessageDialog, "delete", events.errorCode)
            }

            is RecordingsEvents.QuotaError -> {
                // Quota errors skip the dialog mapping and hand the content and its all-emissions
                // flag to quotaRecording.
                quotaRecording(events.contentModel,events.allEmissions)
            }
        }
    }
}
