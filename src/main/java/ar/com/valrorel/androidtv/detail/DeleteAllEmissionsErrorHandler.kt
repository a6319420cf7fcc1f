/*
 * Handles a delete-all-emissions failure by sending whatever evaluateAndSendError builds from the
 * throwable's possibly null error code onto the events channel.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull

class DeleteAllEmissionsErrorHandler(private val viewModel: DetailRecordingViewModel) {

  suspend fun handle(e: Throwable) {
    viewModel.eventsChannel.send(viewModel.evaluateAndSendError(e.errorCodeOrNull()))
  }

}
