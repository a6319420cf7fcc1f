/*
 * Applies a fetched series to the view model in order: season list, genre, focused episode id,
 * current season, loaded episodes, then the series model.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.core.features.content.models.SerieModel

class FetchEpisodesSerieHandler(private val viewModel: EpisodesAndEmissionsViewModel) {

    suspend operator fun invoke(serieModel: SerieModel) {
        viewModel.setSeasonAdapter(serieModel.seasons.items)
        viewModel._seriesGenre.value = serieModel.episode.genre
        viewModel.lastEpisodeFocus = serieModel.episode.id
        viewModel._currentSeasonValue.value = serieModel.episode.seasonNumber
        viewModel.setEpisodesLoaded(serieModel.episode.episodes)
        // Published last, once every value derived from the series is already in place.
        viewModel._series.value = serieModel
    }

}
