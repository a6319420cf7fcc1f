/*
 * Sends whatever evaluateAndSendError builds from a schedule-deletion failure's possibly null
 * error code onto the events channel.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull

class DeleteScheduleFailureHandler(private val viewModel: DetailRecordingViewModel) {

  suspend fun handle(e: Throwable) {
    viewModel.eventsChannel.send(viewModel.evaluateAndSendError(e.errorCodeOrNull()))
  }

}
