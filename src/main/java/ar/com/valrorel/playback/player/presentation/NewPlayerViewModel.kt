/*
 * Drives the player screen. It resolves the content to play, builds a SourceData snapshot in
 * contentState for the view to observe, and keeps that snapshot current as playback time,
 * remote-control keys, channel swaps, episode changes, popups and DRM errors come in. Starting
 * content goes through setSourceData: startConcurrencyCheck first, then updateContentSource
 * rebuilds the state. Switching content goes through stopConcurrencyCheck, whose IO coroutine
 * releases concurrency before running a callback that hands the new model to
 * loadNewContentToPlayFlow, while stopPlayingContent flags the running player to stop. Fields such
 * as currentContent, bookmarkPoint and languageOptions are shared mutable state read by several of
 * these paths.
 */
package ar.com.valrorel.playback.player.presentation

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.audiosubs.domain.entity.LanguageOption
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.core.content.domain.useCases.GetCurrentContentUseCase
import ar.com.valrorel.core.contentConfig.domain.usecase.ShowEmissionsUseCase
import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.EmissionButtonAppearancesUseCase
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.EmissionButtonInteractionUseCase
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.NeedShowEmissionTooltipUseCase
import ar.com.valrorel.playback.bookmark.domain.useCases.SetBookMarkUseCase
import ar.com.valrorel.playback.common.FocusHandler
import ar.com.valrorel.playback.common.Requester
import ar.com.valrorel.playback.common.compoundDuration
import ar.com.valrorel.playback.common.getDateTimeFormat
import ar.com.valrorel.playback.common.getFormattedDayForStartTime
import ar.com.valrorel.playback.common.getMappedRating
import ar.com.valrorel.playback.content.domain.ReloadAppMediator
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.content.domain.usecase.GetBingeModelUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetCookieUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetImagesUseCase
import ar.com.valrorel.playback.content.domain.usecase.IsPlaybackSdkActiveUseCase
import ar.com.valrorel.playback.content.domain.usecase.SetCookieUseCase
import ar.com.valrorel.playback.emissions.domain.Emission
import ar.com.valrorel.playback.emissions.domain.usecase.GetEmissionsUseCase
import ar.com.valrorel.playback.episodes.episodes.domain.usecase.GetEpisodesUseCase
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.PlayErrorState
import ar.com.valrorel.playback.player.domain.model.JumpPointState
import ar.com.valrorel.playback.player.domain.model.JumpPoints
import ar.com.valrorel.playback.player.domain.model.LogErrorEvent
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.domain.usecase.ChangeEpisode
import ar.com.valrorel.playback.player.domain.usecase.ChangeEpisodeUseCase
import ar.com.valrorel.playback.player.domain.usecase.CheckPacksUpdateUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetBingePostplayStateUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetContentInformationUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetNextProgramContentLiveNowUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetParentalControlUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetPlayerErrorCodeUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetSourceDataUseCase
import ar.com.valrorel.playback.player.domain.usecase.GoToDIPUseCase
import ar.com.valrorel.playback.player.domain.usecase.ILastChannelRepository
import ar.com.valrorel.playback.player.domain.usecase.IsChangeChannelEnabledUseCase
import ar.com.valrorel.playback.player.domain.usecase.JumpPointUseCase
import ar.com.valrorel.playback.player.domain.usecase.PlayContentUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.usecase.SendAnalyticsPlayerEventUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.usecase.SendAnalyticsPopupComponentUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.loggly.LogglyMediator
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.usecase.RedshiftEventUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.youbora.IYouboraTracker
import ar.com.valrorel.playback.player.domain.usecase.swipeChannel.SwipeChannelUseCase
import ar.com.valrorel.playback.player.domain.usecase.swipeChannel.SwipeDirection
import ar.com.valrorel.playback.player.presentation.ui.player.PlayerImpl
import ar.com.valrorel.playback.player.presentation.loadNewContentToPlay as loadNewContentToPlayFlow
import ar.com.valrorel.playback.player.presentation.ui.player.TrickModesHandler
import ar.com.valrorel.playback.popup.domain.usecase.RedirectComponentUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.GetAudioOptionsSelectedUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.GetChannelIsPatchedUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.GetSubtitleOptionsSelectedUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.SetAudioLanguageUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.SetSubtitleLanguageUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.SetVideoCategoryUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.SetVideoTypeUseCase
import ar.com.valrorel.prm.domain.useCase.concurrency.ConcurrencyCheckStartUseCase
import ar.com.valrorel.prm.domain.useCase.concurrency.ConcurrencyCheckStopUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.abs

/**
 * Most collaborators are private, but a few dependencies and fields are internal, which makes them
 * visible to other code in the same module, such as the collectors that receive this view model.
 */
class NewPlayerViewModel(
    private val getSourceDataUseCase: GetSourceDataUseCase,
    private val setVideoTypeUseCase: SetVideoTypeUseCase,
    private val setVideoCategoryUseCase: SetVideoCategoryUseCase,
    private val getNextProgramContentLiveNowUseCase: GetNextProgramContentLiveNowUseCase,
    private val getChannelIsPatchedUseCase: GetChannelIsPatchedUseCase,
    private val setAudioLanguageUseCase: SetAudioLanguageUseCase,
    private val setSubtitleLanguageUseCase: SetSubtitleLanguageUseCase,
    private val getAudioOptionsSelectedUseCase: GetAudioOptionsSelectedUseCase,
    private val getSubtitleOptionsSelectedUseCase: GetSubtitleOptionsSelectedUseCase,
    private val jumpPointUseCase: JumpPointUseCase,
    private val redirectComponentUseCase: RedirectComponentUseCase,
    private val swipeChannelUseCase: SwipeChannelUseCase,
    private val getCurrentContentUseCase: GetCurrentContentUseCase,
    private val concurrencyCheckStartUseCase: ConcurrencyCheckStartUseCase,
    private val concurrencyCheckStopUseCase: ConcurrencyCheckStopUseCase,
    private val getContentInformationUseCase: GetContentInformationUseCase,
    private val needShowEmissionTooltipUseCase: NeedShowEmissionTooltipUseCase,
    private val emissionButtonInteractionUseCase: EmissionButtonInteractionUseCase,
    private val emissionButtonAppearancesUseCase: EmissionButtonAppearancesUseCase,
    private val showEmissionsUseCase: ShowEmissionsUseCase,
    internal val getEmissionsUseCase: GetEmissionsUseCase,
    private val changeEpisodeUseCase: ChangeEpisodeUseCase,
    private val getEpisodesUseCase: GetEpisodesUseCase,
    internal val getPlayerErrorCodeUseCase: GetPlayerErrorCodeUseCase,
    internal val playerErrorNotification: PlayerErrorNotificationV2,
    private val youboraTracker: IYouboraTracker,
    private val logglyMediator: LogglyMediator,
    private val redshiftEventUseCase: RedshiftEventUseCase,
    private val sendAnalyticsPlayerEventUseCase: SendAnalyticsPlayerEventUseCase,
    private val sendAnalyticsPopupComponentUseCase: SendAnalyticsPopupComponentUseCase,
    private val getBingeModelUseCase: GetBingeModelUseCase,
    internal val playContentUseCase: PlayContentUseCase,
    internal val getBingePostplayStateUseCase: GetBingePostplayStateUseCase,
    private val navigateToDipUseCase: GoToDIPUseCase,
    private val setBookMarkUseCase: SetBookMarkUseCase,
    private val getParentalControlUseCase: GetParentalControlUseCase,
    private val getCookieUseCase: GetCookieUseCase,
    private val setCookieUseCase: SetCookieUseCase,
    private val getConfigRepository: GetConfigRepository,
    private val isPlaybackSdkActiveUseCase: IsPlaybackSdkActiveUseCase,
    private val isChangeChannelEnabledUseCase: IsChangeChannelEnabledUseCase,
    private val iLastChannelRepository: ILastChannelRepository,
    private val getImagesUseCase: GetImagesUseCase,
    private val checkPacksUpdateUseCase: CheckPacksUpdateUseCase,
    private val reloadAppMediator: ReloadAppMediator
) : ViewModel() {
    // Every change copies the current SourceData and assigns the copy, so collectors always see a
    // whole new value. StateFlow skips an assignment equal to the current value, so a copy that
    // changes nothing emits nothing.
    internal val _contentState: MutableStateFlow<SourceData> = MutableStateFlow(SourceData())
    val contentState = _contentState.asStateFlow()

    // Starts empty and is written only by saveLastChannel, which publishes the current channel id
    // here for live content types.
    private val _channelNumber = MutableStateFlow("")
    val channelNumber = _channelNumber.asStateFlow()

    // Filled only for TV_SCHEDULE content in updateContentSource. popupButtonGotoLive uses it to
    // turn a channel number into a channel id, and finds nothing while it is empty.
    private var channelList: List<ContentModelLegacy.TvChannel> = listOf()
    internal var episodes: List<ContentModelLegacy> = listOf()
    // One-shot latch for the binge post-play dialog. updateBingePostplay clears it the first time
    // playback crosses the end-credits threshold, so the dialog opens once per true value.
    internal var openBingePostPlay: Boolean = true
    private var hideOverlayJob: Job? = null
    private var channelImage: String = ""
    private var currentContent = CurrentContent()
    // Set by setContentProtectionCodeError and read by showContentProtectionError. NO_ERROR here
    // makes every display branch fall back to A2026_ERROR.
    private var contentProtectionErrorState: PlayErrorState = PlayErrorState.NO_ERROR
    // Besides the protection-error flow, this text is appended to Loggly events and handed to
    // Youbora through getMessageError, which clears it when asked.
    private var errorMessage: String = ""
    private var errorNetwork: ErrorNetwork = ErrorNetwork()
    // This field and currentTime are written only through setCurrentTime from updateTime.
    // getCurrentTime and fastSeeking read them between updates.
    private var liveOffset: Double = 0.0
    private var currentTime: Double = 0.0
    // Signed seek step: negative values rewind and positive values fast-forward. fastSeeking
    // doubles its magnitude on repeated presses up to PLAYER_MAX_SEEK_SPEED and publishes it as
    // SourceData.seeking.
    private var seekSpeed: Int = PLAYER_DEFAULT_SPEED
    private var drmChannel: Boolean = false
    private var progressBarFocused: Boolean = false
    private var playerPosition = 0.0
    // Position that sendBookmark stores when concurrency stops. saveBookmark and
    // getBookmarkPosition write it, and getBookmarkForDip exposes it to the detail page.
    private var bookmarkPoint: Int = 0
    private var isRestartLive = false
    // Holds audio and subtitle options together, told apart by type. It starts with a single
    // selected subtitle entry tagged off, resetLanguageOptions restores that state on channel
    // changes, and initItem merges options reported by the player into it.
    private val languageOptions = mutableListOf(
        LanguageOption(
            "Desactivado",
            tag = "off",
            selected = true,
            type = LanguageOption.Type.SUBTITLE
        )
    )
    // Guards stopConcurrencyCheck. It is set before the IO coroutine starts and cleared after that
    // coroutine finishes, so a call that arrives in between returns at once and its loadContent
    // callback never runs.
    private var concurrencyStopInProgress = false
    // Keeps the latest updateContentSource coroutine so that a new setSourceData cancels a load
    // still in progress before starting its own.
    private var setSourceJob: Job? = null


    // --------------Get player state--------------
    private fun showContentInfoOverlay() {
        // LIVE_NOW content never shows the info overlay. Every other type gets it as VISIBLE,
        // followed by the timed hide.
        if (contentState.value.contentData.contentType != ContentType.LIVE_NOW) {
            _contentState.value = _contentState.value.copy(
                contentInfoOverlayState = SourceData.ContentInfoOverlayState.VISIBLE
            )

            // This must follow the VISIBLE assignment, because the countdown is what sets
            // INVISIBLE. A second call restarts the five-second window.
            startContentInfoCountDown()
        }
    }

    // The lazy prefix lets the marker be found anywhere. For example, "Show T:2 Ep:5 Pilot" gives
    // ("Pilot", "T:2 Ep:5"). Text without a "T:n Ep:n " marker gives two empty strings.
    private fun extractTitle(input: String): Pair<String, String> {
        val regex = Regex(".*?(T:\\d+ Ep:\\d+) (.+)")
        val matchResult = regex.find(input)
        val episode = matchResult?.groups?.get(2)?.value ?: ""
        val seasonEpisodeMarker = matchResult?.groups?.get(1)?.value ?: ""
        return Pair(episode, seasonEpisodeMarker)
    }

    // Records the raw code and message in errorNetwork, maps them through
    // getPlayerErrorCodeUseCase into contentProtectionErrorState, and keeps the message for
    // analytics. showContentProtectionError only reads these fields, so this has to run first.
    suspend fun setContentProtectionCodeError(statusCode: Int, message: String = "") {
        errorNetwork = ErrorNetwork(statusCode = statusCode.toString(), message = message)

        contentProtectionErrorState = getPlayerErrorCodeUseCase(
            error = ErrorNetwork(statusCode = statusCode.toString(), message = message)
        )
        errorMessage = message
    }

    fun showContentProtectionError() {
        viewModelScope.launch {
            // All three display branches use the same fallback: when the mapped state is NO_ERROR,
            // A2026_ERROR is shown instead. A status code that does not parse as an integer skips
            // the packs check and goes straight to display.
            if (errorNetwork.statusCode.toIntOrNull() != null) {
                if (errorNetwork.message.isNotEmpty()) {
                    // An error with additional information was received: show the error code directly.
                    playerErrorNotification.setErrorState(
                        if (contentProtectionErrorState != PlayErrorState.NO_ERROR)
                            contentProtectionErrorState
                        else
                            PlayErrorState.A2026_ERROR
                    )
                } else {
                    // in this case, proceed with packs update, error could be corrected.
                    checkPacksUpdateUseCase.invoke(
                        errorNetwork.statusCode.toIntOrNull() ?: 0,
                        isDrm = true
                    )
                        .firstOrNull().let { packsUpdateResult ->
                            if (packsUpdateResult != true) {
                                // The error is shown only when the packs update does not answer
                                // true. That includes false and a flow that ends without emitting,
                                // because firstOrNull then gives null. A true answer shows nothing
                                // here.
                                playerErrorNotification.setErrorState(
                                    if (contentProtectionErrorState != PlayErrorState.NO_ERROR)
                                        contentProtectionErrorState
                                    else
                                        PlayErrorState.A2026_ERROR
                                )

                            }
                        }
                }
            } else {
                // A non-numeric status code reaches this branch.
                playerErrorNotification.setErrorState(
                    if (contentProtectionErrorState != PlayErrorState.NO_ERROR)
                        contentProtectionErrorState
                    else
                        PlayErrorState.A2026_ERROR
                )
            }
        }
    }

    // A null state is passed on as NO_ERROR. The notification decides when to call back, and the
    // callback chooses between reloading the app and the caller's action.
    suspend fun playerShowError(
        activity: FragmentActivity,
        stateError: PlayErrorState?,
        action: () -> Unit
    ) {
        playerErrorNotification.playerShowError(activity, stateError ?: PlayErrorState.NO_ERROR) {

            // The check reads errorState at the moment the callback fires, not the stateError
            // argument, so a later change to PACKS_UPDATE still triggers the reload.
            if (playerErrorNotification.errorState.value == PlayErrorState.PACKS_UPDATE) {
                reloadAppMediator.reloadApp()
            } else {
                action()
            }
        }
    }

    // Exposes the notification's flow itself, so the view observes the same state that
    // playerShowError and showContentProtectionError write.
    fun getErrorState(): StateFlow<PlayErrorState?> {
        return playerErrorNotification.errorState
    }

    // Maps a raw status code through the same use case used for protection errors. The concurrency
    // flag lets that use case pick concurrency-specific states.
    suspend fun getError(
        statusCode: String,
        isConcurrencyError: Boolean = false
    ): PlayErrorState {
        return getPlayerErrorCodeUseCase(
            statusCode,
            isConcurrencyError = isConcurrencyError
        )
    }

    // Entry point for the view. initView runs only after the base SourceData has been published,
    // and only once the concurrency check allows loading.
    fun init(initView: () -> Unit) {
        setSourceData(initView)
    }

    // The load is wrapped in the concurrency check's callback, which may be invoked on an IO
    // coroutine. Launching on viewModelScope moves updateContentSource back onto that scope, and
    // the previous load is cancelled first.
    internal fun setSourceData(initView: () -> Unit = {}) {
        startConcurrencyCheck {
            setSourceJob?.cancel()
            setSourceJob =  viewModelScope.launch {
                updateContentSource(initView)
            }
        }
    }

    internal suspend fun updateContentSource(initView: () -> Unit = {}) {
        // Content is fetched fresh on every load. Youbora is stopped here and only starts tracking
        // again near the end, once the new state exists.
        currentContent = getCurrentContentUseCase()
        youboraTracker.stopYoubora()
        // The schedule state is chosen in priority order: catchupTv gives CatchUp, otherwise
        // restartTV gives Live, otherwise LiveNow. For example, catchupTv false and restartTV true
        // gives Live.
        if (currentContent.content.contentType.equals("TV_SCHEDULE", ignoreCase = true)) {
            currentContent.contentType =
                if (currentContent.content.catchupTv) {
                    CurrentContent.State.CatchUp
                } else {
                    if (currentContent.content.restartTV) {
                        CurrentContent.State.Live
                    } else {
                        CurrentContent.State.LiveNow
                    }
                }

            // The channel list is copied, and the entry whose id matches the content's channelId
            // replaces tvChannel, so the channel number and images come from the channel list.
            // With no match, tvChannel is left as it was.
            channelList = getCurrentContentUseCase.channel.toList()
            channelList.firstOrNull { it.id == currentContent.content.channelId }?.let { tvChannel ->
                currentContent.content = currentContent.content.copy(
                    tvChannel = tvChannel
                )
            }

            channelImage = getImagesUseCase(currentContent.content.tvChannel.images)
            isRestartLive = currentContent.content.restartTV
        }

        // True only when the configured DRM list contains this channel id. A null list counts as
        // no DRM channels.
        drmChannel = getConfigRepository.drmChannels()?.contains(currentContent.content.tvChannel.id) ?: false

        // Only the first resource is played. Content with no resources passes an empty URL.
        val url = currentContent.content.resources.firstOrNull()?.url.orEmpty()
        // The channel id is sent as the category, and the genre is used only when the channel id
        // is empty. The call returns at once because the use cases run in a launched coroutine.
        setContentTypeAndCategory(
            currentContent.content.type,
            currentContent.content.channelId.ifEmpty { currentContent.content.genre })


        // The whole SourceData is replaced here, so jump points, popup and other fields from the
        // previous content do not carry over.
        _contentState.value = getSourceDataUseCase.invoke(
            url,
            getContentInformationUseCase.invoke(currentContent, channelImage)
        )
        // initView runs after the base state exists but before the enriched titles and
        // descriptions are added below.
        initView()

        // Besides the title, the copy below formats some fields for display. A genre of
        // "Drama,Action" becomes "Drama, Action", tvTimeRange stays empty when startTime is 0, and
        // durationText uses runtime when it is positive and duration otherwise.
        val title = extractTitle(currentContent.content.title)

        // formattedSeriesTitle takes the first element of extractTitle and the title is prefixed with the
        // second. When there is no marker, the title from getSourceDataUseCase is kept.
        _contentState.value = _contentState.value.copy(
            contentData = _contentState.value.contentData.copy(
                formattedSeriesTitle = title.first,
                title = if (title.second.isNotEmpty())
                    title.second + " " + contentState.value.contentData.episodeTitle
                else contentState.value.contentData.title,
                channelImage = channelImage,
                channelNumber = currentContent.content.tvChannel.number,
                description = currentContent.content.description,
                reducedDescription = currentContent.content.reducedDescription,
                showType = currentContent.content.showType,
                genre = currentContent.content.genre.replace(",", ", "),
                contentRating = getMappedRating(
                    currentContent.content.parentalLevel.rating
                ),
                tvTimeRange = if (currentContent.content.startTime != 0L) getDateTimeFormat(currentContent.content.startTime) + " - " + getDateTimeFormat(
                    currentContent.content.endTime
                ) else "",
                durationText = compoundDuration(
                    if (currentContent.content.runtime > 0)
                        currentContent.content.runtime
                    else
                        currentContent.content.duration
                ),
                releasedYear = currentContent.content.releasedYear.toString(),
            )
        )

        // The overlay is shown after the enriched copy, so its first frame already has the final
        // title and channel data.
        showContentInfoOverlay()

        // Only schedule entries can have an emissions button, and the emissions use cases need the
        // channel and season identifiers.
        if (currentContent.content.contentType == "TV_SCHEDULE") {
            showEmissionsButton(
                currentContent.content.channelId,
                currentContent.content.seasonId,
                currentContent.content.type,
                currentContent.content.seasonUri)
        }

        // Tracking and the Redshift start event receive contentState.value, so they must run after
        // the state above is complete.
        youboraTracker.trackContent(currentContent, contentState.value)
        // Launches its own collection, so the binge data may arrive after this method returns.
        getBingePostPlayContent(currentContent)
        redshiftEventUseCase.startContent(currentContent, contentState.value)
        loadPopup(currentContent.content)

        // The check uses the SourceData content type, not currentContent.contentType. Loading here
        // is what lets nextEpisode, hasNextEpisode and getEpisodes work for series.
        if (_contentState.value.contentData.contentType == ContentType.SERIES) {
            changeEpisodeUseCase.loadContent(currentContent)
            episodes = getEpisodesUseCase(currentContent.content.seriesId, currentContent.content.seriesUri)
        }
    }

    // The collector gets both the view model and the content it was started for. It collects on
    // viewModelScope until the flow completes or the view model is cleared.
    private fun getBingePostPlayContent(currentContent: CurrentContent) {
        // Only the Movie and Series states qualify. Schedule content mapped to CatchUp, Live or
        // LiveNow above never fetches binge data.
        if (currentContent.contentType == CurrentContent.State.Movie || currentContent.contentType == CurrentContent.State.Series) {
            viewModelScope.launch {
                getBingeModelUseCase.invoke(
                    id = currentContent.content.id,
                    type = currentContent.content.type
                ).collect(BingePostPlayCollector(this@NewPlayerViewModel, currentContent))
            }
        }
    }

    // Runs at the start of every stopConcurrencyCheck. For live types it publishes the channel
    // being left; any other type leaves channelNumber unchanged.
    private fun saveLastChannel() {
        if (contentState.value.contentData.contentType == ContentType.LIVE_NOW || contentState.value.contentData.contentType == ContentType.LIVE || contentState.value.contentData.contentType == ContentType.LIVE_RESTRICTED) {
            _channelNumber.value = currentContent.content.channelId
        }
    }

    // If the repository's flow ends without a value or emits null, the fixed id "706" is used. The
    // channel is then tuned by id through changeContent.
    private fun loadLastChannel() {
        viewModelScope.launch {
            val lastChannel = iLastChannelRepository.getLastChannel().firstOrNull() ?: "706"

            changeContent(
                swipeChannelDirection = SwipeDirection.RIGHT,
                newChannelId = lastChannel,
                newChannelNumber = ""
            )
        }
    }

    // Fire-and-forget: inside the coroutine the type is set before the category, but the caller
    // does not wait for either.
    private fun setContentTypeAndCategory(type: String, genre: String) {
        viewModelScope.launch {
            setVideoTypeUseCase.invoke(type)
            setVideoCategoryUseCase.invoke(genre)
        }
    }

    // Does nothing when channel changes are disabled. The language options are reset before the
    // type check, and the swap and the Channel_up event happen only for LIVE_NOW, LIVE and
    // LIVE_RESTRICTED.
    fun nextContent() {
        if (isChangeChannelEnabledUseCase()) {
            resetLanguageOptions()
            if (
                contentState.value.contentData.contentType == ContentType.LIVE_NOW
                || contentState.value.contentData.contentType == ContentType.LIVE
                || contentState.value.contentData.contentType == ContentType.LIVE_RESTRICTED
            ) {
                Log.d("PLB", "nextContent: -->>")

                changeContent(swipeChannelDirection = SwipeDirection.RIGHT)
                logGAnalyticsPlayerEvent("Channel_up")
            }
        }
    }

    // Mirrors nextContent with a left swipe and the Channel_down event.
    fun previousContent() {
        if (isChangeChannelEnabledUseCase()) {
            resetLanguageOptions()
            if (
                contentState.value.contentData.contentType == ContentType.LIVE_NOW
                || contentState.value.contentData.contentType == ContentType.LIVE
                || contentState.value.contentData.contentType == ContentType.LIVE_RESTRICTED
            ) {
                Log.d("PLB", "previousContent: <<--")

                changeContent(swipeChannelDirection = SwipeDirection.LEFT)
                logGAnalyticsPlayerEvent("Channel_down")
            }
        }
    }

    // The first parental-control value is read before swiping. The channel being left is saved as
    // the last channel, which is what KEYCODE_LAST_CHANNEL later returns to. loadNewChannel passes
    // a number, loadLastChannel passes an id, and channel up/down pass neither.
    private fun changeContent(
        swipeChannelDirection: SwipeDirection = SwipeDirection.RIGHT,
        newChannelId: String = "",
        newChannelNumber: String = ""
    ) {
        viewModelScope.launch {
            val parentalControl = getParentalControlUseCase().first()
            iLastChannelRepository.saveLastChannel(currentContent.content.channelId)
            swipeChannelUseCase(
                newChannelNumber = newChannelNumber,
                newChannelId = newChannelId,
                currentChannelId = currentContent.content.channelId,
                dir = swipeChannelDirection,
                parental = parentalControl,
                updateChannelImageAndNumber = { info ->
                    _contentState.value = contentState.value.copy(
                        contentData = _contentState.value.contentData.copy(
                            channelImage = info.first,
                            channelNumber = info.second
                        )
                    )
                    channelImage = info.first
                },
                playerStop = { stopPlayingContent() },
                updatePayload = { response ->
                    loadNewContentToPlay(response)
                    setChannelLiveNow()
                }
            )
        }
    }

    // Only raises the stopPlayer flag for the view. Callers set it right after calling
    // stopConcurrencyCheck, whose load callback runs later inside a launched IO coroutine.
    private fun stopPlayingContent() {
        _contentState.value = contentState.value.copy(
            stopPlayer = true
        )
    }

    // An empty number is ignored, so no swipe is requested.
    fun loadNewChannel(newChannelNumber: String) {
        if (newChannelNumber.isNotEmpty()) {
            changeContent(
                swipeChannelDirection = SwipeDirection.RIGHT,
                newChannelId = "",
                newChannelNumber = newChannelNumber
            )
        }
    }

    // Marks live content as behind the live edge once the user rewinds; fastSeeking calls it on a
    // left press. Types other than LIVE_NOW are left as they are.
    fun setChannelLive() {
        val contentData = contentState.value.contentData
        if (contentData.contentType == ContentType.LIVE_NOW) {
            _contentState.value = contentState.value.copy(
                contentData = contentData.copy(
                    contentType = ContentType.LIVE
                )
            )
        }
    }

    // LIVE switches back to LIVE_NOW only in state, without a reload. CATCH_UP goes live by
    // reloading the same content with restart and catch-up cleared and startTime set to now plus
    // 2000 ms.
    fun setChannelLiveNow() {
        val contentData = contentState.value.contentData
        if (contentData.contentType == ContentType.LIVE) {
            _contentState.value = contentState.value.copy(
                contentData = contentData.copy(
                    contentType = ContentType.LIVE_NOW
                )
            )
        } else if (contentData.contentType == ContentType.CATCH_UP){
            // Trick modes are hidden before the stop flow begins the reload.
            TrickModesHandler.hideImmediately()
            stopConcurrencyCheck {
                loadNewContentToPlay(
                    currentContent.content.copy(
                        restartTV = false,
                        catchupTv = false,
                        startTime = Date().time + 2000
                    )
                )
            }
            stopPlayingContent()
        }
    }

    // Runs on every updateTime tick for live and catch-up states. The use case compares position
    // and offset with the program's times and calls back with the following program when it
    // applies.
    private fun nextProgramLive(
        liveOffset: Double,
        currentTime: Double
    ) {
        val contentData = contentState.value.contentData
        viewModelScope.launch {
            getNextProgramContentLiveNowUseCase(
                startTime = currentContent.content.startTime,
                endTime =  currentContent.content.endTime,
                channelId =  currentContent.content.channelId,
                duration = currentContent.content.duration,
                position = currentTime,
                liveOffset = liveOffset,
                isCatchup = currentContent.contentType == CurrentContent.State.CatchUp
            ) { contentModel ->
                if(currentContent.contentType == CurrentContent.State.CatchUp){
                    // A finished catch-up program is followed by the next one, loaded as catch-up
                    // through the stop flow.
                    stopConcurrencyCheck {
                        loadNewContentToPlay(contentModel.copy(catchupTv = true))
                    }
                    stopPlayingContent()
                } else {
                    // For live content the stream keeps playing. Only currentContent and the
                    // displayed metadata move to the new program, so later ticks pass the new
                    // start and end times.
                    currentContent.content = contentModel
                    _contentState.value = _contentState.value.copy(
                        contentData = contentData.copy(
                            title = contentModel.title,
                            endTime = contentModel.endTime,
                            startTime = contentModel.startTime,
                            duration = contentModel.duration.toLong(),
                            seasonNumber = contentModel.seasonNumber,
                            episodeNumber = contentModel.episodeNumber,
                            episodeTitle = contentModel.episodeTitle,
                        )
                    )
                }
            }
        }
    }

    // Runs on a standalone IO scope, not viewModelScope. Without the playback SDK, content loads
    // at once and the check runs alongside it. With the SDK, loading waits for the first true
    // result. For example, results false, false, true, true load once, at the third.
    private fun startConcurrencyCheck(loadContent: () -> Unit = {}) {
        CoroutineScope(Dispatchers.IO).launch {
            // With the playback SDK active, content is loaded once the DRM channel is unlocked
            var waitForDrmChannelUnlock = isPlaybackSdkActiveUseCase.invoke()
            if (!waitForDrmChannelUnlock) {
                loadContent()
            }
            concurrencyCheckStartUseCase.invoke(
                forceActivate = false,
                shouldCheckDrmMutex = isPlaybackSdkActiveUseCase.invoke()
            ) {
                if (it && waitForDrmChannelUnlock) {
                    loadContent()
                    waitForDrmChannelUnlock = false
                }
            }
        }
    }

    // Order matters: the last channel is published first, then concurrency is released if it is
    // configured, then the caller's loadContent runs, then the Redshift stop event and the
    // bookmark follow. loadContent runs on the IO coroutine.
    fun stopConcurrencyCheck(
        loadContent: () -> Unit = {}
    ) {
        if (concurrencyStopInProgress) {
            // The stop process has already started, never run it twice.
            return
        }
        concurrencyStopInProgress = true
        saveLastChannel()
        CoroutineScope(Dispatchers.IO).launch {
            if (getConfigRepository.useConcurrency()) {
                // With concurrency enabled, start is invoked once more with retry off, and the
                // first stop result is then awaited. A stop flow that ends empty still lets the
                // rest continue.
                concurrencyCheckStartUseCase.invoke(
                    retry = false,
                    shouldCheckDrmMutex = isPlaybackSdkActiveUseCase.invoke()
                )
                concurrencyCheckStopUseCase.invoke(isPlaybackSdkActiveUseCase.invoke()).firstOrNull()
            }

            // close content after receiving this result
            loadContent()
            // Uses currentContent and contentState as they are at this point.
            redshiftEventUseCase.stopContent(currentContent, contentState.value)
            // Sends the bookmarkPoint left by saveBookmark or getBookmarkPosition, subject to
            // sendBookmark's own limits.
            sendBookmark()
            concurrencyStopInProgress = false
        }
    }

    // Always launches on viewModelScope, so callbacks running on IO coroutines hand the actual
    // loading back to the view model's scope.
    private fun loadNewContentToPlay(
        content: ContentModelLegacy,
        shouldRestartEpisode: Boolean = false
    ) {
        viewModelScope.launch {
            loadNewContentToPlayFlow(content, shouldRestartEpisode)
        }
    }

    private fun setCurrentTime(currentTime: Double, offset: Double) {
        this.currentTime = currentTime
        this.liveOffset = offset
    }

    // LIVE content ignores the request. Every other type, LIVE_NOW included, finishes the player.
    fun finishCurrentContent(finishPlayer: () -> Unit) {
        if (_contentState.value.contentData.contentType != ContentType.LIVE)
            finishPlayer()
    }

    // The chosen episode plays through the stop flow without the restart flag, unlike nextEpisode
    // and playBingeContent.
    fun openEpisodes(content: ContentModelLegacy) {
        stopConcurrencyCheck {
            loadNewContentToPlay(content)
        }
        stopPlayingContent()
    }

    // When the series has no next episode but binge data names a series, the binge content plays
    // instead. Otherwise the use case supplies the next episode, which loads with the restart flag
    // set.
    fun nextEpisode() {
        if (!changeEpisodeUseCase.hasNextEpisode(ChangeEpisode.NEXT) && _contentState.value.bingePostplay.serieId.isNotEmpty()) {
            playBingeContent()
            return
        }
        viewModelScope.launch {
            changeEpisodeUseCase(ChangeEpisode.NEXT) { content ->
                stopConcurrencyCheck {
                    loadNewContentToPlay(content, true)
                }
                stopPlayingContent()
            }
        }
    }

    // True when the series has a following episode or binge data names a series, matching the two
    // paths nextEpisode can take.
    fun hasNextEpisode(): Boolean {
        return changeEpisodeUseCase.hasNextEpisode(ChangeEpisode.NEXT) || _contentState.value.bingePostplay.serieId.isNotEmpty()
    }

    // Only series and movies have jump points. The use case gets the current second, the points
    // mapped to domain objects, and the larger of duration and end-credits duration as the limit.
    private fun updateJumpPoints(time: Double, isTrickModeOverlayVisible: Boolean) {
        val contentData = contentState.value.contentData

        if (contentData.contentType == ContentType.SERIES || contentData.contentType == ContentType.MOVIE) {
            val jumpPoint = jumpPointUseCase(
                time.toLong(),
                contentData.jumpPoints.map {
                    JumpPoints(
                        typeName = it.typeName,
                        jumpFrom = it.jumpFrom,
                        jumpTo = it.jumpTo
                    )
                },
                maxOf(contentData.duration, contentData.endCreditsDuration.toLong()),
                isTrickModeOverlayVisible
            )

            // The state changes only on transitions: EMPTY to a named point, or a point back to
            // EMPTY. While one point is shown, a different named point does not replace it.
            if (contentState.value.jumpPoint is JumpPointState.EMPTY && jumpPoint.typeName.isNotEmpty()) {
                _contentState.value = _contentState.value.copy(
                    jumpPoint = JumpPointState.JumpPoint(jumpPoint)
                )
            } else if (contentState.value.jumpPoint is JumpPointState.JumpPoint && jumpPoint.typeName.isEmpty()) {
                _contentState.value = _contentState.value.copy(
                    jumpPoint = JumpPointState.EMPTY
                )
            }
        }
    }

    // Fires once, when time passes realDuration minus endCreditsDuration. For example,
    // realDuration 3000 and credits 120 open the dialog once toLong(time) exceeds 2880. A time of
    // 2880.9 truncates to 2880 and does not yet count.
    private fun updateBingePostplay(time: Double) {
        if (currentContent.contentType == CurrentContent.State.Movie || currentContent.contentType == CurrentContent.State.Series) {
            val state = contentState.value

            if (state.realDuration >= 0) {
                if (time.toLong() > state.realDuration - state.bingePostplay.endCreditsDuration && openBingePostPlay) {
                    openBingePostPlay = false
                    // The overlay is hidden once, and then again if trick modes are still visible
                    // or the progress bar still has focus.
                    keyEventHideOverlay()

                    if (TrickModesHandler.trickModesVisibility.value || progressBarFocused)
                        keyEventHideOverlay()

                    navigateToBingePostplayDialog()
                    // For a series with a following episode, the binge content's bookmark is set
                    // to BOOKMARK_NEXT_EPISODE on a standalone IO coroutine.
                    if (currentContent.contentType == CurrentContent.State.Series && changeEpisodeUseCase.hasNextEpisode(ChangeEpisode.NEXT)) {
                        // end credits reached: mark the next episode's bookmark
                        CoroutineScope(Dispatchers.IO).launch {
                            setBookMarkUseCase(
                                state.bingePostplay.contentId,
                                state.bingePostplay.type,
                                BOOKMARK_NEXT_EPISODE
                            )
                        }
                    }
                }
            }
        }
    }

    // One tick, in this order: store time and offset, check binge post-play, update jump points,
    // update the fast-forward and rewind flags, and for live or catch-up states check for the next
    // program.
    fun updateTime(time: Double, isTrickModeOverlayVisible: Boolean, liveOffset: Double) {
        setCurrentTime(time, liveOffset)
        updateBingePostplay(time)
        updateJumpPoints(time, isTrickModeOverlayVisible)
        updateFfRw(time)
        if (currentContent.contentType == CurrentContent.State.LiveNow || currentContent.contentType == CurrentContent.State.Live || currentContent.contentType == CurrentContent.State.CatchUp)
            nextProgramLive(liveOffset, time)
    }

    // The first matching case wins, and all thresholds are 10. Under 10 only fast-forward is
    // enabled. Catch-up not at live, or LIVE measured against runtime, with more than 10 left and
    // past 10, enables both. Otherwise both are enabled unless the content is LIVE_NOW or within
    // 10 of realDuration, where only rewind remains.
    private fun updateFfRw(position: Double) {
        val contentData = _contentState.value.contentData

        _contentState.value = when {
            // This case uses getCurrentTime, which is wall-clock based for live-now content, while
            // the later cases use the position argument.
            getCurrentTime().toLong() < 10 ->
                contentState.value.copy(ffPlusEnabled = true, rwPlusEnabled = false)
            contentData.contentType == ContentType.CATCH_UP && !contentData.isLiveNow
                    && currentContent.content.duration - position > 10
                    && position > 10 ->
                contentState.value.copy(ffPlusEnabled = true, rwPlusEnabled = true)
            contentData.contentType == ContentType.LIVE && currentContent.content.runtime - position > 10
                    && position > 10 ->
                contentState.value.copy(ffPlusEnabled = true, rwPlusEnabled = true)
            !(contentState.value.realDuration - position < 10)
                    && contentData.contentType != ContentType.LIVE_NOW ->
                contentState.value.copy(ffPlusEnabled = true, rwPlusEnabled = true)
            else ->
                contentState.value.copy(ffPlusEnabled = false, rwPlusEnabled = true)
        }
    }

    // For live-now content, the value is seconds elapsed since the program's start timestamp in
    // milliseconds, minus liveOffset. For example, five minutes after the start with an offset of
    // 20 gives 300 - 20 = 280. Otherwise the value is the last time stored by updateTime.
    private fun getCurrentTime(): Double {
        val contentData = contentState.value.contentData
        return if (contentData.isLiveNow) {
            val currentTimestamp = Date().time.toDouble()
            val startTime = contentData.startTime.toDouble()

            // Calculate elapsed time in seconds and apply offset
            (currentTimestamp - startTime) / 1000 - liveOffset
        } else {
            currentTime
        }
    }
    // The results are discarded; collecting only makes the interaction use case run.
    fun callEmissionInteract() {
        viewModelScope.launch {
            emissionButtonInteractionUseCase.invoke().subscribeAndroid().collect { }
        }
    }

    // An appearance reported as true leads to the tooltip check. Failures are ignored.
    fun callEmissionAppearances() {
        viewModelScope.launch {
            emissionButtonAppearancesUseCase.invoke()
                .subscribeAndroid().collect { result ->
                    result.fold({ appeared -> if (appeared) needToShowEmissionTooltip() }, { })
                }
        }
    }

    // The collector is given this view model, so it can act on the tooltip decision.
    internal fun needToShowEmissionTooltip() {
        viewModelScope.launch {
            needShowEmissionTooltipUseCase.invoke().subscribeAndroid().collect(EmissionTooltipCollector(this@NewPlayerViewModel))
        }
    }

    // When the button should show, the season's emissions are requested before the flag is
    // published. The suspending fold waits for that request, so it finishes before the button can
    // appear.
    private fun showEmissionsButton(
        channelId: String,
        seasonId: String,
        type: String,
        seasonUri: String
    ) {
        viewModelScope.launch {
            showEmissionsUseCase.invoke(channelId).subscribeAndroid().collect { result ->
                result.suspendFold({ show ->
                    if (show) getEmissionsUseCase(seasonId, type, seasonUri)
                    _contentState.value = _contentState.value.copy(emissionsButtonShow = show)
                }, { })
            }
        }
    }

    // Newest first. Each entry gets a day label and a "start - end" range built from its start and
    // end times.
    fun getEmissions(): List<Emission> {
        return getEmissionsUseCase().sortedByDescending { it.startTime }
            .map { tvScheduleContent ->
                Emission(
                    date = getFormattedDayForStartTime(tvScheduleContent.startTime),
                    time = getDateTimeFormat(tvScheduleContent.startTime) + " - " + getDateTimeFormat(
                        tvScheduleContent.endTime
                    ),
                    content = tvScheduleContent
                )
            }
    }

    // Playback of the chosen emission runs in a coroutine on viewModelScope.
    fun startEmission(emissionToPlay: Emission) {
        viewModelScope.launch {
            startEmissionCoroutine(emissionToPlay)
        }
    }

    // Saves the channel so KEYCODE_LAST_CHANNEL can return to it, stops Youbora and logs Back. The
    // concurrency check is not stopped here.
    fun stopPlayer() {
        iLastChannelRepository.saveLastChannel(currentContent.content.channelId)
        youboraTracker.stopYoubora()
        logGAnalyticsPlayerEvent("Back")
    }

    // Youbora reads the error text through getMessageError(true), which clears it, so each message
    // reaches Youbora only once.
    fun loadAnalytics(player: PlayerImpl?) {
        youboraTracker.setupYoubora(player = player, errorMessage = { getMessageError(true) } )
    }

    // Events whose value contains "skip", in any case, use the overload labelled Live or VOD from
    // isLiveNow. All other events pass whether the type is LIVE_NOW, plus the key.
    fun logGAnalyticsPlayerEvent(eventValue: String, eventKey: String = "Action") {
        if (!eventValue.contains("skip", ignoreCase = true))
            sendAnalyticsPlayerEventUseCase.invoke(contentState.value.contentData.contentType == ContentType.LIVE_NOW, eventValue, eventKey)
        else
            sendAnalyticsPlayerEventUseCase.invoke(
                eventValue,
                if (_contentState.value.contentData.isLiveNow) "Live" else "VOD"
            )
    }

    // Only LIVE_NOW content reports a start event, with the value Live under the key Type.
    fun sendAnalyticsStartEvent(){
        if (contentState.value.contentData.contentType == ContentType.LIVE_NOW) logGAnalyticsPlayerEvent("Live", "Type")
    }

    // A null host is passed on as an empty string.
    fun setAnalyticsEdgeUrl(host: String?){
        youboraTracker.setEdgeUrl(host ?: "")
    }

    fun setBandwidth(bandwidth: String){
        youboraTracker.setBandwidth(bandwidth)
    }

    // The current error text is appended without being cleared, so Youbora can still read it
    // afterwards.
    fun sendAnalyticsError(logEvent: LogErrorEvent) {
        logglyMediator.sendLogglyAnalytics(logEvent.copy(message = logEvent.message + " " + getMessageError()))
    }

    // Returns the stored text. With clean set it also empties the field, so the next caller gets
    // an empty string until a new error is recorded.
    private fun getMessageError(clean: Boolean = false): String {
        val message = errorMessage
        if (clean) errorMessage = ""
        return message
    }

    // The binge target is built from the current content, with the ids, uri and type swapped, the
    // channel and times cleared, catch-up off and the restart flag set. bingePostplay is read
    // inside the callback, so it holds the value at load time.
    internal fun playBingeContent() {
        viewModelScope.launch {
            stopConcurrencyCheck {
                val bingePostplay = contentState.value.bingePostplay
                loadNewContentToPlay(
                    currentContent.content.copy(
                        id = bingePostplay.contentId,
                        catchupTv = false,
                        uri = bingePostplay.uri,
                        channelId = "",
                        endTime = 0L,
                        startTime = 0L,
                        seasonId = bingePostplay.serieId,
                        contentType = bingePostplay.type
                    ),
                    true
                )
            }

            stopPlayingContent()
        }
    }

    // A null fragment does nothing. With fromBinge the binge target is opened and the player is
    // popped; otherwise the current content's detail page opens over the player.
    fun navigateToDip(fragment: Fragment?, fromBinge: Boolean = false) {
        fragment?.let {
            val id = if (fromBinge) contentState.value.bingePostplay.contentId else currentContent.content.id
            val type = if (fromBinge) contentState.value.bingePostplay.type else currentContent.content.contentType
            val uri = if (fromBinge) contentState.value.bingePostplay.uri else currentContent.content.uri

            navigateToDipUseCase.invoke(
                fragment = it,
                contentId = id,
                contentType = type,
                uri = uri,
                popUpPlayer = fromBinge
            )
        }
    }

    // As a side effect, bookmarkPoint is set to realDuration. The stored position is returned only
    // when it is above 0, below realDuration and below the binge popup position, and playback is
    // still under BOOKMARK_MINIMUM_TIME. For example, 0 < 600 < 3000, popup at 2800 and
    // currentTime 0 resumes at 600; any other case starts at 0.
    fun getBookmarkPosition(): Double {
        bookmarkPoint = contentState.value.realDuration.toInt()
        val bookmarkPosition = contentState.value.contentData.bookmarkPosition
        val isBeforeBinge = bookmarkPosition < contentState.value.bingePostplay.popupPosition
        return if (bookmarkPosition > 0 && bookmarkPosition < contentState.value.realDuration && currentTime.toInt() < BOOKMARK_MINIMUM_TIME && isBeforeBinge) {
            bookmarkPosition.toDouble()
        } else 0.0
    }

    // Nothing is sent for live-now content, highlights, or a point not above
    // BOOKMARK_MINIMUM_TIME. The write runs on a standalone IO coroutine.
    private fun sendBookmark() {
        val contentData = _contentState.value.contentData
        if (!contentData.isLiveNow && !contentData.isHighlight  && bookmarkPoint > BOOKMARK_MINIMUM_TIME) {
            CoroutineScope(Dispatchers.IO).launch {
                setBookMarkUseCase(contentData.id, contentData.type, bookmarkPoint)
            }
        }
    }

    // An accepted mark updates both bookmarkPoint and the state's bookmarkPosition. A rejected one
    // zeroes bookmarkPoint, which makes sendBookmark skip it.
    fun saveBookmark(mark: Int){
        val contentData = _contentState.value.contentData
        if (!contentData.isLiveNow && !contentData.isHighlight  && mark > BOOKMARK_MINIMUM_TIME) {
            bookmarkPoint = mark
            _contentState.value = _contentState.value.copy(
                contentData = contentState.value.contentData.copy(bookmarkPosition = mark)
            )
        } else {
            bookmarkPoint = 0
        }
    }

    fun setCookie(token: String) {
        setCookieUseCase.invoke(token)
    }

    fun getCookie(): String {
        return getCookieUseCase.invoke()
    }

    // Brings the list back to its initial single entry, so options from the previous channel
    // cannot be selected on the new one.
    private fun resetLanguageOptions() {
        languageOptions.clear()
        languageOptions.add(
            LanguageOption(
                "Desactivado",
                tag = "off",
                selected = true,
                type = LanguageOption.Type.SUBTITLE
            )
        )
    }

    // The filter keeps the same option objects, so clearing selected there also changes the
    // entries in languageOptions. A code that matches no audio entry leaves no audio option
    // selected, but it is still passed to the use case.
    fun setAudio(languageCode: String) {
        viewModelScope.launch {
            logGAnalyticsPlayerEvent(languageCode, "Audio")
            languageOptions.filter { it.type == LanguageOption.Type.AUDIO }
                .onEach { it.selected = false }
            val selectedAudio = languageOptions.find {
                it.type == LanguageOption.Type.AUDIO && it.languageCode == languageCode
            }
            selectedAudio?.selected = true

            setAudioLanguageUseCase(languageCode)
        }
    }

    // Same steps as setAudio, applied only to subtitle entries.
    fun setSubtitles(languageCode: String) {
        viewModelScope.launch {
            logGAnalyticsPlayerEvent(languageCode, "Subtitles")
            languageOptions.filter { it.type == LanguageOption.Type.SUBTITLE }
                .onEach { it.selected = false }
            val selectedSubtitle = languageOptions.find {
                it.type == LanguageOption.Type.SUBTITLE && it.languageCode == languageCode
            }
            selectedSubtitle?.selected = true

            setSubtitleLanguageUseCase(languageCode)
        }
    }

    // Whether the channel is patched is looked up by channel id and passed with the player's
    // options. Successful results are merged through initItem; failures are ignored.
    fun initAudio(audioOptions: List<Pair<String, String>>, setAudio: (LanguageOption) -> Unit) {
        viewModelScope.launch {
            getAudioOptionsSelectedUseCase(
                audioOptions,
                getChannelIsPatchedUseCase(currentContent.content.channelId)
            ).subscribeAndroid().collect { result ->
                result.fold({ options -> initItem(options, LanguageOption.Type.AUDIO, setAudio) }, { })
            }
        }
    }

    // Same flow as initAudio without the patched-channel flag.
    fun initSubtitle(
        subtitleOptions: List<Pair<String, String>>,
        setSubtitle: (LanguageOption) -> Unit
    ) {
        viewModelScope.launch {
            getSubtitleOptionsSelectedUseCase(subtitleOptions)
                .subscribeAndroid()
                .collect { result ->
                    result.fold({ options -> initItem(options, LanguageOption.Type.SUBTITLE, setSubtitle) }, { })
                }
        }
    }

    // Existing entries of the same type and code are dropped, the new list is appended, and action
    // gets the first selected entry of that type in list order. For example, a new audio list of
    // en and es with es selected replaces the old en and calls action with es.
    internal fun initItem(
        languageOption: List<LanguageOption>,
        type: LanguageOption.Type,
        action: (LanguageOption) -> Unit
    ) {
        languageOption.forEach { item ->
            languageOptions.find { it.languageCode == item.languageCode && it.type == type }?.let {
                languageOptions.remove(
                    it
                )
            }
        }
        languageOptions.addAll(languageOption)
        languageOptions.find { it.selected && it.type == type }?.let(action)
    }

    // The channel number is passed as a function, so it is read when the use case asks. The popup
    // callback stores the information through showPopupComponent.
    private fun loadPopup(content: ContentModelLegacy) {
        viewModelScope.launch {
            redirectComponentUseCase.invoke(
                contentType = content.contentType,
                channelNumber = { content.tvChannel.number },
                hidePopupComponent = { hidePopupComponent() }
            ) { popupInfo ->
                showPopupComponent(popupInfo)
            }
        }
    }

    // The analytics event and the hide run only when the use case calls back after cancelling.
    fun popupCancel() {
        redirectComponentUseCase.cancelPopup {
            sendAnalyticsPopupComponentUseCase.invoke(
                "Cancelar",
                contentState.value.popupComponentInformation.popupName
            )
            hidePopupComponent()
        }
    }

    // A default PopupComponentInformation is what isEmergentComponentVisible and onKeyEvent treat
    // as no popup.
    internal fun hidePopupComponent() {
        _contentState.value = _contentState.value.copy(
            popupComponentInformation = PopupComponentInformation()
        )
    }

    // A new popup is stored with the trick-mode flag, and sends a show event first if it is in the
    // foreground. Without a popup, the current one keeps everything but the flag.
    // getOverlayVisible uses this second form.
    internal fun showPopupComponent(
        popup: PopupComponentInformation? = null,
        trickModsView: Boolean = false
    ) {
        _contentState.value = _contentState.value.copy(
            popupComponentInformation = if(popup != null) {
                if (popup.isForeground) sendAnalyticsPopupComponentUseCase.invoke("show_emergente", popup.popupName)
                popup.copy(popupTrickModsVisible = trickModsView)
                    ?: contentState.value.popupComponentInformation.copy(popupTrickModsVisible = trickModsView)
            } else contentState.value.popupComponentInformation.copy(popupTrickModsVisible = trickModsView)
        )
    }

    // Everything below runs inside the stop flow. TextUtils.isDigitsOnly returns true for an empty
    // string, so the emptiness check is needed too. When no channel in channelList has that
    // number, nothing loads, but the analytics, hide and cancel still run.
    fun popupButtonGotoLive() {
        stopConcurrencyCheck {
            val info = contentState.value.popupComponentInformation
            if (TextUtils.isDigitsOnly(info.channelNumber) && info.channelNumber.isNotEmpty()) {
                val popupName = info.popupName
                channelList.firstOrNull { channelItem ->
                    info.channelNumber.equals(
                        channelItem.number.toString(),
                        ignoreCase = true
                    )
                }?.id?.let {
                    loadNewContentToPlay(
                        currentContent.content.copy(
                            contentType = "TV_CHANNEL",
                            channelId = it
                        )
                    )
                }
                sendAnalyticsPopupComponentUseCase.invoke("Ver en vivo", popupName)
                hidePopupComponent()
                redirectComponentUseCase.cancelPopup { }
            }
        }
        // Set right away on the calling thread, before the stop flow's callback has run.
        stopPlayingContent()
    }

    // realDuration feeds the binge threshold, the fast-forward and rewind flags, the resume
    // position, and the centre-key check, where 0.0 blocks the overlay.
    fun updateRealDuration(realDuration: Double) {
        _contentState.value = _contentState.value.copy(
            realDuration = realDuration
        )
    }

    // Reports a trick-play event for the current content and type.
    fun pausePlayer() {
        redshiftEventUseCase.logTrickPlay(currentContent, contentState.value.contentData.contentType)
    }

    // Only the popup's trick-mode flag changes; the popup itself is kept.
    fun getOverlayVisible(visibility: Boolean) {
        showPopupComponent(trickModsView = visibility)
    }

    fun isDrmChannel(): Boolean {
        return drmChannel
    }

    // ------------Key action & key event----------------------------
    private fun isEmergentComponentVisible() : Boolean{
        return contentState.value.popupComponentInformation.isVisible
                || contentState.value.popupComponentInformation.isForeground
    }

    // Key-up events handle the overlay and focus, while key-down events handle channel changes and
    // seeking. DPAD_UP and DPAD_DOWN act in both phases: key-down changes channel only while trick
    // modes are hidden.
    fun onKeyEvent(keyEvent: KeyEvent) {
        if (keyEvent.action == KeyEvent.ACTION_UP) {
            // The centre key opens trick modes only when no foreground popup is showing, trick
            // modes are hidden, and a duration has been reported.
            if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                && !contentState.value.popupComponentInformation.isForeground
                && !TrickModesHandler.trickModesVisibility.value
                && contentState.value.realDuration != 0.0) {
                keyEventShowOverlay()
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                keyEventHideOverlay()
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Away from the seekbar, up moves focus to a visible popup or else hides trick
                // modes. On the seekbar, it returns focus to the previously focused element.
                if (!FocusHandler.isCurrentFocus(Requester.SEEKBAR)) {
                    if (isEmergentComponentVisible()) {
                        FocusHandler.trySetFocusOn(Requester.EMERGENT_COMPONENT)
                    } else {
                        TrickModesHandler.hideImmediately()
                    }
                } else if (FocusHandler.isCurrentFocus(Requester.SEEKBAR)) {
                    FocusHandler.trySetFocusOnLast()
                }
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (TrickModesHandler.trickModesVisibility.value)
                    TrickModesHandler.restartInteractionTimer()
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // While trick modes are hidden, left or right shows only the progress bar.
                // Otherwise it restarts the hide timer and moves focus.
                if (!TrickModesHandler.trickModesVisibility.value) {
                    TrickModesHandler.onlyProgressBar()
                }else {
                    TrickModesHandler.restartInteractionTimer()
                    FocusHandler.focusNext()
                }
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (!TrickModesHandler.trickModesVisibility.value) {
                    TrickModesHandler.onlyProgressBar()
                    }else {
                    TrickModesHandler.restartInteractionTimer()
                    FocusHandler.focusPrevious()
                }
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_LAST_CHANNEL) {
                // The bookmark is saved only when channel changes are enabled, but the jump to the
                // last channel happens either way.
                if (isChangeChannelEnabledUseCase.invoke()) saveBookmark(playerPosition.toInt())
                loadLastChannel()
            }
        }
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_CHANNEL_UP -> nextContent()
                KeyEvent.KEYCODE_CHANNEL_DOWN -> previousContent()
                KeyEvent.KEYCODE_DPAD_UP -> if (!TrickModesHandler.trickModesVisibility.value) nextContent()
                KeyEvent.KEYCODE_DPAD_DOWN -> if (!TrickModesHandler.trickModesVisibility.value) previousContent()
                // Every key-down, repeats included, reaches fastSeeking, which acts only while the
                // progress bar has focus.
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> fastSeeking(keyEvent.keyCode)
            }
        }
    }

    // Rewind only changes speed while the current time exceeds seekSpeed. A negative speed doubles
    // in magnitude, and any other speed starts at -PLAYER_INITIAL_SEEK_SPEED. Doubling stops once
    // the speed reaches -PLAYER_MAX_SEEK_SPEED, and setChannelLive marks live content as behind
    // the live edge.
    private fun fastSeeking(key: Int) {
        when (key) {
            KeyEvent.KEYCODE_DPAD_LEFT -> if (progressBarFocused) {
                if (getCurrentTime().toLong() > seekSpeed) {
                    if (seekSpeed > -PLAYER_MAX_SEEK_SPEED) {
                        seekSpeed = if (seekSpeed < 0) -(abs(seekSpeed) * 2) else -PLAYER_INITIAL_SEEK_SPEED
                    }

                    _contentState.value =
                        contentState.value.copy(seeking = seekSpeed)

                    setChannelLive()
                }
                TrickModesHandler.restartInteractionTimer()
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> if (progressBarFocused) {
                // At the live edge of a live channel, a right press is only flagged through
                // gotoLive and never raises the speed. The edge is a liveOffset no larger
                // than seekSpeed, e.g. offset 2 with speed 4.
                if (
                    (contentState.value.contentData.contentType == ContentType.LIVE_NOW || contentState.value.contentData.contentType == ContentType.LIVE)
                    && liveOffset <= seekSpeed
                ) {
                    _contentState.value = contentState.value.copy(
                        gotoLive = true)
                }  else {
                    // Speeds above PLAYER_DEFAULT_SPEED double until they reach
                    // PLAYER_MAX_SEEK_SPEED. A rewind or default speed restarts at
                    // PLAYER_INITIAL_SEEK_SPEED, so a right press during rewind switches
                    // direction.
                    if (seekSpeed < PLAYER_MAX_SEEK_SPEED) {
                        seekSpeed = if (seekSpeed > PLAYER_DEFAULT_SPEED) seekSpeed * 2 else PLAYER_INITIAL_SEEK_SPEED
                    }
                    _contentState.value = contentState.value.copy(seeking = seekSpeed)
                }
                TrickModesHandler.restartInteractionTimer()
            }
        }
    }

    // fastSeeking acts only while this is true, and updateBingePostplay uses it to decide whether
    // to hide the overlay a second time.
    fun progressBarIsFocused(isFocused: Boolean) {
        progressBarFocused = isFocused
    }

    //------------------Content Info overlay----------------------------

    private fun startContentInfoCountDown() {
        hideOverlayJob?.cancel()
        hideOverlayJob = viewModelScope.launch {
            delay(5000)
            _contentState.value = _contentState.value.copy(
                contentInfoOverlayState = SourceData.ContentInfoOverlayState.INVISIBLE
            )
        }
    }

    // viewModelScope is cancelled by the framework. Coroutines started on the standalone IO scopes
    // are not part of it.
    override fun onCleared() {
        super.onCleared()
        hideOverlayJob?.cancel()
    }


    //------------------Overlay Management----------------------------



    private fun keyEventHideOverlay() {
        TrickModesHandler.hideImmediately()
    }

    private fun keyEventShowOverlay() {
        TrickModesHandler.showTrickModes()

    }

    // Paired with acquireDrmMutex; both forward to the channel-change use case.
    fun releaseDrmMutex() {
        isChangeChannelEnabledUseCase.releaseDrmMutex()
    }

    fun acquireDrmMutex() {
        isChangeChannelEnabledUseCase.acquireDrmMutex()
    }

    // The episode id is left empty for live or catch-up content, and the series flag comes from
    // the CurrentContent state.
    fun getBookmarkForDip(): Bundle {
        return Bundle().apply {
            putInt("bookmark_time_key", bookmarkPoint)
            putBoolean("bookmark_is_vod_series_key", currentContent.contentType == CurrentContent.State.Series)
            putString("bookmark_episode_id_key", if (!contentState.value.contentData.isLiveOrCatchup) currentContent.content.id else "")
        }
    }

    // Returns a bundle that only asks the detail page to refresh continue watching.
    fun reloadDip(): Bundle {
        return Bundle().apply {
            putBoolean("updateContinueWatching", true)
        }
    }
    // Live and catch-up content send no bookmark to the detail page; everything else does.
    fun sendBookmarkToDip(): Boolean {
        return !contentState.value.contentData.isLiveOrCatchup
    }

    // Holds the list from the last series load and stays at its previous value when the content is
    // not a series.
    fun getEpisodes() = episodes
}
