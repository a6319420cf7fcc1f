/*
 * On any emitted string, sets the recording state to Cancelled and then sends a delete-success
 * event.
 */
package ar.com.valrorel.androidtv.detail

import kotlinx.coroutines.flow.FlowCollector

class DeleteScheduleReloadCollector(
  private val viewModel: DetailRecordingViewModel
) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    viewModel._recState.value = RecState.Cancelled
    // This passes the view model's reloadRecording flag, whereas DeleteScheduleSuccessCollector
    // always passes true.
    viewModel.eventsChannel.send(RecordingsEvents.DeleteSuccess(viewModel.reloadRecording))
  }

}
