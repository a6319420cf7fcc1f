/*
 * Collects recording details into the view model, publishing a normalized season number before the
 * recording detail itself.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import kotlinx.coroutines.flow.FlowCollector

class FetchEpisodesRecordingCollector(
    private val viewModel: EpisodesAndEmissionsViewModel
) : FlowCollector<RecordingDetailModel> {

    override suspend fun emit(value: RecordingDetailModel) {
        // Empty, "-1" and "0" season numbers fall back to season "1"
        viewModel._recordingsSeason.value = if (
            value.seasonNumber.isEmpty() ||
            value.seasonNumber == "-1" ||
            value.seasonNumber == "0"
        ) "1" else value.seasonNumber

        // Set after the season, so the season value is already current when the detail changes;
        // for example, "3" stays "3" while "0" has become "1".
        viewModel._recordingDetail.value = value
    }
}
