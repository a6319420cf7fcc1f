package ar.com.valrorel.androidtv.epg

/**
 * A time span in epoch milliseconds. Only the (start, end) constructor checks that start is not
 * after end.
 */
class LoadingRange {

    constructor(start: Long, end: Long) {
        if (start > end) {
            throw StartAfterEndException()
        }
        this.start = start
        this.end = end
    }

    constructor(center: Long, symmetricHours: Int) {
        // Example: center 10:00 with 2 hours gives 08:00 to 12:00.
        this.start = center - symmetricHours * HOUR_IN_MS
        this.end = center + symmetricHours * HOUR_IN_MS
    }

    constructor(center: Long, asymmetricHours: Int, direction: Direction) {
        val timeFrameMillis = asymmetricHours * HOUR_IN_MS
        // Left ends at center and reaches into the past. Right starts at center and reaches into
        // the future.
        when (direction) {
            Direction.Left -> {
                this.start = center - timeFrameMillis
                this.end = center
            }
            Direction.Right -> {
                this.start = center
                this.end = center + timeFrameMillis
            }
        }
    }

    var start: Long
        private set

    var end: Long
        private set

    /**
     * Widens both ends by the same amount.
     */
    fun addSymmetricTime(time: Long) {
        start -= time
        end += time
    }

    /**
     * Only moves start later, never earlier. constraintEnd mirrors this and only moves end
     * earlier.
     */
    fun constraintStart(initialTimeConstraint: Long) {
        if (initialTimeConstraint > start) {
            start = initialTimeConstraint
        }
    }

    fun constraintEnd(endTimeConstraint: Long) {
        if (endTimeConstraint < end) {
            end = endTimeConstraint
        }
    }

    /**
     * True when one range contains this one, or a chain of exactly touching ranges covers it.
     * Overlapping or gapped ranges fail the check. Example: [2,8] is covered by [0,5] and [5,9].
     * An empty list gives false.
     */
    fun containedInRanges(otherLoadingRanges: List<LoadingRange>): Boolean {
        val sortedRanges = otherLoadingRanges.sortedBy { it.start }
        val iter = sortedRanges.listIterator(sortedRanges.size)

        //  Search in a linear loop, there are not so many items to justify a binary search.
        while (iter.hasPrevious()) {
            // Walks from the latest start backwards to find the last range starting at or before
            // this.start.
            val previous = iter.previous()
            if (previous.start <= this.start) {
                // The last range starting at or before the start of this range either contains
                // it, or has to be followed by contiguous ranges until the end of this range:
                // Case 1: a following range ends at or after this.end, return true.
                // Case 2: a following range starts where the previous one ended, keep checking.
                // Case 3: a following range does not start where the previous one ended, return false.
                if (this.containedIn(previous)) {
                    return true
                }
                var lastRange = previous
                // indexOf matches by identity, since equals is not overridden.
                for (nextIntervalIdx in sortedRanges.indexOf(previous) + 1 until sortedRanges.size) {
                    val nextInterval = sortedRanges[nextIntervalIdx]
                    // case 3
                    if (!lastRange.isRangeContiguous(nextInterval)) {
                        return false
                    }
                    // case 1
                    if (nextInterval.end >= this.end) {
                        return true
                    }
                    // case 2
                    lastRange = nextInterval
                }
                return false
            }
        }
        // No range starts at or before the start of this range. Not contained.
        return false
    }

    private fun isRangeContiguous(otherLoadingRange: LoadingRange): Boolean {
        return this.end == otherLoadingRange.start
    }

    fun containedIn(otherLoadingRange: LoadingRange): Boolean {
        return otherLoadingRange.start <= this.start && otherLoadingRange.end >= this.end
    }

    sealed class Direction {
        /**
         * Asymmetric range towards past some time from a given center.
         */
        object Left : Direction()

        /**
         * Asymmetric range towards future some time from a given center.
         */
        object Right : Direction()
    }
}

/**
 * 3,600,000. It is an Int, so products with it are Int too.
 */
const val HOUR_IN_MS = 60 * 60 * 1000
