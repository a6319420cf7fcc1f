/*
 * Turns a play request into the current content. It picks the first branch whose content-type
 * check matches, in this order: record, catch-up, channel restart, live channel, movie, series,
 * episode, trailer. It then passes a ContentModelLegacy and a CurrentContent.State to
 * setCurrentContentUseCase. Channel branches ask getChannelContentUseCase for what airs in a time
 * window and fill in a missing season id and uri; the other branches load a content model and
 * convert it. loadChannels fills the repository's channel list, which the record and channel
 * branches hand on with the content.
 */
package ar.com.valrorel.playback.player.domain.usecase

import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.core.content.domain.useCases.GetCurrentContentUseCase
import ar.com.valrorel.core.content.domain.useCases.SetCurrentContentUseCase
import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.domain.usecase.GetChannelContentUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetChannelsUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetContentModelUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetSeasonsUseCase
import ar.com.valrorel.playback.content.domain.utils.NetResult
import ar.com.valrorel.playback.content.torefactor.toContentModelLegacy
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class SetContentToPlayUseCase(
    private val setCurrentContentUseCase: SetCurrentContentUseCase,
    private val getContentModelUseCase: GetContentModelUseCase,
    private val getChannelContentUseCase: GetChannelContentUseCase,
    private val getSeasonsUseCase: GetSeasonsUseCase,
    private val getConfigRepository: GetConfigRepository,
    private val getChannelsUseCase: GetChannelsUseCase,
    private val getCurrentContentUseCase: GetCurrentContentUseCase,
    private val contentRepository: ContentRepository
) {
    companion object {
        private const val ONE_SECOND = 1000
        private const val ONE_MINUTE = ONE_SECOND * 60

        /**
         * The value is in milliseconds: 2 × 60 × 1000 = 120000.
         */
        const val TWO_MINUTES = ONE_MINUTE * 2
    }

    /**
     * Launches in its own IO scope and returns at once, so the channel list is set some time
     * later; an invoke call made before then gets whatever list the repository already holds. Each
     * success replaces the list, and failures are dropped, which leaves the previous list in
     * place.
     */
    fun loadChannels() {
        CoroutineScope(Dispatchers.IO).launch {
            val ignoredChannelsId = getConfigRepository.getIgnoredChannelsId()
            getChannelsUseCase(ignoredChannelsId).collect {
                it.fold({ channels ->
                    contentRepository.setChannelList(channels.toMutableList())
                }, { })
            }
        }
    }

    /**
     * The branches are chained with else-if and there is no final else, so a content type that
     * matches no check sets nothing at all.
     */
    suspend operator fun invoke(
        channelNumber: String = "",
        channelId: String,
        contentId: String,
        serieId: String,
        uri: String,
        contentType: String,
        startTime: Long,
        endTime: Long,
        isRestart: Boolean,
        shouldRestartEpisode: Boolean = false
    ) {
        // A recording is not fetched here: only its id, type and a fixed "SEASON" season type go
        // into the model.
        if (contentType.isContentRecord()) {
            val details = ContentModelLegacy(recordsId = contentId, type = contentType, seasonType = "SEASON")
            setCurrentContentUseCase(details, details.getContentType(), contentRepository.getChannelList())
        } else if (contentType.isContentCatchUp(endTime)) {
            // The query time is the midpoint of the program, so for startTime 1000 and endTime
            // 5000 it is 3000; the window closes two minutes after endTime.
            val programTime = (startTime + endTime) / 2

            // Each success emitted by the flow sets the current content again. A failure empties
            // it, so the play reports an error rather than the previous content.
            getChannelContentUseCase(channelId, programTime, endTime + TWO_MINUTES).collect { response ->
                response.fold({ channelData ->
                    val seasonId = if (channelData.seasonId.isEmpty()) "${channelData.seriesId}x0" else channelData.seasonId
                    // When the season id is empty, a seriesId of "42" yields "42x0" from the line
                    // above, and this line then builds the uri "/api/content/item/season/42x0".
                    val seasonUri = if (channelData.seasonUri.isEmpty()) "/api/content/item/season/${seasonId}" else channelData.seasonUri

                    setCurrentContentUseCase(
                        content = channelData.copy(seasonId = seasonId, seasonUri = seasonUri, catchUpFlag = true),
                        state = CurrentContent.State.CatchUp,
                        channelsList = contentRepository.getChannelList()
                    )
                }, { setCurrentContentUseCase(ContentModelLegacy(), CurrentContent.State.Empty) })
            }
        } else if (contentType.isContentChannelRestart(isRestart)) {
            // Restart asks for what airs from one to two minutes after now, takes the restart flag
            // from isRestart and reports the state as Live.
            val programTime = Date().time + ONE_MINUTE
            val programEndTime = Date().time + TWO_MINUTES
            getChannelContentUseCase(channelId, programTime, programEndTime).collect { response ->
                response.fold({ channelData ->
                    val seasonId = if (channelData.seasonId.isEmpty()) "${channelData.seriesId}x0" else channelData.seasonId
                    val seasonUri = if (channelData.seasonUri.isEmpty()) "/api/content/item/season/${seasonId}" else channelData.seasonUri
                    setCurrentContentUseCase(
                        content = channelData.copy(
                            seasonId = seasonId,
                            seasonUri = seasonUri,
                            catchUpFlag = false,
                            restartChannelFlag = isRestart
                        ),
                        state = CurrentContent.State.Live,
                        channelsList = contentRepository.getChannelList()
                    )
                }, { setCurrentContentUseCase(ContentModelLegacy(), CurrentContent.State.Empty) })
            }
        } else if (contentType.isContentChannel()) {
            // Starts as the given id and is only replaced when a channel number is given without
            // an id.
            var resolvedChannelId = channelId
            // Without a channel id, pick the channel whose number is closest to the requested one;
            // before anything has played, the current content has no channel list yet, and the
            // list that the other branches hand it is used.
            if (channelNumber.isNotEmpty() && channelId.isEmpty()) {
                val closestChannel = getCurrentContentUseCase.getChannel().ifEmpty { contentRepository.getChannelList() }
                    .minByOrNull { abs((channelNumber.toIntOrNull() ?: 0) - it.number) }
                // An empty list gives null, so the id stays empty and the lookup below runs with
                // it.
                if (closestChannel != null) {
                    resolvedChannelId = closestChannel.id
                }
            }
            // Live playback asks for a one-second window starting now and reports the state as
            // LiveNow, with both the catch-up and restart flags cleared.
            val programTime = Date().time
            val programEndTime = Date().time + ONE_SECOND
            getChannelContentUseCase(resolvedChannelId, programTime, programEndTime).collect { response ->
                response.fold({ channelData ->
                    val seasonId = if (channelData.seasonId.isEmpty()) "${channelData.seriesId}x0" else channelData.seasonId
                    val seasonUri = if (channelData.seasonUri.isEmpty()) "/api/content/item/season/${seasonId}" else channelData.seasonUri
                    setCurrentContentUseCase(
                        content = channelData.copy(
                            seasonId = seasonId,
                            seasonUri = seasonUri,
                            catchUpFlag = false,
                            restartChannelFlag = false
                        ),
                        state = CurrentContent.State.LiveNow,
                        channelsList = contentRepository.getChannelList(),
                    )
                }, { setCurrentContentUseCase(ContentModelLegacy(), CurrentContent.State.Empty) })
            }
        } else if (contentType.isContentMovie(serieId)) {
            // The type string passed is "vod", and this branch has no failure handling: the result
            // is converted as it is.
            val result = getContentModelUseCase(contentId, "VOD".lowercase(Locale.getDefault()))
            val details = result.toContentModelLegacy()
            setCurrentContentUseCase(content = details, state = details.getContentType())
        } else if (contentType.isContentSerie()) {
            val result = getSeasonsUseCase(serieId)
            // Any result other than success empties the current content, so the play reports an error.
            when (result) {
                is NetResult.Success -> {
                    // For a series, the episode held in the seasons result is what gets played.
                    val details = result.data.episode.toContentModelLegacy()
                    setCurrentContentUseCase(content = details, state = details.getContentType())
                }
                else -> setCurrentContentUseCase(ContentModelLegacy(), CurrentContent.State.Empty)
            }
        } else if (contentType.isContentEpisode(serieId)) {
            val result = getContentModelUseCase(contentId, "VOD".lowercase(Locale.getDefault()))
            // A restart request sets the bookmark position to 0, so the episode plays from its
            // start and not from where it was left.
            val details = result.toContentModelLegacy().let { if (shouldRestartEpisode) it.copy(bookmarkPosition = 0) else it }
            setCurrentContentUseCase(content = details, state = details.getContentType())
        } else if (contentType.isContentTrailer()) {
            // Same as the movie branch, but the content type passed is "trailer".
            val result = getContentModelUseCase(contentId, "TRAILER".lowercase(Locale.ROOT))
            val details: ContentModelLegacy = result.toContentModelLegacy()
            setCurrentContentUseCase(content = details, state = details.getContentType())
        }
    }
}
