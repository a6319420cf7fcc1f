/*
 * Picks which EPG channels need program data fetched after a scroll, starting from the focused row
 * at position. invoke dispatches on the scroll direction. UP and DOWN test the caller's
 * rangeToLoad. LEFT and RIGHT build their own window around time. NONE returns a fixed slice
 * around the position without looking at loaded data. A channel is picked when its program list is
 * empty or its programs do not cover the range without gaps, and every scan caps its result at 16
 * channels.
 */
package ar.com.valrorel.androidtv.epg

import ar.com.valrorel.androidtv.channels.domain.models.ChannelModelEpgAtv
import ar.com.valrorel.androidtv.epg.LoadingRange.Direction.Left
import ar.com.valrorel.androidtv.epg.LoadingRange.Direction.Right
import ar.com.valrorel.androidtv.epg.ScrollDirection.DOWN
import ar.com.valrorel.androidtv.epg.ScrollDirection.LEFT
import ar.com.valrorel.androidtv.epg.ScrollDirection.NONE
import ar.com.valrorel.androidtv.epg.ScrollDirection.RIGHT
import ar.com.valrorel.androidtv.epg.ScrollDirection.UP
import java.util.Calendar

/**
 * Channel counts below size each request and how far a scan runs.
 */
private const val VISIBLE_CHANNELS = 8
private const val CHANNELS_ABOVE_CENTER = 3
private const val MAX_CHANNELS_PER_REQUEST = 16
private const val LOADED_CHANNELS = 12
private const val LOADED_CHANNELS_THRESHOLD = 4
private const val HORIZONTAL_THRESHOLD_HOURS = 2

class GetChannelsToLoadUseCase {

    /**
     * For NONE the result is a subList view of channels. time is read only for LEFT and RIGHT, and
     * rangeToLoad only for UP and DOWN.
     */
    operator fun invoke(
        time: Long,
        channels: List<ChannelModelEpgAtv>,
        scrollDirection: ScrollDirection,
        position: Int,
        rangeToLoad: LoadingRange
    ) =
        when (scrollDirection) {
            UP -> getChannelsForUp(
                channels, position, rangeToLoad
            )
            DOWN -> getChannelsForDown(channels, position, rangeToLoad)
            LEFT, RIGHT -> getChannelsForLeftAndRight(time, channels, scrollDirection, position)
            NONE -> getChannelsForNone(channels, position)
        }

    private fun getChannelsForNone(
        channels: List<ChannelModelEpgAtv>,
        position: Int
    ): List<ChannelModelEpgAtv> {
        // Near the list end the start moves further up. With 20 channels and position 18, two rows
        // remain, so start is 18 - (2 + 3) = 13 and rows 13 to 19 are returned. At position 10,
        // start is 7 and the end is capped at 20.
        val channelsLeftAtBottom = channels.size - position
        val channelsAboveCenter =
            if (channelsLeftAtBottom < CHANNELS_ABOVE_CENTER) channelsLeftAtBottom else 0
        val start = (position - (channelsAboveCenter + CHANNELS_ABOVE_CENTER)).coerceAtLeast(0)
        return channels.subList(start, (start + MAX_CHANNELS_PER_REQUEST).coerceAtMost(channels.size))
    }

    private fun getChannelsForLeftAndRight(
        time: Long,
        channels: List<ChannelModelEpgAtv>,
        scrollDirection: ScrollDirection,
        position: Int
    ): MutableList<ChannelModelEpgAtv> {
        // The clamp bounds come from the device clock, not from time. min is the start of the
        // current hour one day back, and max is seven days after that hour.
        val calendar = Calendar.getInstance()
        val min = calendar.run {
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, -1)
            timeInMillis
        }
        val max = calendar.run {
            add(Calendar.DAY_OF_MONTH, 8)
            timeInMillis
        }

        // Both directions give the same span. For LEFT, center time + 2 h extended 4 h back runs
        // from time - 2 h to time + 2 h, and RIGHT, centered at time - 2 h and extended 4 h
        // forward, gives the same.
        val loadingRanges = when (scrollDirection) {
            LEFT -> Pair(
                LoadingRange(time + HORIZONTAL_THRESHOLD_HOURS.hoursToMillis(), 4, Left),
                LoadingRange(time + HORIZONTAL_THRESHOLD_HOURS.hoursToMillis(), 6, Left)
            )
            RIGHT -> Pair(
                LoadingRange(time - HORIZONTAL_THRESHOLD_HOURS.hoursToMillis(), 4, Right),
                LoadingRange(time - HORIZONTAL_THRESHOLD_HOURS.hoursToMillis(), 6, Right)
            )
            else -> null
        }

        return if (loadingRanges == null) {
            mutableListOf()
        } else {
            // Clamping only moves start and end inward, trimming the window to min..max.
            loadingRanges.first.constraintStart(min)
            loadingRanges.first.constraintEnd(max)
            loadingRanges.second.constraintStart(min)
            loadingRanges.second.constraintEnd(max)

            var loadedChannels = 0
            var iterateChannels = 0
            val channelsToLoad = mutableListOf<ChannelModelEpgAtv>()
            for (index in position until channels.size) {
                // The scan ends after 12 rows are checked with nothing picked, or once 16 channels
                // are picked. Rows above position are never checked.
                if ((iterateChannels == LOADED_CHANNELS && loadedChannels == 0) || loadedChannels == MAX_CHANNELS_PER_REQUEST) break
                val channel = channels[index]
                if (mustLoadChannelWithinRange(
                        channel,
                        loadingRanges.first
                    )
                ) {
                    channelsToLoad.add(channel)
                    loadedChannels++
                }
                iterateChannels++
            }
            channelsToLoad
        }
    }

    private fun getChannelsForDown(
        channels: List<ChannelModelEpgAtv>,
        position: Int,
        rangeToLoad: LoadingRange
    ): MutableList<ChannelModelEpgAtv> {
        var iterateChannels = 0
        var loadedChannels = 0
        val channelsToLoad = mutableListOf<ChannelModelEpgAtv>()
        for (index in position until channels.size) {
            // If rows position to position + 11 all cover rangeToLoad, the result is empty.
            if ((iterateChannels == LOADED_CHANNELS && loadedChannels == 0) || loadedChannels == MAX_CHANNELS_PER_REQUEST) break
            val channel = channels[index]
            if (mustLoadChannelWithinRange(
                    channel,
                    rangeToLoad
                )
            ) {
                channelsToLoad.add(channel)
                loadedChannels++
            }
            iterateChannels++
        }
        return channelsToLoad
    }

    private fun getChannelsForUp(
        channels: List<ChannelModelEpgAtv>,
        position: Int,
        rangeToLoad: LoadingRange
    ): MutableList<ChannelModelEpgAtv> {
        var channelsIterated = 0
        var loadedChannels = 0
        val channelsToLoad = mutableListOf<ChannelModelEpgAtv>()
        // First iteration: from the selected index until 8 next elements.
        for (i in position..position + VISIBLE_CHANNELS) {
            // Besides the list end and the 16-channel cap, this loop is bounded by its nine
            // indices, position through position + 8.
            if (channelsIterated > VISIBLE_CHANNELS || i >= channels.size || loadedChannels == MAX_CHANNELS_PER_REQUEST) break
            val channel = channels[i]
            if (mustLoadChannelWithinRange(
                    channel,
                    rangeToLoad
                )
            ) {
                channelsToLoad.add(channel)
                loadedChannels++
            }
            channelsIterated++
        }

        // Second iteration: from the selected index minus 1, until it reaches index 0. If no
        // channel has been loaded yet, it stops after 4 elements.
        channelsIterated = 0
        // loadedChannels carries over from the forward pass, so the early stop applies only when
        // that pass picked nothing. Rows above are appended nearest first, after the rows below.
        for (i in position - 1 downTo 0) {
            if ((channelsIterated == LOADED_CHANNELS_THRESHOLD && loadedChannels == 0) || loadedChannels == MAX_CHANNELS_PER_REQUEST) break
            val channel = channels[i]
            if (mustLoadChannelWithinRange(
                    channel,
                    rangeToLoad
                )
            ) {
                channelsToLoad.add(channel)
                loadedChannels++
            }
            channelsIterated++
        }
        return channelsToLoad
    }

    private fun mustLoadChannelWithinRange(
        contentChannel: ChannelModelEpgAtv,
        rangeToLoad: LoadingRange
    ) = contentChannel.programList.value.isEmpty() ||
            !isRangeLoaded(contentChannel, rangeToLoad)

    /**
     * Each kept program becomes a range from startTime to endTime, so a program starting after it
     * ends makes LoadingRange throw StartAfterEndException here. Coverage needs one range holding
     * rangeToLoad, or a chain of ranges each starting exactly where the previous one ended.
     */
    private fun isRangeLoaded(
        channel: ChannelModelEpgAtv,
        rangeToLoad: LoadingRange
    ) = rangeToLoad.containedInRanges(channel.programList.value
        .filter { contentLite ->
            contentLite.isRealProgramOrFillerInLoadedRange()
        }
        .map { contentLite -> LoadingRange(contentLite.startTime, contentLite.endTime) }
    )

    private fun Int.hoursToMillis() = this * HOUR_IN_MS
}
