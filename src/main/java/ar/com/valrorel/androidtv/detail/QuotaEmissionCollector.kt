/*
 * Receives a quota and checks whether the current content still fits inside it. If it fits,
 * recording starts with the given allEmissions flag. If it does not fit, a quota-error event is
 * sent instead.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.recordings.models.QuotaModel

import kotlinx.coroutines.flow.FlowCollector

class QuotaEmissionCollector(
  private val viewModel: DetailRecordingViewModel,
  private val allEmissions: Boolean
) : FlowCollector<QuotaModel> {

  override suspend fun emit(value: QuotaModel) {
    // When there is no current content, the emission is ignored.
    viewModel.getCurrentContentUseCase.invoke().contentModel?.let { content ->
      if ((value.used + content.duration) < value.total) {
        viewModel.startRecording(content, allEmissions)
      } else {
        viewModel.eventsChannel.send(RecordingsEvents.QuotaError(content, allEmissions))
      }
    }
  }

}
