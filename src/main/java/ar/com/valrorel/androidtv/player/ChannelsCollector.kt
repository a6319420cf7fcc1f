package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.channels.domain.models.ChannelsParentModel

import kotlinx.coroutines.flow.FlowCollector

/** Stores the received channel list and updates the current zapping index. */
class ChannelsCollector(private val model: PlayerViewModel) : FlowCollector<ChannelsParentModel> {
    override suspend fun emit(value: ChannelsParentModel) {
        model.channelsModelList = value.channels
        // Runs after the list is stored, so the index uses the new channels.
        model.setCurrentIndexForZapping()
    }
}
