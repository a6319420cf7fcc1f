/*
 * Collector that, on any emitted string, has the view model mark the recording state as cancelled.
 */
package ar.com.valrorel.androidtv.detail

import kotlinx.coroutines.flow.FlowCollector

class UpdateRecStateCollector(
  private val viewModel: DetailRecordingViewModel
) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    viewModel.updateRecStateAsCancelled()
  }

}
