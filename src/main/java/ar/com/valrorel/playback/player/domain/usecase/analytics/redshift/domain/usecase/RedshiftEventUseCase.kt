/*
 * Turns player start and stop moments into Redshift events. startContent and stopContent branch
 * the same way: the three live types go to tune-in or tune-out with the content's channel and
 * program ids, and every other type goes to the VOD calls. Those calls take ids from getChannelId
 * and getAssetId and the object type from GetContentEventUseCase, where a recording state
 * overrides the source type.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.usecase

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsTrickplay
import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.RedshiftMediator

class RedshiftEventUseCase(
    private val redshiftMediator: RedshiftMediator,
    private val getContentEventUseCase: GetContentEventUseCase
) {

    fun startContent(currentContent: CurrentContent, sourceData: SourceData) {
        // isRestart below is true only for LIVE, the type mapped to RESTART_TV.
        if (
            sourceData.contentData.contentType == ContentType.LIVE_NOW ||
            sourceData.contentData.contentType == ContentType.LIVE ||
            sourceData.contentData.contentType == ContentType.LIVE_RESTRICTED
        ) {
            redshiftMediator.tuneInLive(
                channelId = currentContent.content.channelId,
                programId = currentContent.content.programId,
                isRestart = sourceData.contentData.contentType == ContentType.LIVE
            )
        } else {
            val contentData = sourceData.contentData
            // Example: CATCH_UP sends channelId = content.channelId, assetId = content.programId,
            // REVERSE_EPG and isCatchUp true; MOVIE sends an empty channelId, content.id, VOD and
            // false.
            redshiftMediator.startPlayingVOD(
                channelId = getChannelId(
                    contentType = contentData.contentType,
                    content = currentContent.content
                ),
                assetId = getAssetId(
                    contentType = contentData.contentType,
                    content = currentContent.content
                ),
                playbackType = getContentEventUseCase(
                    if (currentContent.contentType == CurrentContent.State.Recording) {
                        // The override changes only the object type, which becomes NDVR because
                        // RECORDING is unmapped; channelId and assetId still follow
                        // contentData.contentType.
                        ContentType.RECORDING
                    } else {
                        contentData.contentType
                    }
                ),
                isCatchUp = contentData.contentType == ContentType.CATCH_UP
            )
        }
    }

    /**
     * Uses the same branching and id derivation as startContent, so equal inputs give a stop event
     * with the same ids as its start.
     */
    fun stopContent(currentContent: CurrentContent, sourceData: SourceData) {
        val contentData = sourceData.contentData
        if (
            contentData.contentType == ContentType.LIVE_NOW ||
            contentData.contentType == ContentType.LIVE ||
            contentData.contentType == ContentType.LIVE_RESTRICTED
        ) {
            redshiftMediator.tuneOutLive(
                channelId = currentContent.content.channelId,
                programId = currentContent.content.programId,
                isRestart = contentData.contentType == ContentType.LIVE
            )
        } else {
            redshiftMediator.stopPlayingVOD(
                channelId = getChannelId(
                    contentType = contentData.contentType,
                    content = currentContent.content
                ),
                assetId = getAssetId(
                    contentType = contentData.contentType,
                    content = currentContent.content
                ),
                playbackType = getContentEventUseCase(
                    if (currentContent.contentType == CurrentContent.State.Recording) {
                        ContentType.RECORDING
                    } else {
                        contentData.contentType
                    }
                ),
                isCatchUp = contentData.contentType == ContentType.CATCH_UP
            )
        }
    }

    /**
     * Passes straight through with no content-type handling.
     */
    fun purchaseVOD(id: String, price: Float) {
        redshiftMediator.purchaseVOD(id, price)
    }

    /**
     * Always reports PAUSE, and always uses content.channelId as resourceId, unlike the per-type
     * choice in getChannelId.
     */
    fun logTrickPlay(currentContent: CurrentContent, contentType: ContentType) {
        redshiftMediator.logTrickPlay(
            resourceId = currentContent.content.channelId,
            objectType = getContentEventUseCase(
                if (currentContent.contentType == CurrentContent.State.Recording) {
                    ContentType.RECORDING
                } else {
                    contentType
                }
            ),
            trickPlay = EventsAnalyticsTrickplay.PAUSE
        )
    }

    /**
     * Catch-up content is identified by its program id; every other type by content.id.
     */
    private fun getAssetId(contentType: ContentType, content: ContentModelLegacy): String {
        return when (contentType) {
            ContentType.CATCH_UP -> content.programId
            else -> content.id
        }
    }

    /**
     * Movies and series send an empty channel id; types other than catch-up, movie and series send
     * content.id here, the same value getAssetId returns for them.
     */
    private fun getChannelId(contentType: ContentType, content: ContentModelLegacy): String {
        return when (contentType) {
            ContentType.CATCH_UP -> content.channelId
            ContentType.MOVIE -> ""
            ContentType.SERIES -> ""
            else -> content.id
        }
    }

}
