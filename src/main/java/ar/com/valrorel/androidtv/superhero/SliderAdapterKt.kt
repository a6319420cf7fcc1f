@file:JvmName("SliderAdapterKt")

package ar.com.valrorel.androidtv.superhero

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.ContentTime

/**
 * Only TV_SCHEDULE content with the flag on takes its moment from ContentTime. This match is
 * case-sensitive. Everything else is FUTURE.
 */
fun ContentModel.getButtonType(isShLiveTvFlagEnabled: Boolean): ContentTime.Moment {
    val isTvSchedule = this.contentType == "TV_SCHEDULE"
    return if (isShLiveTvFlagEnabled && isTvSchedule) {
        ContentTime(this).moment
    } else {
        ContentTime.Moment.FUTURE
    }
}

internal fun getActionAnalyticsState(content: ContentModel, isShLiveTvEnabled: Boolean): String =
    if (content.getButtonType(isShLiveTvEnabled) == ContentTime.Moment.FUTURE) "Mas_info" else "Select_content"
