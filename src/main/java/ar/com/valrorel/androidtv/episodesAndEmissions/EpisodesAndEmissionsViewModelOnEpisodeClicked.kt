/*
 * Routes a clicked episode by its time: a past episode opens the past-episode player, a present
 * one is set as current content and then sent to the player, and a future one is ignored.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.ContentTime

internal suspend fun EpisodesAndEmissionsViewModel.onEpisodeClicked(episode: ContentModel) {
    when (ContentTime(episode).moment) {
        ContentTime.Moment.PAST -> {
            navigateToPastEpisodePlayer(episode)
        }
        ContentTime.Moment.PRESENT -> {
            setCurrentContentUseCase(episode)
            eventsChannel.send(EpisodesEvents.NavigateToPlayer(episode))
        }
        ContentTime.Moment.FUTURE -> Unit
    }
}
