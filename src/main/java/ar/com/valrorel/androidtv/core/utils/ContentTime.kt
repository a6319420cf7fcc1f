/*
 * Decides whether a piece of content is past, live or upcoming relative to the device clock, and
 * how far through its runtime it is. Each Moment carries the button label, icon and icon padding
 * to show for that state.
 */
package ar.com.valrorel.androidtv.core.utils

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import java.util.Date

class ContentTime(contentModel: ContentModel) {
    var moment: Moment = getContentTime(contentModel)
    var runtimePercent: Long = 0

    init {
        val endTime = if (contentModel.endTime != 0L) {
            contentModel.endTime
        } else {
            // Without an explicit end time, the end is derived from the start plus duration;
            // duration is taken as seconds and scaled to milliseconds.
            contentModel.startTime + contentModel.duration * 1000
        }

        val secondsLeft = (endTime - Date().time) / 1000
        if (contentModel.duration != 0) {
            // The percent is not clamped. Example: duration 3600 s, 900 s after start gives
            // secondsLeft 2700 and (3600 - 2700) * 100 / 3600 = 25; before the start it is
            // negative, after the end above 100.
            runtimePercent = (contentModel.duration - secondsLeft) * 100 / contentModel.duration
        }
    }

    private fun getContentTime(data: ContentModel): Moment {
        // TV channels are always treated as live, whatever their times.
        if (data.contentType == Constants.CONTENT_TYPE_TV_CHANNEL) return Moment.PRESENT

        val now = Date().time
        val start = data.startTime
        val end = if (data.endTime != 0L) data.endTime else data.startTime + data.duration * 1000

        return when {
            end < now -> Moment.PAST
            // Both bounds are inclusive, so content exactly at its start or end time counts as
            // PRESENT.
            start <= now && now <= end -> Moment.PRESENT
            else -> Moment.FUTURE
        }
    }

    enum class Moment(@StringRes val buttonText: Int, @DrawableRes val iconRes: Int, @DimenRes val iconPadding: Int) {
        PAST(
            R.string.play,
            R.drawable.ic_simple_play,
            R.dimen.superhero_button_padding
        ),
        PRESENT(
            R.string.see_in_live,
            R.drawable.ic_simple_play,
            R.dimen.superhero_button_padding
        ),
        FUTURE(
            R.string.more_info,
            R.drawable.ic_info,
            R.dimen.zero
        )
    }

    object Constants {
        //content types
        const val CONTENT_TYPE_TV_CHANNEL = "TV_CHANNEL"
        const val CONTENT_TYPE_TRAILER = "TRAILER"
        const val CONTENT_TYPE_TV_SCHEDULE = "TV_SCHEDULE"
        const val CONTENT_TYPE_RECORDING = "RECORDING"
        const val CONTENT_TYPE_ASSET = "ASSET"
    }
}
