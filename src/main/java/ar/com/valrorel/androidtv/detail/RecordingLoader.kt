/*
 * Loads one content item's recording status into a DetailRecordingViewModel. It registers the item
 * as current, marks aired items as past, then collects the single or series recording flow and
 * passes each result to checkRecordState.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.ContentTime

import kotlinx.coroutines.flow.catch

class RecordingLoader(
    private val contentModel: ContentModel,
    private val viewModel: DetailRecordingViewModel
) {

    suspend fun load() {
        val time = ContentTime(contentModel)
        val programId = contentModel.programId
        val seriesId = contentModel.seriesId

        viewModel.run {
            setCurrentContentUseCase(contentModel)
            // This is set before the repository lookup, so an aired item shows RecState.Past even
            // if the empty catch below ends the flow.
            if (time.moment == ContentTime.Moment.PAST) {
                _recState.value = RecState.Past
            }
            if (!isSeries(contentModel)) {
                recRepository.getRecSingleWithId(programId)
                    .catch { }
                    .collect { recordingModel = it
                               checkRecordState(it, time, contentModel.comesFromRecordings)
                    }
            } else {
                // A series lookup also needs seriesId, and each emission overwrites recordingModel
                // before the check.
                recRepository.getRecSeriesWithId(programId, seriesId)
                    .catch { }
                    .collect { recordingModel = it
                               checkRecordState(it, time, contentModel.comesFromRecordings)
                    }
            }
        }
    }
}
