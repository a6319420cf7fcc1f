/*
 * Turns each emitted catch-up detail into a new-content player event by saving the bookmark,
 * tagging the item's source type from the constructor string, then sending the item on the model's
 * events channel.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.core.features.content.models.DetailModel

import kotlinx.coroutines.flow.FlowCollector

/** Saves the bookmark and sends the received catch-up content as a
 * new [PlayerEvents.LoadNewContent] event. */
class BingeCatchUpCollector(
    private val model: PlayerViewModel,
    private val typeForContentSource: String,
) : FlowCollector<DetailModel> {
    override suspend fun emit(value: DetailModel) {
        model.saveBookMark()
        value.item.apply {
            typeForContentSource.let {
                // Only "TV_CHANNEL" marks the item as a restarted live channel; any other string,
                // empty included, falls through to "TV_SCHEDULE".
                if (typeForContentSource == "TV_CHANNEL") {
                    typeContentSource = "TV_CHANNEL"
                    isLiveTV = true
                    isRestartedTv = true
                } else {
                    typeContentSource = "TV_SCHEDULE"
                }
            }
        }.let {
            // apply returns the tagged item itself, so the event carries these changes.
            model.eventsChannel.send(PlayerEvents.LoadNewContent(it))
        }
    }
}
