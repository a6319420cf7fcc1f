/*
 * Turns recording events into UI actions by calling whichever callback the caller supplied for
 * that event. Error events become a title, message and button resource passed to
 * showMessageDialog. Most of them go through the private type-string mapping, while ShowErrorModal
 * is mapped on its errorType. Delete, quota and record events go to their own callbacks. The class
 * holds no state, so each call stands alone.
 */
package ar.com.valrorel.androidtv.detail.domain.usecase

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.detail.ERROR_CANCELLING
import ar.com.valrorel.androidtv.detail.ERROR_CANCELLING_SCHEDULED
import ar.com.valrorel.androidtv.detail.ERROR_DELETING_ALL
import ar.com.valrorel.androidtv.detail.ERROR_QUOTA
import ar.com.valrorel.androidtv.detail.ErrorCustomEPG
import ar.com.valrorel.androidtv.detail.RecordingsEvents

class RecordingEventsUseCase {

    // Maps an error type to its dialog title/message; unknown types show nothing.
    private fun showRentErrorMessageDialog(
        function: (title: Int, message: Int, ctaText: Int, errorCode: String) -> Unit,
        type: String,
        errorCode: String
    ) {
        // Each type string picks a title resource. Every branch except "generic" uses
        // try_again_later as its message, all of them use cta_understood, and errorCode is passed
        // on unchanged.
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

    /**
     * Callers supply one callback per outcome, and at most one of them runs per call, chosen by
     * the event's class.
     */
    operator fun invoke(
        event: Any,
        checkForReloadingRecordingMenu: (conflict: Boolean) -> Unit,
        buildQuotaRecordingsDialog: (content:ContentModel,allEmissions: Boolean) -> Unit,
        showMessageDialog: (title: Int, message: Int, ctaText: Int, errorCode: String) -> Unit,
        startRecording: (allEmissions: Boolean) -> Unit
    ) {
        // event is typed Any, so anything not listed below, including null, is ignored without
        // error.
        when (event) {
            is RecordingsEvents.DeleteSuccess -> {
                // reloadRecording is forwarded as the conflict argument, and that callback decides
                // what happens to the recording menu.
                checkForReloadingRecordingMenu(event.reloadRecording)
            }

            is RecordingsEvents.ShowRecordErrorModal -> {
                // orEmpty turns a null errorCode into an empty string, so the dialog callback
                // always receives a non-null code.
                showRentErrorMessageDialog(showMessageDialog, "generic", event.errorCode.orEmpty())
            }

            is RecordingsEvents.ShowRecordErrorModalCancel -> {
                showRentErrorMessageDialog(showMessageDialog, "cancel", event.errorCode.orEmpty())
            }

            is RecordingsEvents.ShowRecordErrorModalCancelSchedule -> {
                // The scheduled variants use their own type strings, so they get the
                // cancel_schedule and started_schedule titles instead of the plain cancel and
                // started ones.
                showRentErrorMessageDialog(showMessageDialog, "cancel_schedule", event.errorCode.orEmpty())
            }

            is RecordingsEvents.ShowRecordErrorModalStarted -> {
                showRentErrorMessageDialog(showMessageDialog, "started", event.errorCode.orEmpty())
            }

            is RecordingsEvents.ShowRecordErrorModalStartedSchedule -> {
                showRentErrorMessageDialog(showMessageDialog, "started_schedule", event.errorCode.orEmpty())
            }

            is RecordingsEvents.ShowRecordErrorModalDelete -> {
                showRentErrorMessageDialog(showMessageDialog, "delete", event.errorCode.orEmpty())
            }

            is RecordingsEvents.QuotaError -> {
                // Quota errors skip the dialog mapping and hand the content and its all-emissions
                // flag to buildQuotaRecordingsDialog.
                buildQuotaRecordingsDialog(event.contentModel,event.allEmissions)
            }

            // The quota holds the recording: it starts now, with the emissions the user chose.
            is RecordingsEvents.ShowRecModal -> {
                startRecording(event.allEmissions)
            }

            is RecordingsEvents.ShowErrorModal -> {
                // errorType is compared against the constants in order. Any value that matches
                // none of them, such as an unrecognised code, falls to the started-error title
                // with try_again_later.
                val (title, message) = when (event.errorType) {
                    // Only ERROR_QUOTA and ERROR_CATCHUP have messages of their own. The
                    // cancelling and deleting cases reuse the same title and message pairs that
                    // the type-string mapping gives "cancel", "cancel_schedule" and "delete".
                    ERROR_QUOTA -> R.string.recording_quota_error_title to R.string.recording_quota_error_message
                    ErrorCustomEPG.ERROR_CATCHUP -> R.string.recording_catchup_error_title to R.string.recording_catchup_error_message
                    ERROR_CANCELLING -> R.string.cancel_error_title to R.string.try_again_later
                    ERROR_CANCELLING_SCHEDULED -> R.string.cancel_schedule_error_title to R.string.try_again_later
                    ERROR_DELETING_ALL -> R.string.delete_error_title to R.string.try_again_later
                    else -> R.string.started_error_title to R.string.try_again_later
                }
                // Unlike the other error paths, this dialog carries no error code, and an empty
                // string is passed in its place.
                showMessageDialog(title, message, R.string.cta_understood, "")
            }
        }
    }
}
