/*
 * Switches to a chosen season by sending its number as a QuerySeason event, then loading that
 * season's episodes.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

class SelectSeasonCoroutine(
    private val viewModel: EpisodesAndEmissionsViewModel,
    private val seasonItem: EpisodesAndEmissionsViewModel.SeasonItemViewModel
) {

    suspend operator fun invoke() {
        viewModel.eventsChannel.send(EpisodesEvents.QuerySeason(seasonItem.item.seasonNumber))
        viewModel.setEpisodesLoaded(seasonItem.item.episodes)
    }

}
