package ar.com.valrorel.playback.player.presentation.ui.view.utils

/**
 * Time ranges in seconds, in order. bounds spans from the first start to the last end, or is null
 * when there are none.
 */
class TimeRanges(private val ranges: List<ClosedFloatingPointRange<Double>>) :
    List<ClosedFloatingPointRange<Double>> by ranges {
    val bounds: ClosedFloatingPointRange<Double>?
        get() = if (ranges.isEmpty()) null else ranges.first().start..ranges.last().endInclusive
}
