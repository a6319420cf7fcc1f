/*
 * Starts a recording for one content item through the view model's repository. A series recording
 * by seriesId is requested only when allEmissions is set and the item is a series. Each success
 * calls setRecordingStateAndReload, and any flow error becomes an event.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.ContentTime
import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull

import kotlinx.coroutines.flow.catch

class RecordingStarter(
    private val contentModel: ContentModel,
    private val allEmissions: Boolean,
    private val viewModel: DetailRecordingViewModel
) {

    suspend fun start() {
        val time = ContentTime(contentModel)

        // Builds the event from the content time and the error code, which may be null, and
        // suspends until eventsChannel accepts it.
        suspend fun errorStartingRec(e: Throwable) = viewModel.run {
            eventsChannel.send(evaluateAndSendErrorStartedRec(time, e.errorCodeOrNull()))
        }

        // A non-series item falls back to a single recording even when allEmissions is true.
        if (allEmissions && viewModel.isSeries(contentModel)) {
            viewModel.recRepository.recordSeries(contentModel.seriesId,
                contentModel.channelId, contentModel.title)
                .catch { errorStartingRec(it) }
                .collect {
                    viewModel.setRecordingStateAndReload(time, contentModel)
                }
        } else {
            viewModel.recRepository.recordSingleContent(
                contentModel.programId,
                contentModel.title,
                contentModel.channelId,
                contentModel.duration,
                contentModel.startTime
            )
                .catch { errorStartingRec(it) }
                .collect {
                    viewModel.setRecordingStateAndReload(time, contentModel)
                }
        }
    }
}
