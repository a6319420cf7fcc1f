package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.core.features.content.models.DetailModel

class FetchEpisodesDetailHandler(private val viewModel: EpisodesAndEmissionsViewModel) {

    suspend operator fun invoke(detailModel: DetailModel) {
        // End time is the start time plus the duration scaled by 1000
        detailModel.item.episodes.forEach {
            // E.g. start 1000000 with duration 60 gives end 1060000; the episodes are changed in
            // place.
            it.endTime = (it.startTime + (it.duration * 1000))
        }
        viewModel._detailTv.value = detailModel
    }

}
