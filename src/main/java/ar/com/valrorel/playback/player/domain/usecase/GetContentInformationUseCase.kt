/*
 * Turns the player's CurrentContent into a ContentData snapshot. It first classifies the content
 * through ContentTypeUseCase, then copies the fields across. The detected type drives the
 * isLiveOrCatchup and isLiveNow flags, and channelImage is passed through unchanged.
 */
package ar.com.valrorel.playback.player.domain.usecase

import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.content.domain.usecase.ContentTypeUseCase
import ar.com.valrorel.playback.player.domain.model.ContentData

class GetContentInformationUseCase(
    private val getContentTypeUseCase: ContentTypeUseCase,
) {
    operator fun invoke(
        currentContent: CurrentContent,
        channelImage: String = "",
    ): ContentData {
        // A channel id of "0" is sent as empty, and an empty series id falls back to the season
        // id. The LiveNow and Live states become the isLive and isRestart flags.
        val type = getContentTypeUseCase(
            channelId = if (currentContent.content.channelId == "0") "" else currentContent.content.channelId,
            seriesId = currentContent.content.seriesId.ifEmpty { currentContent.content.seasonId },
            isLive = currentContent.contentType == CurrentContent.State.LiveNow,
            isRestart = currentContent.contentType == CurrentContent.State.Live,
            contentType = currentContent.content.contentType,
        )
        println("Content type detected: $type")
        // isLiveOrCatchup is true for LIVE, LIVE_NOW, LIVE_RESTRICTED and CATCH_UP. Duration is
        // widened to Long, while endCreditsDuration is passed as it is.
        return ContentData(
            id = currentContent.content.id,
            title = currentContent.content.title,
            startTime = currentContent.content.startTime,
            endTime = currentContent.content.endTime,
            duration = currentContent.content.duration.toLong(),
            endCreditsDuration = currentContent.content.endCreditsDuration,
            bookmarkPosition = currentContent.content.bookmarkPosition,
            isLiveOrCatchup = type == ContentType.LIVE || type == ContentType.LIVE_NOW || type == ContentType.LIVE_RESTRICTED || type == ContentType.CATCH_UP,
            contentType = type,
            isLiveNow = type == ContentType.LIVE_NOW,
            type = currentContent.content.type,
            seasonId = currentContent.content.seasonId,
            seasonUri = currentContent.content.seasonUri,
            jumpPoints = currentContent.content.jumpPoints,
            channelNumber = currentContent.content.tvChannel.number,
            episodeTitle = currentContent.content.episodeTitle,
            channelImage = channelImage,
        )
    }
}
