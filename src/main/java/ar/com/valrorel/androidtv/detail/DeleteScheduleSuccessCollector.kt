/*
 * On any emitted string, sets the recording state to Cancelled and then sends a delete-success
 * event.
 */
package ar.com.valrorel.androidtv.detail

import kotlinx.coroutines.flow.FlowCollector

class DeleteScheduleSuccessCollector(
  private val viewModel: DetailRecordingViewModel
) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    viewModel._recState.value = RecState.Cancelled
    // The reload flag is fixed at true here and is not read from the view model.
    viewModel.eventsChannel.send(RecordingsEvents.DeleteSuccess(true))
  }

}
