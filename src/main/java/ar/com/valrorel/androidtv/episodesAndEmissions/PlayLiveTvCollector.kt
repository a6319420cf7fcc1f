/*
 * Flow collector that turns each emitted detail into a player navigation event, first tagging its
 * item with a content source and a live flag based on the item's time.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.utils.ContentTime

import kotlinx.coroutines.flow.FlowCollector

internal class PlayLiveTvCollector<T>(
    private val viewModel: EpisodesAndEmissionsViewModel
) : FlowCollector<DetailModel> {
    override suspend fun emit(value: DetailModel) {
        val item = value.item
        val moment = ContentTime(item).moment
        // Past items play from the schedule, everything else from the channel
        item.typeContentSource = when (moment) {
            ContentTime.Moment.PAST -> "TV_SCHEDULE"
            else -> "TV_CHANNEL"
        }
        // Only the present moment counts as live, so a future item is tagged TV_CHANNEL but not
        // live.
        item.isLiveTV = (moment == ContentTime.Moment.PRESENT)
        return viewModel.eventsChannel.send(EpisodesEvents.NavigateToPlayer(item))
    }
}
