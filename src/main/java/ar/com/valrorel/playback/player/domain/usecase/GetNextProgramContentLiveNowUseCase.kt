/*
 * Decides when the live program ends and hands the channel's following program to a callback once.
 * Two shared fields drive this: the cached next program, where an empty type means none is
 * fetched, and a flag that blocks re-entry while a fetch or hand-off runs. Each invoke computes
 * the position and prefetches in the program's last 10 seconds. Past the end, it fetches if
 * nothing is cached, or delivers the cached program. It then clears the cache after 500 ms.
 */
package ar.com.valrorel.playback.player.domain.usecase

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.domain.usecase.GetChannelContentUseCase
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull

class GetNextProgramContentLiveNowUseCase(
    private val getChannelContentUseCase: GetChannelContentUseCase,
) {

    private var nextProgramToPlayer: ContentModelLegacy = ContentModelLegacy()
    private var flagSetNextProgramAvailable = true

    suspend operator fun invoke(
        startTime: Long,
        endTime: Long,
        channelId: String,
        duration: Int,
        liveOffset: Double,
        position: Double,
        isCatchup: Boolean = false,
        action: (ContentModelLegacy) -> Unit,
    ) {
        if (!flagSetNextProgramAvailable) return
        // For live, this is seconds elapsed since startTime (milliseconds divided by 1000), minus
        // liveOffset.
        val positionContent =
            if (isCatchup) {
                position
            } else {
                (Date().time.toDouble() - startTime) / 1000 - liveOffset
            }
        if (!(positionContent > duration)) {
            // Example: with duration 1800, a position of 1795 prefetches, while 1789 does nothing.
            if (positionContent >= duration - 10 && nextProgramToPlayer.type.isEmpty()) {
                // The one-second window starting one second after endTime asks for whatever airs
                // right after the current program.
                setNextProgramContentLiveNow(
                    startDate = endTime + 1000,
                    endDate = endTime + 2000,
                    channelId = channelId,
                )
            }
            return
        }
        if (nextProgramToPlayer.type.isEmpty()) {
            setNextProgramContentLiveNow(
                startDate = endTime + 1000,
                endDate = endTime + 2000,
                channelId = channelId,
            )
            return
        } else {
            // Cleared before the callback, so overlapping calls return early during the callback
            // and the delay.
            flagSetNextProgramAvailable = false

            action.invoke(nextProgramToPlayer)

            delay(500)

            // Emptying the cache lets the next program's end trigger a fresh fetch.
            nextProgramToPlayer = ContentModelLegacy()
            flagSetNextProgramAvailable = true
        }
    }

    private suspend fun setNextProgramContentLiveNow(
        startDate: Long,
        endDate: Long,
        channelId: String
    ) {
        // Skips the fetch while another fetch or hand-off holds the flag.
        if (!flagSetNextProgramAvailable) return
        flagSetNextProgramAvailable = false
        try {
            getChannelContentUseCase(channelId, startDate, endDate)
                .firstOrNull()
                ?.fold(
                    success = {
                        flagSetNextProgramAvailable = true
                        nextProgramToPlayer = it
                    },
                    failure = {
                        flagSetNextProgramAvailable = true
                    }
                )
                // An empty flow also resets it, so a later call fetches again.
                ?: run { flagSetNextProgramAvailable = true }
        } catch (ex: Exception) {
            // Resetting here keeps a thrown error from blocking later fetches.
            flagSetNextProgramAvailable = true
        }
    }
}
