/*
 * On any emitted string, marks the recording state cancelled and then sends a delete-success
 * event.
 */
package ar.com.valrorel.androidtv.detail

import kotlinx.coroutines.flow.FlowCollector

class DeleteAllEmissionsSuccessCollector(private val viewModel: DetailRecordingViewModel) :
  FlowCollector<String> {

  override suspend fun emit(value: String) {
    // The state is set before the event is sent, so a listener reacting to the event already sees
    // Cancelled.
    viewModel._recState.value = RecState.Cancelled
    viewModel.eventsChannel.send(RecordingsEvents.DeleteSuccess(viewModel.reloadRecording))
  }

}
