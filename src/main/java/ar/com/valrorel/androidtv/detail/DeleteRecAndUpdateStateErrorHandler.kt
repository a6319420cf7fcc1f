/*
 * Handles a failure of the delete-and-update step by sending whatever evaluateAndSendError returns
 * for the throwable's possibly null error code onto the events channel.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull

class DeleteRecAndUpdateStateErrorHandler(private val viewModel: DetailRecordingViewModel) {

  suspend fun handle(e: Throwable) {
    viewModel.eventsChannel.send(viewModel.evaluateAndSendError(e.errorCodeOrNull()))
  }

}
