/*
 * Picks the list index of the channel to tune to: an explicit id first, then the channel whose
 * number is closest to a typed one, otherwise one step left or right of the current channel.
 */
package ar.com.valrorel.playback.player.domain.usecase.swipeChannel

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import kotlin.math.abs

class GetSwipeChannelUseCase() {
    operator fun invoke(
        newChannelId: String = "",
        newChannelNumber: String = "",
        currentChannelId: String,
        dir: SwipeDirection,
        channelCircularList: CircularList<ContentModelLegacy.TvChannel>
    ): Int {
        if (newChannelId.isNotEmpty()) {
            return channelCircularList.indexOfFirst { it.id == newChannelId }
        }
        if (newChannelNumber.isNotEmpty()) {
            // A number that does not parse counts as 0; typing 12 with channels 10 and 15 picks
            // 10.
            val nearest = channelCircularList.minByOrNull { abs((newChannelNumber.toIntOrNull() ?: 0) - it.number) }
            if (nearest != null)
                return channelCircularList.indexOfFirst { it.number == nearest.number }
            // Without a nearest channel, fall back to swiping from the current one
        }

        val currentChannelIndex = channelCircularList.indexOfFirst { it.id == currentChannelId }

        return when (dir) {
            SwipeDirection.LEFT -> {
                val prevChannelIndex = currentChannelIndex - 1

                // True for any non-empty list, so this yields current minus one, which is -1 from
                // index 0.
                if (currentChannelIndex - channelCircularList.size <= prevChannelIndex)
                    prevChannelIndex
                else
                    0
            }

            SwipeDirection.RIGHT -> {
                val nextChannelIndex = currentChannelIndex + 1

                // Likewise true for any non-empty list, giving current plus one.
                if (nextChannelIndex < currentChannelIndex + channelCircularList.size)
                    nextChannelIndex
                else
                    0
            }
        }
    }
}
