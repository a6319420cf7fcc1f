/*
 * Drives a channel swipe. It resolves the target index over a circular copy of the current channel
 * list, stops the player and shows the target's image and number at once. After a short delay it
 * loads and validates the target's content in a background job and passes it on. The three fields
 * persist between calls, so rapid swipes chain from the last target and cancel any pending load.
 */
package ar.com.valrorel.playback.player.domain.usecase.swipeChannel

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.core.content.domain.useCases.GetCurrentContentUseCase
import ar.com.valrorel.playback.content.domain.entity.ParentalControl
import ar.com.valrorel.playback.content.domain.usecase.GetImagesUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SwipeChannelUseCase(
    private val getValidChannelUseCase: GetValidChannelUseCase,
    private val getSwipeChannelUseCase: GetSwipeChannelUseCase,
    private val getImagesUseCase: GetImagesUseCase,
    private val getCurrentContentUseCase: GetCurrentContentUseCase
) {
    companion object {
        const val DEFAULT_CHANNEL = "706"
        const val DELAY_BEFORE_CONTENT_SOURCE = 500L
    }

    /**
     * Pending delayed content load; only the latest swipe's job is kept.
     */
    private var channelJob: Job? = null
    private var canSwipe = true
    /**
     * Id of the last chosen target, empty before the first swipe.
     */
    private var lastChannel: String = ""
    suspend operator fun invoke(
        newChannelNumber: String = "",
        newChannelId: String = "",
        currentChannelId: String,
        dir: SwipeDirection,
        parental: ParentalControl?,
        updateChannelImageAndNumber: (Pair<String, Int>) -> Unit,
        playerStop: () -> Unit = {},
        updatePayload: (ContentModelLegacy) -> Unit
    ) {
        if (newChannelId == currentChannelId && newChannelNumber.isEmpty())
            return

        if (canSwipe) {
            canSwipe = false
            channelJob?.cancel()
            val list = CircularList(getCurrentContentUseCase.channel.toList())
            val channelIndex = getSwipeChannelUseCase(
                newChannelId = newChannelId,
                newChannelNumber = newChannelNumber,
                currentChannelId = lastChannel.ifEmpty { currentChannelId },
                dir = dir,
                channelCircularList = list)
            val newChannel = list[channelIndex]
            lastChannel = newChannel.id

            // The target is the playing channel, so nothing is stopped or reloaded.
            if(newChannel.id == currentChannelId) {
                canSwipe = true
                return
            }

            playerStop.invoke()

            val channelImage = getImagesUseCase(newChannel.images)
            updateChannelImageAndNumber(channelImage to newChannel.number)

            // The delay lets a further swipe within 500 ms cancel this load; a failed check leaves
            // the payload untouched.
            channelJob = CoroutineScope(Dispatchers.Default).launch {
                delay(DELAY_BEFORE_CONTENT_SOURCE)
                val result = getValidChannelUseCase(channelIndex, list, parental)
                if (result is Either.Success) {
                    updatePayload(result.value.second.copy(restartTV = false))
                }
            }

            canSwipe = true
        }
    }

}
