/*
 * Tunes the player to a channel chosen by id or by number. It loads the channel list first when
 * the list is empty. It then either starts the chosen channel or, if that channel is already
 * playing, only shows metadata.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.channels.domain.models.ChannelModelEpgAtv
import ar.com.valrorel.androidtv.channels.domain.models.closestValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TuneInChannelAction(
    private val channelId: String,
    private val model: PlayerViewModel,
    private val channelNumber: Long,
    private val currentChannelNumber: Long?
) {
    suspend fun execute() {
        // Runs before either lookup below, since both search channelsModelList.
        withContext(Dispatchers.IO) {
            if (model.channelsModelList.isEmpty()) {
                model.getChannels()
            }
        }

        if (channelId == model.currentContentPlaying.value?.channelId &&
            channelNumber == currentChannelNumber
        ) {
            // Prevent the same channel to be tuned in
            return
        }
        // A zero number selects by id: id "x" plays the channel whose contentChannel.id is "x",
        // and no match passes null.
        if (channelNumber == 0L) {
            val movedContent: ChannelModelEpgAtv? =
                model.channelsModelList.find { it.contentChannel.id == channelId }
            model.playChannelOfList(movedContent?.contentChannel)
        } else {
            val movedContent: ChannelModelEpgAtv? =
                model.channelsModelList.closestValue(channelNumber.toInt())
            val currentContent = model.currentContentPlaying.value
            when {
                currentContent == null ->
                    model.playChannelOfList(movedContent?.contentChannel)

                currentContent.typeContentSource == "TV_SCHEDULE" ->
                    model.playChannelOfList(movedContent?.contentChannel)

                // The closest-number match is played when it differs from the current channel;
                // when it is the same, only metadata is shown.
                currentContent.channelId != movedContent?.contentChannel?.id -> {
                    model.playChannelOfList(movedContent?.contentChannel)
                }

                else -> {
                    model.showMetadataAndSetEvent()
                }
            }
        }
    }
}
