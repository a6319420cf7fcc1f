/*
 * Turns a quota-check failure into a record-error modal event on the view model's events channel.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull

class CheckQuotaErrorHandler(private val viewModel: DetailRecordingViewModel) {

  suspend fun handle(e: Throwable) {
    // The code may be null when the throwable carries none.
    val errorCode = e.errorCodeOrNull()
    viewModel.eventsChannel.send(RecordingsEvents.ShowRecordErrorModal(errorCode))
  }

}
