/*
 * Works out the ContentType of a piece of content. Both invoke overloads feed one ordered when in
 * getContentType. The first overload reads the flags from a ContentModel, while the second treats
 * anything not live as past.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.content.torefactor.ContentModel
import ar.com.valrorel.playback.content.torefactor.isPast
import ar.com.valrorel.playback.content.torefactor.isPresent

class ContentTypeUseCase {
    operator fun invoke(content: ContentModel): ContentType{
        return getContentType(
            content.channelId,
            content.seriesId,
            content.isPresent(),
            content.isPast(),
            content.contentType,
            content.isRestartedTv

        )
    }

    operator fun invoke(
        channelId: String,
        seriesId: String,
        isLive: Boolean,
        isRestart: Boolean,
        contentType: String = ""
    ): ContentType{
        // Because isPast is always !isLive here, any non-empty channelId with isRestart false
        // gives LIVE_NOW or CATCH_UP and never reaches SERIES.
        return getContentType(channelId, seriesId, isLive, !isLive, contentType, isRestart)
    }

    private fun getContentType(
        channelId: String,
        seriesId: String,
        isPresent: Boolean,
        isPast: Boolean,
        contentType: String = "",
        isRestart: Boolean = false,
    ): ContentType {
        // Branch order decides ties. A non-empty channelId beats seriesId, so a channel with
        // isRestart true is LIVE even when seriesId is set, and TRAILER is checked only when both
        // ids are empty.
        return when {
            channelId.isNotEmpty() && isPresent && !isRestart -> ContentType.LIVE_NOW
            channelId.isNotEmpty() && isPast && !isRestart -> ContentType.CATCH_UP
            channelId.isNotEmpty() && isRestart -> ContentType.LIVE
            seriesId.isNotEmpty() -> ContentType.SERIES
            contentType.equals("TRAILER", ignoreCase = true) -> ContentType.TRAILER
            else -> ContentType.MOVIE
        }
    }
}
