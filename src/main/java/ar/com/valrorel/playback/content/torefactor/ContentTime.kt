package ar.com.valrorel.playback.content.torefactor

import java.util.Date

/**
 * This class eases past, present and future considerations of [ContentModel]s
 *
 * This class describes and extra [Moment] enum for present, past & future time classification.
 *
 * Use ContentTime(wrapper).moment to get moment
 */
class ContentTime constructor(contentModel: ContentModel) {
    /**
     * This initializer runs before the init block, and each reads the clock separately.
     */
    var moment: Moment = getContentTime(contentModel)
    var runtimePercent: Long = 0L

    init {
        // endTime is in milliseconds, and dividing by 1000 gives the seconds remaining. For
        // example, with a duration of 3600 and 900 left, the result is (3600-900)*100/3600 = 75.
        // It goes above 100 after the end and below 0 before the start.
        val currentRuntime = (contentModel.endTime - Date().time) / 1000 // remaining time "seconds"
        // A zero duration leaves the value at 0 instead of dividing by zero.
        if (contentModel.duration != 0) {
            runtimePercent = (contentModel.duration - currentRuntime) * 100 / contentModel.duration // played content percentage
        }
    }

    /**
     * Returns the relation of a [ContentModel] to the current time
     */
    private fun getContentTime(from: ContentModel): Moment {
        if (from.contentType == "TV_CHANNEL") return Moment.PRESENT // live channels are always current

        val now = Date().time

        val start = from.startTime
        val end = from.endTime

        // Both range ends are inclusive, so now == start or now == end counts as PRESENT.
        return when {
            end < now -> Moment.PAST
            now in (start..end) -> Moment.PRESENT
            start > now -> Moment.FUTURE
            else -> Moment.PAST
        }
    }

    /**
     * Defines the three main relationship a content can have
     */
    enum class Moment {
        PAST, PRESENT, FUTURE
    }

}
