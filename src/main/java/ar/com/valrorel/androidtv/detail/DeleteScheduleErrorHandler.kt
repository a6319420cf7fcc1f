/*
 * Sends whatever evaluateAndSendError returns for a failed schedule deletion's possibly null error
 * code onto the events channel.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull

class DeleteScheduleErrorHandler(private val viewModel: DetailRecordingViewModel) {

  suspend fun handle(e: Throwable) {
    viewModel.eventsChannel.send(viewModel.evaluateAndSendError(e.errorCodeOrNull()))
  }

}
