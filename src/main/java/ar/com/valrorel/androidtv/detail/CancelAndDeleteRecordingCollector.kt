/*
 * Flow collector that, for any emitted string, asks the view model to delete the held recording
 * and update its state.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingModel

import kotlinx.coroutines.flow.FlowCollector

class CancelAndDeleteRecordingCollector(
  private val viewModel: DetailRecordingViewModel,
  private val recording: RecordingModel?
) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    // A null recording passes a null id.
    viewModel.deleteRecAndUpdateState(recording?.id)
  }

}
