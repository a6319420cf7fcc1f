/*
 * Holds the legacy player's state and turns overlay clicks, remote keys and source results into
 * PlayerEvents; the fragment collects them from one unbounded channel, fed by coroutines in
 * viewModelScope. A start runs loadArgs, then initContent (or TuneInChannelAction for a channel),
 * then getContentSource, whose result arrives on contentSource. initContent has to come first,
 * because most methods read the current content and return early while it is null. Overlay
 * visibility lives in a single PlayerMetadataModel that updateOverlay replaces with edited copies.
 * Focus, seeking, binge, emissions, popup and language choices each keep their own LiveData or
 * StateFlow. Writes to LiveData need the main thread.
 */
package ar.com.valrorel.androidtv.player

import android.graphics.Color
import android.net.Uri
import android.view.KeyEvent
import androidx.compose.ui.focus.FocusRequester
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.BR
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Event
import ar.com.valrorel.androidtv.channels.domain.models.ChannelModelEpgAtv
import ar.com.valrorel.androidtv.channels.domain.useCases.GetChannelsUseCase
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.domain.useCase.GetJumpPointUseCase
import ar.com.valrorel.androidtv.playback.emissions.presentation.view.EmissionsButtonState
import ar.com.valrorel.audiosubs.domain.entity.LanguageOption
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.content.domain.models.customBuffer.ExtraBufferConfig
import ar.com.valrorel.core.content.domain.models.customBuffer.LowLatencyPlayerConfig
import ar.com.valrorel.core.popupcomponent.domain.entity.PopupComponentInformation
import ar.com.valrorel.playback.bookmark.domain.useCases.SetBookMarkUseCase
import ar.com.valrorel.playback.player.domain.usecase.ILastChannelRepository
import ar.com.valrorel.playback.content.domain.ReloadAppMediator
import ar.com.valrorel.playback.player.domain.PlayErrorState
import ar.com.valrorel.playback.player.presentation.PlayerErrorNotificationV2
import ar.com.valrorel.prm.domain.entity.ContentSource
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.playback.domain.useCase.GetCurrentContentSourceUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.GetDataSourceInterceptorUseCase
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsObjectType
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsTrickplay
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.GetFirebasePlayerAnalyticUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogStartContentUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogStopContentUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogTrickPlayUseCase
import ar.com.valrorel.androidtv.analytics.youbora.domain.usecase.OldYouboraTracker
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPlayerEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPopupComponentEventUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.GetEmissionsUseCaseLegacy
import ar.com.valrorel.androidtv.playback.domain.useCase.GetPlayerErrorCodeUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.PurchaseContentUseCase
import ar.com.valrorel.androidtv.core.features.binge.repository.BingeRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.GetAudioOptionsSelectedUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.GetChannelIsPatchedUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.GetSubtitleOptionsSelectedUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.SetAudioLanguageUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.SetSubtitleLanguageUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.SetVideoCategoryUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.SetVideoTypeUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.androidtv.playback.emissions.domain.Emission
import ar.com.valrorel.androidtv.playback.popupComponent.domain.useCase.RedirectComponentUseCase
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.contentConfig.domain.usecase.ShowEmissionsUseCase
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.EmissionButtonAppearancesUseCase
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.EmissionButtonInteractionUseCase
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.NeedShowEmissionTooltipUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetChannelContentUseCase
import ar.com.valrorel.prm.domain.useCase.concurrency.ConcurrencyCheckStopUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.util.MimeTypes
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

/**
 * The legacy player's state: the content that plays and its source from PRM, the overlay and its
 * focus, trick modes, audio and subtitles, binge and the popup. PlayerFragment drives ExoPlayer 2
 * from it; the data-binding layouts (player_overlay, fragment_player, the audio/subtitle dialogs)
 * read it. Player states are the PlayerViewModelKt codes (IDLE 0 … ZAPPING 6) and ExoPlayer's.
 */
class PlayerViewModel(
    private val getCurrentContentSourceUseCase: GetCurrentContentSourceUseCase,
    private val parentalControlManager: ParentalControlManager,
    private val setBookMarkUseCase: SetBookMarkUseCase,
    internal val getJumpPointUseCase: GetJumpPointUseCase,
    private val getChannelsUseCase: GetChannelsUseCase,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val lastChannelRepository: ILastChannelRepository,
    internal val getPlayerErrorCodeUseCase: GetPlayerErrorCodeUseCase,
    private val concurrencyCheckStopUseCase: ConcurrencyCheckStopUseCase,
    internal val getEmissionsUseCase: GetEmissionsUseCaseLegacy,
    internal val setCurrentContentUseCase: SetCurrentContentUseCase,
    internal val getChannelContentUseCase: GetChannelContentUseCase,
    internal val connectivityManager: ConnectivityManager,
    private val redirectComponentUseCase: RedirectComponentUseCase,
    private val showEmissionsUseCase: ShowEmissionsUseCase,
    private val needShowEmissionTooltipUseCase: NeedShowEmissionTooltipUseCase,
    private val emissionButtonAppearancesUseCase: EmissionButtonAppearancesUseCase,
    private val emissionButtonInteractionUseCase: EmissionButtonInteractionUseCase,
    private val bingeRepository: BingeRepository,
    private val purchaseContentUseCase: PurchaseContentUseCase,
    private val setVideoTypeUseCase: SetVideoTypeUseCase,
    private val setVideoCategoryUseCase: SetVideoCategoryUseCase,
    private val getAudioOptionsSelectedUseCase: GetAudioOptionsSelectedUseCase,
    private val getSubtitleOptionsSelectedUseCase: GetSubtitleOptionsSelectedUseCase,
    private val getChannelIsPatchedUseCase: GetChannelIsPatchedUseCase,
    private val setAudioLanguageUseCase: SetAudioLanguageUseCase,
    private val setSubtitleLanguageUseCase: SetSubtitleLanguageUseCase,
    private val getDataSourceInterceptorUseCase: GetDataSourceInterceptorUseCase,
    private val sendAnalyticsPlayerEventUseCase: SendAnalyticsPlayerEventUseCase,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsPopupComponentEventUseCase: SendAnalyticsPopupComponentEventUseCase,
    private val logStartContentUseCase: LogStartContentUseCase,
    private val logStopContentUseCase: LogStopContentUseCase,
    private val logTrickPlayUseCase: LogTrickPlayUseCase,
    private val youboraTracker: OldYouboraTracker,
    private val firebasePlayerAnalytic: GetFirebasePlayerAnalyticUseCase,
    private val playerErrorNotificationV2: PlayerErrorNotificationV2,
    private val reloadAppMediator: ReloadAppMediator,
) : ViewModel() {

    // ---- Events to the fragment
    internal val eventsChannel = Channel<PlayerEvents>(Channel.UNLIMITED)
    // receiveAsFlow hands each event to a single collector, once. Events sent while nothing is
    // collecting wait in the unlimited buffer and arrive when collection resumes, so none are
    // dropped, but a late collector also gets old events.
    val events: Flow<PlayerEvents> = eventsChannel.receiveAsFlow()
    /** The player's errors as GetPlayerErrorCodeUseCase maps them (PRM codes, connection, downgrade). */
    val errorState: Flow<PlayerEvents> = getPlayerErrorCodeUseCase.errorState

    // With an unlimited channel, send does not suspend. This function is passed as a reference to
    // the source use case, so it can post events into the same channel.
    suspend fun sendEvents(event: PlayerEvents) {
        eventsChannel.send(event)
    }

    // ---- Content
    private val _currentContentPlaying = MutableLiveData<ContentModel?>()
    val currentContentPlaying: LiveData<ContentModel?> = _currentContentPlaying
    /** Posted by GetCurrentContentSourceUseCase once PRM gave the source (and, on the SDK path, concurrency allowed it). */
    val contentSource: LiveData<ContentSource> = getCurrentContentSourceUseCase.contentSource
    // Both are set from the navigation arguments in loadArgs. startWithBookmark is cleared before
    // a next episode, so that episode starts from 0, not from its bookmark.
    private var startWithBookmark = false
    private var deepLinkOnly = false
    var updateBookmark = false
        private set
    var updateDeepLink = false
        private set
    // In milliseconds, while the content's bookmark is in seconds: initContent multiplies by 1000,
    // so a bookmark of 90 gives 90000. It stays 0 for live TV and whenever no bookmark start was
    // asked for.
    var bookmarkPosition: Long = 0
        private set
    var contentFirstLoad = true
        private set
    var playbackPosition: Long = 0
        private set
    var currentWindow: Int = 0
        private set
    var playWhenReady: Boolean = true
        private set
    var currentElapsedTime: Int = 0
        private set
    // The JvmName keeps this property's setter from clashing on the JVM with setProgressTimeLiveTv
    // below, which has the same signature.
    @set:JvmName("progressTimeLiveTvValue")
    var progressTimeLiveTv: Int = 0
    var liveOffset: Long = 0
        private set
    var duration: Int? = null
    // Stays at this starting value until loadCurrentVideoTrack finds a format with a positive
    // frame rate.
    var videoFrameRate: Int = MIN_VIDEO_FRAME_RATE
        private set
    // Int.MAX_VALUE means no cap, so getMaxVideoBitrate returns whatever value it is given.
    private var maxVideoBitrate: Int = Int.MAX_VALUE
    var sendBookmarkFlag = false

    // ---- Player and overlay state
    private val _playerState = MutableLiveData(IDLE)
    val playerState: LiveData<Int> = _playerState
    // Never changed in place. updateOverlay posts a new copy each time, so observers receive every
    // change as a new value.
    private val _playerMetadataVisibilityModel = MutableLiveData(PlayerMetadataModel())
    val playerMetadataVisibilityModel: LiveData<PlayerMetadataModel> = _playerMetadataVisibilityModel
    private val _isZappingActive = MutableLiveData(false)
    val isZappingActive: LiveData<Boolean> = _isZappingActive
    private val _autoSeeking = MutableLiveData(false)
    val autoSeeking: LiveData<Boolean> = _autoSeeking
    // Signed seconds per tick: positive goes forward, negative goes back, and it is
    // PLAYER_DEFAULT_SPEED when not seeking. The ticking job reads it every second, so changing it
    // mid-seek changes the speed on the next tick.
    var currentSeekMultiplier: Int = PLAYER_DEFAULT_SPEED
        private set
    private val _showBackToLive = MutableLiveData(false)
    val showBackToLive: LiveData<Boolean> = _showBackToLive
    private val _channelLogoUrl = MutableLiveData("")
    val channelLogoUrl: LiveData<String> = _channelLogoUrl
    internal val _currentChannelNumber = MutableLiveData<Int>()
    val currentChannelNumber: LiveData<Int> = _currentChannelNumber
    private val _metadata = MutableLiveData("")
    val metadata: LiveData<String> = _metadata
    private val _rating = MutableLiveData("")
    val rating: LiveData<String> = _rating
    private val _tvTimeRange = MutableLiveData("")
    val tvTimeRange: LiveData<String> = _tvTimeRange

    // Focus of the overlay's buttons, as the layout reads them.
    private val _playHasFocus = MutableLiveData(false)
    val playHasFocus: LiveData<Boolean> = _playHasFocus
    private val _restartHasFocus = MutableLiveData(false)
    val restartHasFocus: LiveData<Boolean> = _restartHasFocus
    private val _nowTvHasFocus = MutableLiveData(false)
    val nowTvHasFocus: LiveData<Boolean> = _nowTvHasFocus
    private val _infoHasFocus = MutableLiveData(false)
    val infoHasFocus: LiveData<Boolean> = _infoHasFocus
    private val _audioSubsHasFocus = MutableLiveData(false)
    val audioSubsHasFocus: LiveData<Boolean> = _audioSubsHasFocus
    private val _emissionsHasFocus = MutableLiveData(false)
    val emissionsHasFocus: LiveData<Boolean> = _emissionsHasFocus
    private val _nextEpisodeHasFocus = MutableLiveData(false)
    val nextEpisodeHasFocus: LiveData<Boolean> = _nextEpisodeHasFocus
    private val _seekBarHasFocus = MutableLiveData(false)
    val seekBarHasFocus: LiveData<Boolean> = _seekBarHasFocus

    // ---- Binge and still watching
    internal val _bingeNextContent = MutableLiveData<ContentModel?>()
    val bingeNextContent: LiveData<ContentModel?> = _bingeNextContent
    internal val _btnNextEpisodeVisibility = MutableLiveData(false)
    val btnNextEpisodeVisibility: LiveData<Boolean> = _btnNextEpisodeVisibility
    private val _bingeWatchingOverlay = MutableLiveData(false)
    val bingeWatchingOverlay: LiveData<Boolean> = _bingeWatchingOverlay
    private val _stillWatchingOverlay = MutableLiveData(false)
    val stillWatchingOverlay: LiveData<Boolean> = _stillWatchingOverlay
    private val _watchingCredits = MutableLiveData(false)
    val watchingCredits: LiveData<Boolean> = _watchingCredits
    val bingeContentAvailable: Boolean
        get() = _bingeNextContent.value != null

    // ---- Skip component, recordings, popup, emissions
    internal var jumpPoint: ar.com.valrorel.androidtv.core.features.content.models.ContentModel.JumpPoints? = null
    private val _launchRecordingDialog = MutableLiveData<Event<Boolean>>()
    val launchRecordingDialog: LiveData<Event<Boolean>> = _launchRecordingDialog
    private val _popupComponent = MutableLiveData<PopupComponentInformation>()
    val popupComponent: LiveData<PopupComponentInformation> = _popupComponent
    internal val _emissionsButtonState = MutableStateFlow(EmissionsButtonState.UNFOCUS)
    val emissionsButtonState: StateFlow<EmissionsButtonState> = _emissionsButtonState
    // False until showEmissionsButton's lookup allows the button. showMetadataAndSetEvent counts
    // an appearance only while this is true.
    internal val _emissionsButtonShow = MutableStateFlow(false)
    val emissionsButtonShow: StateFlow<Boolean> = _emissionsButtonShow

    // ---- Channels for zapping
    var channelsModelList: List<ChannelModelEpgAtv> = listOf()
    // Index into channelsModelList. changeChannelTo keeps it inside the list with floorMod, and
    // setCurrentIndexForZapping sets it to 0 when the channel is not found.
    var currentChannelIndex = 0
    // The step of the last zap, exactly as changeChannelTo received it. Starts at 1.
    var direction = 1
    val channelNumber: Int
        get() = _currentChannelNumber.value ?: 0

    // ---- Audio and subtitles
    val languageOptions = mutableListOf<LanguageOption>()
    private val _audioSelected = MutableLiveData("")
    // The JvmName renames this property's getter so that getAudioSelected below can exist without
    // a clash. subSelected uses the same trick.
    @get:JvmName("audioSelectedLiveData")
    val audioSelected: LiveData<String> = _audioSelected
    private val _subSelected = MutableLiveData("")
    @get:JvmName("subSelectedLiveData")
    val subSelected: LiveData<String> = _subSelected
    // Rebuilt by initItem each time audio options arrive. The audio/subtitle dialog binds one
    // RecyclerItem per option.
    private val _recyclerAudioItems = MutableLiveData<List<RecyclerItem>>(listOf())
    val recyclerAudioItems: LiveData<List<RecyclerItem>> = _recyclerAudioItems
    private val _recyclerSubsItems = MutableLiveData<List<RecyclerItem>>(listOf())
    val recyclerSubsItems: LiveData<List<RecyclerItem>> = _recyclerSubsItems
    // Wrapped in an Event, so each caption restyle is handled once even when observers attach
    // again.
    private val _captionStyle = MutableLiveData<Event<Boolean>>()
    val captionStyle: LiveData<Event<Boolean>> = _captionStyle

    // Getter-style functions that return the same LiveData as the properties. The renamed property
    // getters are what leave these names free.
    fun getAudioSelected(): LiveData<String> = _audioSelected
    fun getSubSelected(): LiveData<String> = _subSelected

    /** Reads the navigation arguments once and hands the content on to the fragment. */
    fun loadArgs(args: PlayerFragmentArgs, loadContent: (ContentModel) -> Unit) {
        // Returns at once when content is already set, so a second call on the same view model
        // (for example, after the fragment's view is rebuilt) restarts nothing.
        if (_currentContentPlaying.value != null) return
        startWithBookmark = args.startWithBookmark
        deepLinkOnly = args.getDeepLinkOnly
        // The deep-link flag is copied to the source use case as well as kept here.
        updateDeepLink = args.getDeepLinkOnly
        getCurrentContentSourceUseCase.updateDeepLink = deepLinkOnly
        // A channel given by id (the last channel, zapping) or by number (number keys) is tuned from the channel list.
        if (args.channelID.isNotEmpty() || args.channelNumber > 0) {
            // maxOf turns a negative channel number into 0. The last argument is null here, where
            // tuneInChannel passes the current channel number, because nothing is playing yet.
            viewModelScope.launch { TuneInChannelAction(args.channelID, this@PlayerViewModel, maxOf(args.channelNumber, 0L), null).execute() }
        } else loadContent(args.contentModel)
    }

    fun isRestrictedContent(parentalLevel: ContentModel.ParentalLevel): Boolean =
        parentalControlManager.isRestrictedContentLegacy(parentalLevel)

    /** Makes [content] current and asks for its source; its bookmark is where VOD starts when the screen asked for it. */
    fun initContent(content: ContentModel) {
        // Set first, because the steps below (setCurrentIndexForZapping in particular) read the
        // current content.
        _currentContentPlaying.value = content
        bookmarkPosition = if (startWithBookmark && !content.isLiveTV) content.bookmarkPosition * 1000L else 0L
        playbackPosition = 0
        currentWindow = 0
        updateBookmark = !content.isLiveTV
        // The logo is the prefix plus suffix of the channel's first image, or an empty string when
        // the channel has no images.
        _channelLogoUrl.value = content.tvChannel.images.firstOrNull()?.let { it.prefix + it.suffix } ?: ""
        // Zapping goes on from the channel that plays, however it was tuned.
        if (content.isLiveTV) _currentChannelNumber.value = content.tvChannel.number.also { setCurrentIndexForZapping() }
        // Uses the season and episode title when both numbers are positive; otherwise the plain
        // title.
        _metadata.value = buildSeriesTitle(content).ifEmpty { content.title }
        _rating.value = content.parentalLevel.rating
        // A live programme shows its start and end as HH:mm. For anything else the range is
        // cleared.
        _tvTimeRange.value = if (content.isLiveTV) timeRange(content.startTime, content.endTime) else ""
        // The previous content's binge pick and next-episode button are cleared so they cannot
        // carry over. setBingeContent looks up the new ones.
        _bingeNextContent.value = null
        _btnNextEpisodeVisibility.value = false
        // Called last, after every field is reset, so the source result finds the new state
        // already in place.
        getContentSource(content)
    }

    /** The content passed the parental check: it starts. */
    fun initContentAfterValidation(content: ContentModel) {
        initContent(content)
    }

    fun initEmission(content: ContentModel) {
        // Marking the source type as TV_SCHEDULE also makes showEmissionsButton,
        // setContentTypeAndCategory and the analytics type treat this emission as a past
        // programme.
        content.typeContentSource = "TV_SCHEDULE"
        initContentAfterValidation(content)
    }

    /**
     * Asks PRM for the content's source (channel, schedule, trailer or the VOD resource) through
     * GetCurrentContentSourceUseCase: it registers PRM when needed, starts the concurrency check and
     * maps a refusal to its error event.
     */
    fun getContentSource(content: ContentModel) {
        // The state stays as it is (IDLE on the first start): PlayerFragment.initPlayer asks again
        // only for a player that had already started.
        viewModelScope.launch {
            // Runs in viewModelScope, so clearing the view model cancels a request that is still
            // running. The function reference lets the use case post events into the channel the
            // fragment reads.
            getCurrentContentSourceUseCase(content, playerStateSetter(this@PlayerViewModel), ::sendEvents)
        }
    }

    /** A DASH, HLS or progressive source for the stream that PRM gave. */
    fun getMediaSource(source: ContentSource, player: ExoPlayer?): MediaSource {
        // HLS is checked first, so a URL containing .m3u8 with protocol DASH is treated as HLS.
        // When neither matches, the mime type is null and ExoPlayer infers the type from the URI.
        val mimeType = when {
            source.protocol.equals(HLS_PROTOCOL, true) || source.contentUrl.contains(".m3u8") -> MimeTypes.APPLICATION_M3U8
            source.contentUrl.contains(".mpd") || source.protocol.equals("DASH", true) -> MimeTypes.APPLICATION_MPD
            else -> null
        }
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(source.contentUrl))
            .setMimeType(mimeType)
            .build()
        // Loaded over OkHttp with the CDN's headers; the edge that answers goes to Youbora. HTTP
        // failures are retried for a minute (PlayerLoadErrorPolicy) before the player's error.
        return DefaultMediaSourceFactory(getDataSourceInterceptorUseCase())
            .setLoadErrorHandlingPolicy(PlayerLoadErrorPolicy())
            .createMediaSource(mediaItem)
    }

    // Both minimum and maximum must be positive. If either is 0, there is no extra buffer.
    fun contentNeedsExtraBuffer(contentId: String): Boolean = getExtraBuffer(contentId).let { it.min > 0 && it.max > 0 }

    fun getExtraBuffer(contentId: String): ExtraBufferConfig = ExtraBufferConfig()

    fun contentIsLowLatency(contentId: String): Boolean = getLowLatencyPlayerConfig().enabled

    fun getLowLatencyPlayerConfig(): LowLatencyPlayerConfig = LowLatencyPlayerConfig()

    fun contentLoaded() {
        setPlayerState(PLAYING)
    }

    fun reloadChannel() {
        // Asks for a fresh source for the same content without resetting positions, overlay text
        // or binge state the way initContent does. Does nothing when no content is set.
        _currentContentPlaying.value?.let { getContentSource(it) }
    }

    // ---- Player state
    fun setPlayerState(state: Int) {
        // Sets LiveData.value, which must happen on the main thread. Callers on other threads have
        // to switch to the main dispatcher first.
        _playerState.value = state
    }

    fun resetErrorState() {
        // Resets both this view model's state and the use case's shared error state, so errorState
        // collectors also see NoError.
        _playerState.value = IDLE
        getPlayerErrorCodeUseCase.setErrorState(PlayerEvents.NoError)
    }

    fun setContentFirstLoad(value: Boolean) {
        contentFirstLoad = value
    }

    fun setPlayWhenReady(value: Boolean) {
        playWhenReady = value
    }

    fun setPlaybackPosition(value: Long) {
        playbackPosition = value
    }

    fun setCurrentWindow(value: Int) {
        currentWindow = value
    }

    fun setCurrentElapsedTime(value: Int) {
        currentElapsedTime = value
    }

    fun setProgressTimeLiveTv(value: Int) {
        progressTimeLiveTv = value
    }

    fun setZappingState(value: Boolean) {
        _isZappingActive.value = value
    }

    // Clears the positions kept for resuming the player, so the next start does not reuse them.
    fun setTuneOut() {
        playbackPosition = 0
        currentWindow = 0
        progressTimeLiveTv = 0
    }

    // Stops seeking by flag only. A running seek job notices the flag on its next tick and ends.
    fun releaseUIPlayer() {
        _autoSeeking.value = false
        currentSeekMultiplier = PLAYER_DEFAULT_SPEED
    }

    fun showPlayerError(errorCode: Int) {
        // The state is set before the error code is mapped, so observers see ERROR before the
        // error event arrives.
        setPlayerState(ERROR)
        viewModelScope.launch { getPlayerErrorCodeUseCase.showPlayerError(errorCode) }
    }

    fun logErrorPlayer(error: PlaybackException) {
        // Only writes the error code name and message to the log; no state changes.
        android.util.Log.e("PlayerViewModel", "${error.errorCodeName}: ${error.message}")
    }

    /** The downgrade error, as the detail's: "Actualizá tu plan" (PACKS_UPDATE), whose button reloads the app. */
    suspend fun playerShowDowngradeError(activity: FragmentActivity) {
        // The lambda is the action for the error's button: it reloads the app through the
        // mediator.
        playerErrorNotificationV2.playerShowError(activity, PlayErrorState.PACKS_UPDATE) {
            reloadAppMediator.reloadApp()
        }
    }

    // False when no content is set.
    fun isLiveTvTypeCurrent(): Boolean = _currentContentPlaying.value?.isLiveTV == true

    val isTrailer: Boolean
        get() = _currentContentPlaying.value?.contentType == CONTENT_TYPE_TRAILER

    // A series is recognised either by a non-empty series id or by the VOD series flag.
    fun isSerie(content: ContentModel): Boolean = content.seriesId.isNotEmpty() || content.isVodSeries

    // A movie is anything that is not live, not a series and not a trailer by contentType.
    fun isMovie(content: ContentModel): Boolean = !content.isLiveTV && !isSerie(content) && content.contentType != CONTENT_TYPE_TRAILER

    // Season 2, episode 5, title Pilot gives "T2 E5 Pilot". With an empty episode title, trim
    // leaves "T2 E5". If either number is 0, the result is an empty string.
    fun buildSeriesTitle(content: ContentModel): String =
        if (content.seasonNumber > 0 && content.episodeNumber > 0)
            "T${content.seasonNumber} E${content.episodeNumber} ${content.episodeTitle}".trim()
        else ""

    private fun timeRange(start: Long, end: Long): String {
        // start and end are epoch milliseconds, formatted in the device's default time zone, for
        // example "20:00 - 21:30".
        val format = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
        return "${format.format(java.util.Date(start))} - ${format.format(java.util.Date(end))}"
    }

    // ---- Overlay
    private fun updateOverlay(change: PlayerMetadataModel.() -> Unit) {
        // Copies before applying, so the model observers already hold is never changed under them.
        // A null current value starts from a default model.
        _playerMetadataVisibilityModel.value = (_playerMetadataVisibilityModel.value ?: PlayerMetadataModel()).copy().apply(change)
    }

    fun hideOverlay() {
        // Only these flags are turned off. The skip component, popup, duration, rating, mini logo
        // and dummy-focus flags keep their values.
        updateOverlay {
            isOverlayVisible = false
            isMetadataVisible = false
            isTrickModesVisible = false
            isProgressBarVisible = false
            isElapsedTimeVisible = false
            isDescriptionVisible = false
            isYouAreWatchingTextVisible = false
            isChannelNumberVisible = false
            isTvTimeVisible = false
        }
        // Focus goes back to the player's dummy view, which takes the remote's keys.
        viewModelScope.launch { eventsChannel.send(PlayerEvents.RequestDummyFocus) }
    }

    /** Shows the metadata and trick modes, and has the fragment hide them after 4 s. */
    fun showMetadataAndSetEvent() {
        // Read once so every flag below agrees on live or not. VOD shows elapsed time and
        // duration; live shows the channel number, mini logo and time range.
        val live = isLiveTvTypeCurrent()
        updateOverlay {
            isOverlayVisible = true
            isMetadataVisible = true
            isTrickModesVisible = true
            isProgressBarVisible = true
            isElapsedTimeVisible = !live
            isDurationVisible = !live
            isRatingVisible = true
            isChannelNumberVisible = live
            isChannelMiniLogoVisible = live
            isTvTimeVisible = live
            isDummyFocusable = false
        }
        viewModelScope.launch {
            // Each time the overlay shows the emissions button counts as one of its appearances.
            if (_emissionsButtonShow.value) emissionButtonAppearancesUseCase().subscribeAndroid().collect(ShowMetadataCollector(this@PlayerViewModel))
            eventsChannel.send(PlayerEvents.RequestPlayButtonFocus)
            eventsChannel.send(PlayerEvents.StartHideTrickModesTimer())
        }
    }

    /** The first overlay of a content: what is watching, with its description. */
    fun openingMetadataOverlay() {
        // Unlike showMetadataAndSetEvent, this leaves trick modes and the progress bar as they
        // were and requests no focus.
        updateOverlay {
            isOverlayVisible = true
            isMetadataVisible = true
            isYouAreWatchingTextVisible = true
            isDescriptionVisible = true
        }
        viewModelScope.launch { eventsChannel.send(PlayerEvents.StartHideTrickModesTimer()) }
    }

    fun setDummyFocusable(value: Boolean) {
        updateOverlay { isDummyFocusable = value }
    }

    // ---- Focus callbacks of player_overlay
    fun onFocusPlayChange(hasFocus: Boolean) { _playHasFocus.value = hasFocus }
    fun onFocusRestartChange(hasFocus: Boolean) { _restartHasFocus.value = hasFocus }
    fun onFocusNowTvChange(hasFocus: Boolean) { _nowTvHasFocus.value = hasFocus }
    fun onFocusInfoChange(hasFocus: Boolean) { _infoHasFocus.value = hasFocus }
    fun onFocusAudioSubsChange(hasFocus: Boolean) { _audioSubsHasFocus.value = hasFocus }
    fun onFocusEmissionsChange(hasFocus: Boolean) { _emissionsHasFocus.value = hasFocus }
    fun onFocusNextEpisode(hasFocus: Boolean) { _nextEpisodeHasFocus.value = hasFocus }
    fun onFocusSeekBar(hasFocus: Boolean) { _seekBarHasFocus.value = hasFocus }

    fun clearAudioSubsFocus() {
        _audioSubsHasFocus.value = false
    }

    fun emissionsButtonChangeFocus(hasFocus: Boolean) {
        _emissionsButtonState.value = if (hasFocus) EmissionsButtonState.FOCUS else EmissionsButtonState.UNFOCUS
    }

    // ---- Clicks of player_overlay
    fun backToLivePosition() {
        // The live-progress counter returns to 0 along with hiding the button. The fragment moves
        // the player when it receives BackToLive.
        _showBackToLive.value = false
        progressTimeLiveTv = 0
        viewModelScope.launch { eventsChannel.send(PlayerEvents.BackToLive) }
    }

    fun restartPlayer() {
        viewModelScope.launch { eventsChannel.send(PlayerEvents.RestartPlayer) }
    }

    fun navigateAudioSubsDialog() {
        viewModelScope.launch { eventsChannel.send(PlayerEvents.AudioSubsDialog) }
    }

    /** The emissions that were loaded for the current season, newest first, as the menu lists them. */
    val emissions: List<Emission>
        get() {
            // The formatters are built, and getEmissionsUseCase is called, on every read of this
            // property. The date looks like dd/MM and the time like "20:00 a 21:30".
            val day = java.text.SimpleDateFormat("dd/MM", java.util.Locale.getDefault())
            val hour = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
            // Sorted newest first by startTime. sortedByDescending is stable, so emissions with
            // the same start keep their order.
            return getEmissionsUseCase().sortedByDescending { it.startTime }.map {
                Emission(day.format(java.util.Date(it.startTime)), "${hour.format(java.util.Date(it.startTime))} a ${hour.format(java.util.Date(it.endTime))}", it)
            }
        }

    fun navigateEmissionsDialog(context: android.content.Context) {
        // Hiding the overlay also asks for dummy focus, and that request is sent before the dialog
        // event.
        hideOverlay()
        viewModelScope.launch {
            // collect suspends until the interaction flow ends, so the dialog event is sent only
            // afterwards, with the list built at that moment.
            emissionButtonInteractionUseCase().subscribeAndroid().collect(CallEmissionCollector)
            eventsChannel.send(PlayerEvents.EmissionsDialog(emissions))
        }
    }

    fun navigateToDip() {
        viewModelScope.launch { eventsChannel.send(PlayerEvents.NavigateToEpg) }
    }

    fun navigateToDipFromMovie() {
        // Uses the binge's next content when there is one, otherwise what is playing. With
        // neither, nothing is sent.
        val next = _bingeNextContent.value ?: _currentContentPlaying.value ?: return
        viewModelScope.launch {
            eventsChannel.send(PlayerEvents.NavigateToDipBingeMoreInfo(next.id, next.contentType, next.uri, false))
        }
    }

    fun goToNextEpisode() {
        purchaseAndLoadNextEpisode()
    }

    fun skipComponentPressed() {
        // Without a jump point, pressing the button does nothing.
        val jump = jumpPoint ?: return
        hideSkipIntroBtn()
        hideOverlay()
        // The seek is relative to the elapsed time: it lands on jumpTo.
        viewModelScope.launch { eventsChannel.send(PlayerEvents.StartSeeking(jump.jumpTo - currentElapsedTime, showFrame = true)) }
    }

    // ---- Live position
    /** Live is behind by more than [LIVE_TV_MAX_OFFSET] seconds: the back-to-live button shows. */
    fun checkBackToLive(progressTime: Int, secondsSinceStart: Int) {
        // Example: 600 s since the start and progress 590 give an offset of 10, over 3, so the
        // button shows. Progress 598 gives 2 and hides it.
        liveOffset = (secondsSinceStart - progressTime).toLong()
        _showBackToLive.value = liveOffset > LIVE_TV_MAX_OFFSET
    }

    /** The live programme ended: what the channel airs now becomes the content. */
    fun updateLiveContent() {
        // Needs the channel id of what is playing; without content, nothing is asked.
        val channelId = _currentContentPlaying.value?.channelId ?: return
        viewModelScope.launch {
            // Asks for what airs from now to 10 s from now. catch swallows errors, so a failed
            // lookup leaves the current content unchanged.
            getChannelContentUseCase(channelId, java.util.Date().time, java.util.Date().time + 10000)
                .catch { }
                .collect(UpdateLiveContentCollector(this@PlayerViewModel))
        }
    }

    // ---- Trick modes
    fun disableAutoSeeking() {
        // Like releaseUIPlayer, this does not cancel the seek job; the job ends on its next tick
        // when it sees the flag off.
        _autoSeeking.value = false
        currentSeekMultiplier = PLAYER_DEFAULT_SPEED
    }

    /** Progress that a VOD seek of [seekMultiplier] seconds reaches, within the bar's [max]. */
    fun getCurrentVODSeekProgress(max: Int, seekMultiplier: Int): Int =
        (currentElapsedTime + seekMultiplier).coerceIn(0, max)

    // Returns the lower of the two values. While no cap is known, it returns current unchanged.
    fun getMaxVideoBitrate(current: Int): Int = minOf(current, maxVideoBitrate)

    /** The first video track's frame rate pins the rate while seeking; its lowest bitrate caps it. */
    fun loadCurrentVideoTrack(trackGroup: TrackGroup) {
        // Every format in the group, in track order.
        val formats = (0 until trackGroup.length).map { trackGroup.getFormat(it) }
        // The first format with a positive rate wins. toInt truncates, so 29.97 becomes 29 and
        // 59.94 becomes 59.
        formats.firstOrNull { it.frameRate > 0 }?.let { videoFrameRate = it.frameRate.toInt() }
        // The lowest positive bitrate becomes the cap. Bitrates that are not positive count as
        // unknown and are skipped; if none is positive, the previous cap stays.
        formats.mapNotNull { it.bitrate.takeIf { bitrate -> bitrate > 0 } }.minOrNull()?.let { maxVideoBitrate = it }
    }

    /** Trick-mode keys: LEFT/RIGHT step the speed up to [PLAYER_MAX_FF_SPEED]; CENTER plays/pauses. */
    fun setOnKeyTrickModeLogic(keyCode: Int, event: KeyEvent, isPlayButton: Boolean, focusRequester: FocusRequester? = null): Boolean {
        // Only key-down events (repeats included) go on. Anything else returns false, unconsumed.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        // Every key-down restarts the hide timer, even keys this method leaves unconsumed.
        viewModelScope.launch { eventsChannel.send(PlayerEvents.StartHideTrickModesTimer()) }
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                // The key is consumed only on the play button. Elsewhere false lets the focused
                // view handle it.
                if (isPlayButton) playPause()
                isPlayButton
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Moves focus up but returns false, so the key still goes on to the default
                // handling.
                focusRequester?.requestFocus()
                false
            }
            else -> false
        }
    }

    /** Seek bar keys: each press doubles the speed (2 … 32) in its direction; CENTER plays on from where the seek got to. */
    fun setOnKeyProgressBarLogic(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val sign = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> 1
            KeyEvent.KEYCODE_DPAD_LEFT -> -1
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                // Without auto seeking, CENTER is not consumed, so the focused view's own click
                // handles it. While seeking, CENTER only stops the seek and restarts the timer.
                if (_autoSeeking.value != true) return false
                disableAutoSeeking()
                viewModelScope.launch { eventsChannel.send(PlayerEvents.StartHideTrickModesTimer()) }
                return true
            }
            else -> return false
        }
        // Only RIGHT and LEFT reach this line.
        startSeeking(sign)
        return true
    }

    private var seekJob: Job? = null

    private fun startSeeking(sign: Int) {
        // The speed ignores direction: each press in either direction doubles it, and the pressed
        // key's sign is applied afterwards.
        val speed = kotlin.math.abs(currentSeekMultiplier)
        // Not seeking, or below 2: the speed starts at 2. While seeking, 2 goes to 4, 8, 16, 32,
        // then stays at 32. A LEFT press while going forward at 8 gives -16.
        val next = if (_autoSeeking.value != true || speed < PLAYER_MANUAL_FF_SPEED) PLAYER_MANUAL_FF_SPEED
        else (speed * 2).coerceAtMost(PLAYER_MAX_FF_SPEED)
        currentSeekMultiplier = next * sign
        // Read before the flag is set to true, so only the first press (when seeking was off)
        // starts the ticking job.
        val seeking = _autoSeeking.value == true
        _autoSeeking.value = true
        viewModelScope.launch {
            // The hide timer stops while seeking. The first step moves the bar at once; the job
            // then repeats the step every second, showing a frame each time.
            eventsChannel.send(PlayerEvents.StopHideTrickModesTimer)
            eventsChannel.send(PlayerEvents.StartSeeking(currentSeekMultiplier, moveSeekProgress = true))
        }
        // While auto seeking, the player moves by the speed's seconds each second (32X: 32 s a second).
        if (!seeking) seekJob?.cancel()
        if (!seeking) seekJob = viewModelScope.launch {
            while (true) {
                // The flag is checked after each one-second wait. The loop ends on the first tick
                // after seeking turns off, or when viewModelScope is cancelled.
                delay(SECOND_IN_MS.toLong())
                if (_autoSeeking.value != true) break
                eventsChannel.send(PlayerEvents.StartSeeking(currentSeekMultiplier, showFrame = true, moveSeekProgress = true))
            }
        }
    }

    /** The dummy view (overlay hidden): up/down zap on live TV, center shows the overlay, back leaves. */
    fun setOnKeyDummyFocusLogic(keyCode: Int, event: KeyEvent): Boolean {
        // Returns false at once. The handler runs later in a coroutine, so the key is never
        // consumed here and always goes on to other handlers.
        viewModelScope.launch { KeyDummyFocusHandler(event, this@PlayerViewModel, keyCode).invoke() }
        return false
    }

    /** Remote-control media keys: play/pause, fast forward and rewind. */
    fun setOnMediaRcuKeys(keyEvent: KeyEvent) {
        // Key-down only; key-up events are ignored.
        if (keyEvent.action != KeyEvent.ACTION_DOWN) return
        when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> playPause()
            KeyEvent.KEYCODE_MEDIA_PLAY -> viewModelScope.launch { eventsChannel.send(PlayerEvents.PlayVideo) }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> viewModelScope.launch { eventsChannel.send(PlayerEvents.PauseVideo) }
            // Fast forward is ignored on live TV; rewind works on live and VOD alike.
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> if (!isLiveTvTypeCurrent()) startSeeking(1)
            KeyEvent.KEYCODE_MEDIA_REWIND -> startSeeking(-1)
        }
    }

    private fun playPause() {
        viewModelScope.launch {
            // Only PAUSE toggles to play; any other state, IDLE and ERROR included, sends pause.
            // The state is read when the coroutine runs.
            eventsChannel.send(if (_playerState.value == PAUSE) PlayerEvents.PlayVideo else PlayerEvents.PauseVideo)
        }
    }

    // ---- Skip component
    /** The skip button's text for the jump point at [position], or null when none applies. */
    suspend fun updateJumpPoints(position: Int): Int? {
        // No content means no button.
        val content = _currentContentPlaying.value ?: return null
        // The action receives this view model and the position, and jumpPoint is read right after
        // it runs.
        UpdateJumpPointsAction(content.jumpPoints, this, position).execute()
        // Intro, resume and ad jump points map to their button texts. Any other type, or no jump
        // point at all, gives null.
        return when (jumpPoint?.typeName) {
            GetJumpPointUseCase.SKIP_INTRO -> R.string.skip_intro_btn_text
            GetJumpPointUseCase.SKIP_RESUME -> R.string.skip_resume_btn_text
            GetJumpPointUseCase.SKIP_AD -> R.string.skip_ad_btn_text
            else -> null
        }
    }

    fun isBtnSkipComponentVisible(visible: Boolean) {
        updateOverlay { isSkipComponentVisible = visible }
    }

    /**
     * Within the jump point a hidden overlay shows for the skip button alone (the overlay's root
     * holds it; trick modes and metadata stay hidden), and the button takes the focus.
     */
    fun checkSkipComponentOverlayVisibility(currentTimeSec: Int) {
        val jump = jumpPoint ?: return
        // The window includes jumpFrom and excludes jumpTo: with 30 to 95, second 30 shows the
        // overlay and second 95 does not. An overlay that is already visible is left alone.
        if (currentTimeSec >= jump.jumpFrom && currentTimeSec < jump.jumpTo && _playerMetadataVisibilityModel.value?.isOverlayVisible != true) {
            updateOverlay { isOverlayVisible = true }
            viewModelScope.launch { eventsChannel.send(PlayerEvents.RequestSkipComponentFocus) }
        }
    }

    /** An overlay shown for the skip button alone hides with it (the focus goes back to the player). */
    fun hideSkipIntroBtn() {
        val model = _playerMetadataVisibilityModel.value
        // The overlay is hidden only when it was shown for the skip button alone: skip visible,
        // overlay visible, trick modes and metadata hidden.
        if (model != null && model.isSkipComponentVisible && model.isOverlayVisible && !model.isTrickModesVisible && !model.isMetadataVisible) hideOverlay()
        // Runs after hideOverlay, so the skip flag is cleared on the model hideOverlay just
        // posted.
        updateOverlay { isSkipComponentVisible = false }
    }

    // ---- Bookmarks and exit
    /** Saves the VOD position (seconds) as the content's bookmark. */
    fun saveBookMark(scope: kotlinx.coroutines.CoroutineScope = viewModelScope) {
        val content = _currentContentPlaying.value ?: return
        if (content.isLiveTV) return
        // A trailer (the detail marks it in typeContentSource) keeps no bookmark.
        val id = if (content.typeContentSource == CONTENT_TYPE_TRAILER) return else content.id
        // Captured now, so the launched save stores the position at the time of the call.
        val mark = currentElapsedTime
        // Defaults to viewModelScope. Once the view model is cleared, that scope is cancelled and
        // launches nothing, so a save at that point needs another scope from the caller.
        scope.launch { setBookMarkUseCase(id, content.contentType, mark) }
    }

    fun uriDeepLink(): String = getCurrentContentSourceUseCase.uriDeepLink

    /** A live channel left is kept as the last channel, for the LAST_CHANNEL key. */
    fun lastChannel() {
        val content = _currentContentPlaying.value ?: return
        // Only live content is saved, by its channel id.
        if (content.isLiveTV) lastChannelRepository.saveLastChannel(content.channelId)
    }

    /** Leaving the player ends its PRM concurrency session, in the mode that started it. */
    fun stopConcurrencyCheck() {
        viewModelScope.launch {
            // catch swallows errors, so a failed stop leaves nothing for the screen to handle.
            concurrencyCheckStopUseCase(getCurrentContentSourceUseCase.useSdkInConcurrencyStart)
                .catch { }
                .collect(StopConcurrencyCheckCollector)
        }
    }

    // ---- Zapping
    suspend fun getChannels() {
        // Each result gets a new ChannelsCollector built around this view model.
        getChannelsUseCase(arrayListOf()).collect { ChannelsCollector(this).emit(it) }
    }

    fun setCurrentIndexForZapping() {
        val id = _currentContentPlaying.value?.channelId ?: return
        // A channel that is not found gives -1, which becomes 0, so zapping then starts from the
        // first channel.
        currentChannelIndex = channelsModelList.indexOfFirst { it.contentChannel.id == id }.coerceAtLeast(0)
    }

    /** Zaps [step] channels up or down the channel list. */
    fun changeChannelTo(step: Int) {
        viewModelScope.launch {
            // The list loads on the first zap. If it is still empty afterwards, the zap does
            // nothing.
            if (channelsModelList.isEmpty()) getChannels()
            if (channelsModelList.isEmpty()) return@launch
            direction = step
            // floorMod wraps in both directions: with 50 channels, index 0 and step -1 gives 49,
            // and index 49 and step +1 gives 0.
            currentChannelIndex = Math.floorMod(currentChannelIndex + step, channelsModelList.size)
            changeChannel(channelsModelList[currentChannelIndex].contentChannel)
        }
    }

    /** The channel being zapped to is the current content's channel from now on. */
    fun setChannelIdForCurrentContent(channelId: String) {
        // Changes the model in place, so currentContentPlaying observers are not notified.
        _currentContentPlaying.value?.channelId = channelId
    }

    /** Tunes the channel closest to [channelNumber] (number keys, the popup's "watch live"). */
    fun tuneInChannel(channelNumber: Long) {
        viewModelScope.launch {
            val current = _currentContentPlaying.value
            // Without content, the channel id passed is empty.
            TuneInChannelAction(current?.channelId ?: "", this@PlayerViewModel, channelNumber, _currentChannelNumber.value?.toLong()).execute()
        }
    }

    // ---- Binge
    /**
     * Shows or hides the binge overlay; given the content that starts, asks what plays after it
     * (the next episode, or a film for the detail's "more info").
     */
    @JvmOverloads
    fun setBingeContent(visible: Boolean = false, content: ContentModel? = null) {
        // The overlay flag is set first, even when no lookup follows. No content, live TV and
        // trailers stop right after it.
        _bingeWatchingOverlay.value = visible
        if (content == null || content.isLiveTV || content.contentType == CONTENT_TYPE_TRAILER) return
        viewModelScope.launch {
            // catch swallows errors, so a failed lookup leaves the binge state as it was.
            bingeRepository.getBinge(content.id).catch { }
                .collect(BingeContentCollector(isSerie(content), content, this@PlayerViewModel))
        }
    }

    fun setValueStillWatching(value: Boolean) {
        _stillWatchingOverlay.value = value
    }

    fun loadNextEpisode(content: ContentModel) {
        // The current episode's bookmark is saved before the switch, and startWithBookmark is
        // cleared so the next episode starts from 0.
        saveBookMark()
        content.typeContentSource = "ASSET"
        startWithBookmark = false
        viewModelScope.launch { eventsChannel.send(PlayerEvents.LoadNewContent(content)) }
    }

    /** The next episode is purchased (what is free or included is granted), then loaded. */
    fun purchaseAndLoadNextEpisode() {
        // The overlay closes before anything else, even when there is no next content.
        _bingeWatchingOverlay.value = false
        val next = _bingeNextContent.value ?: return
        saveBookMark()
        startWithBookmark = false
        viewModelScope.launch {
            // Null results are dropped, and an exception becomes a failed Either, so
            // NextEpisodeHandler receives failures in the same form as the use case's own.
            purchaseContentUseCase(next.id, next.resourceId, next.contentType, next.price, next.uri)
                .filterNotNull()
                .catch { emit(Either.fail(ErrorNetwork(cause = it))) }
                .collect { NextEpisodeHandler(this@PlayerViewModel, next)(it) }
        }
    }

    fun bingeCatchUp() {
        // Only live content updates; for anything else this does nothing.
        _currentContentPlaying.value?.let { content ->
            if (content.isLiveTV) updateLiveContent()
        }
    }

    // ---- Emissions and popups
    /** A past programme (TV_SCHEDULE) shows the emissions button when its channel has emissions. */
    fun showEmissionsButton(content: ContentModel) {
        // Either the source type or the content type can mark a past programme. Otherwise the
        // button hides at once, with no lookup.
        if (content.typeContentSource != "TV_SCHEDULE" && content.contentType != "TV_SCHEDULE") {
            _emissionsButtonShow.value = false
            return
        }
        viewModelScope.launch {
            showEmissionsUseCase(content.channelId).subscribeAndroid()
                .collect(EmissionsButtonCollector(this@PlayerViewModel, content))
        }
    }

    fun needToShowEmissionTooltip(): Flow<Either<Boolean, ErrorNetwork>> =
        needShowEmissionTooltipUseCase().subscribeAndroid()

    private var popupJob: Job? = null

    /** The popup of a special transmission, while a past programme plays. */
    fun loadPopup() {
        val content = _currentContentPlaying.value ?: return
        // A request still running for earlier content is cancelled, so only one popup job runs at
        // a time.
        popupJob?.cancel()
        popupJob = viewModelScope.launch {
            // Uses the source type when it is set, otherwise the content type.
            redirectComponentUseCase(
                content.typeContentSource.ifBlank { content.contentType },
                ChannelNumberProvider(this@PlayerViewModel),
                PopupHider(this@PlayerViewModel),
                PopupShower(this@PlayerViewModel),
            )
        }
    }

    fun showPopupComponent(information: PopupComponentInformation) {
        _popupComponent.value = information
        updateOverlay { isPopupComponentVisible = true }
    }

    fun hidePopupComponent() {
        // Posts an empty PopupComponentInformation rather than null, so observers always get a
        // value.
        _popupComponent.value = PopupComponentInformation()
        updateOverlay { isPopupComponentVisible = false }
    }

    // ---- Analytics (Google Analytics through the app's analytics repository)
    /** Audio and subtitle defaults are kept by live or VOD and by group: live by channel, VOD by genre. */
    fun setContentTypeAndCategory() {
        val content = _currentContentPlaying.value ?: return
        // Past programmes count as live here.
        val live = content.isLiveTV || content.typeContentSource == "TV_SCHEDULE"
        setVideoTypeUseCase(if (live) "live" else "vod")
        // Live content is grouped by channel id, VOD by genre.
        setVideoCategoryUseCase(if (live) content.channelId else content.genre)
    }
    /** The player was built anew: Youbora's last tracking is attached to it. */
    fun setTrackYoubora() = youboraTracker.resendTrack()
    fun logScreenView() {
        sendAnalyticsPageViewUseCase(SendAnalyticsPlayerEventUseCase.ANALYTICS_TAG)
    }
    fun sendAnalyticsStartEvent() {}
    fun sendAnalyticsBackEvent() {
        sendAnalyticsPlayerEventUseCase("Action" to "Back")
    }
    fun sendAnalyticsRestartEvent() {
        sendAnalyticsPlayerEventUseCase("Action" to "Restart")
    }
    fun sendAnalyticsPopupComponentEvent(action: String, popupName: String) {
        sendAnalyticsPopupComponentEventUseCase("Action" to action, "Popup" to popupName)
    }
    fun sendAnalyticsChangeAudioEvent(label: String) {
        sendAnalyticsPlayerEventUseCase("Audio" to label, isFirst = true)
    }
    fun sendAnalyticsChangeSubtitleEvent(label: String) {
        sendAnalyticsPlayerEventUseCase("Subtitles" to label, isFirst = true)
    }
    // Redshift's start, stop and trick-play events of what plays.
    fun sendTableauStartEvent() {
        val content = _currentContentPlaying.value ?: return
        // The start, stop and trick-play logs all return early without content.
        logStartContentUseCase(content.channelId, content.id, content.resourceId, analyticsObjectType(content))
    }
    fun sendTableauStopEvent() {
        val content = _currentContentPlaying.value ?: return
        logStopContentUseCase(content.channelId, content.id, content.resourceId, analyticsObjectType(content))
    }
    fun sendTableauTrickPlayEvent(event: EventsAnalyticsTrickplay) {
        val content = _currentContentPlaying.value ?: return
        logTrickPlayUseCase(content.resourceId, analyticsObjectType(content), event)
    }
    private fun analyticsObjectType(content: ContentModel) = when {
        // Checked in order: live first (restart or plain channel), then a TV_SCHEDULE source, then
        // the trailer type, and otherwise VOD.
        content.isLiveTV -> if (content.isRestartedTv) EventsAnalyticsObjectType.RESTART_TV else EventsAnalyticsObjectType.LIVE_CHANNEL
        content.typeContentSource == "TV_SCHEDULE" -> EventsAnalyticsObjectType.REVERSE_EPG
        content.contentType == CONTENT_TYPE_TRAILER -> EventsAnalyticsObjectType.TRAILER
        else -> EventsAnalyticsObjectType.VOD
    }
    fun logBingePlayUseCase() = firebasePlayerAnalytic.logBingePlayUseCase()
    fun logBingeAutoplayUseCase() = firebasePlayerAnalytic.logBingeAutoplayUseCase()

    // ---- Audio and subtitles
    fun resetLanguageOptions() {
        languageOptions.clear()
    }

    /** (language, index) pairs of the stream's audio tracks; the account's language is selected. */
    fun initAudio(tracks: List<Pair<String, String>>) {
        // Read before launching. Without content, an empty channel id is checked.
        val patched = getChannelIsPatchedUseCase(_currentContentPlaying.value?.channelId.orEmpty())
        viewModelScope.launch {
            getAudioOptionsSelectedUseCase(tracks, patched).subscribeAndroid().collect(AudioCollector(this@PlayerViewModel))
        }
    }

    /** (language, index) pairs of the stream's subtitle tracks; "off" is offered first. */
    fun initSubtitle(tracks: List<Pair<String, String>>) {
        val off = LanguageOption("Desactivados", "off", type = LanguageOption.Type.SUBTITLE, languageCode = "off")
        viewModelScope.launch {
            // The off option is put in front of the options on every successful result, so it is
            // always the first choice.
            getSubtitleOptionsSelectedUseCase(tracks).subscribeAndroid()
                .map { options -> options.map { listOf(off) + it } }
                .collect(SubtitleCollector(this@PlayerViewModel))
        }
    }

    /** Keeps [items] as the options of [type], lists them for the dialog and applies the selected one. */
    fun initItem(items: List<LanguageOption>, type: LanguageOption.Type, select: (LanguageOption) -> Unit) {
        // Options of the other type stay; only those of this type are replaced.
        languageOptions.removeAll { it.type == type }
        languageOptions.addAll(items)
        if (type == LanguageOption.Type.AUDIO) {
            _recyclerAudioItems.value = items.map {
                // A click applies the code to the player, then saves it as the preferred language
                // in a coroutine.
                RecyclerItem(AudioItemViewModel(it.label, it.languageCode, _audioSelected) { code ->
                    selectAudioByLabel(this, code)
                    viewModelScope.launch { setAudioLanguageUseCase(code) }
                }, R.layout.audio_item, BR.viewmodel)
            }
        } else {
            _recyclerSubsItems.value = items.map {
                RecyclerItem(SubItemViewModel(it.label, it.languageCode, _subSelected, true) { code ->
                    selectSubtitleByLabel(this, code)
                    viewModelScope.launch { setSubtitleLanguageUseCase(code) }
                }, R.layout.sub_item, BR.viewmodel)
            }
        }
        (items.firstOrNull { it.selected } ?: items.firstOrNull())?.let(select)
    }

    fun setAudio(option: LanguageOption) {
        // Among audio options, only those equal to option stay selected. Subtitle options are
        // untouched.
        languageOptions.forEach { if (it.type == LanguageOption.Type.AUDIO) it.selected = it == option }
        _audioSelected.value = option.languageCode
    }

    fun setSubtitle(option: LanguageOption) {
        languageOptions.forEach { if (it.type == LanguageOption.Type.SUBTITLE) it.selected = it == option }
        _subSelected.value = option.languageCode
    }

    /** The label shown for a language code. */
    fun getLanguageLabel(code: String): String =
        languageOptions.firstOrNull { it.languageCode == code }?.label ?: code

    // ---- Subtitle format (size Pequeño/Mediano/Grande; colour options)
    val subtitleSize: Float
        get() = when (getSubtitleSizePosition()) {
            // Position 1 gives 23, position 2 gives 26, and 0 or any other value gives 20.
            1 -> 23f
            2 -> 26f
            else -> 20f
        }

    fun getSubtitleSizePosition(): Int = sharedPreferencesRepository.subtitleSize

    fun saveSubtitleSize(option: Int) {
        sharedPreferencesRepository.subtitleSize = option
        // A new Event makes observers restyle the captions once.
        _captionStyle.value = Event(true)
    }

    fun getSubtitleLetterFormat(): Int = sharedPreferencesRepository.subtitleLetterFormat

    fun saveSubtitleLetterFormat(option: Int) {
        sharedPreferencesRepository.subtitleLetterFormat = option
        _captionStyle.value = Event(true)
    }

    /** "Blanca con fondo", "Amarilla con fondo", "Blanca sin fondo". */
    @get:JvmName("foreGroundColorValue")
    val foreGroundColor: Int
        get() = if (getSubtitleLetterFormat() == 1) Color.YELLOW else Color.WHITE

    // Format 2 gets a transparent background; 0, 1 and any other value get black.
    @get:JvmName("backgroundColorValue")
    val backgroundColor: Int
        get() = if (getSubtitleLetterFormat() == 2) Color.TRANSPARENT else Color.BLACK

    // Method-style getters. The renamed property getters are what keep these names free.
    fun getForeGroundColor(): Int = foreGroundColor
    fun getBackgroundColor(): Int = backgroundColor

    /** One audio option of dialog_audio_subs (audio_item). */
    class AudioItemViewModel(
        val item: String,
        val codeLang: String,
        val audioSelected: LiveData<String>,
        private val onSelect: (String) -> Unit,
    ) {
        val focusOnItem = MutableLiveData(false)
        /**
         * True while the shared selected code equals this item's code, so only items with that
         * code show as selected.
         */
        val isSelected: LiveData<Boolean> = audioSelected.map { it == codeLang }

        fun onFocusItem(hasFocus: Boolean) {
            focusOnItem.value = hasFocus
        }

        /**
         * The data-binding click passes the code through to the handler that initItem supplied.
         */
        fun setAudio(code: String) = onSelect(code)
    }

    /** One subtitle option of dialog_audio_subs (sub_item). */
    class SubItemViewModel(
        val item: String,
        val codeLang: String,
        val subSelected: LiveData<String>,
        val isFocusable: Boolean,
        private val onSelect: (String) -> Unit,
    ) {
        val focusOnItem = MutableLiveData(false)

        fun onFocusItem(hasFocus: Boolean) {
            focusOnItem.value = hasFocus
        }

        fun setSubSelectedItem(code: String) = onSelect(code)
    }
}

/**
 * IDLE through ZAPPING, with PAUSE, are distinct state codes 0–6. A new state needs an unused
 * value.
 */
const val PAUSE = 3

/**
 * Normal speed, and also the seek multiplier when not seeking.
 */
const val PLAYER_DEFAULT_SPEED = 1

/**
 * Fast-forward speeds are multiples of the default speed 1: 2, 4, 8, 16 and 32.
 */
const val PLAYER_INITIAL_FF_SPEED = 4

/**
 * The first seek speed, and the floor that startSeeking returns to.
 */
const val PLAYER_MANUAL_FF_SPEED = 2

const val PLAYER_MEDIUM_FF_SPEED = 8

const val PLAYER_HIGH_FF_SPEED = 16

/**
 * startSeeking stops doubling at this speed.
 */
const val PLAYER_MAX_FF_SPEED = 32

/**
 * No playback started; resetErrorState returns the state here.
 */
const val IDLE = 0

/**
 * Set after source and connection errors.
 */
const val STOP = 1

/**
 * Set by contentLoaded.
 */
const val PLAYING = 2

const val LOADING = 4

/**
 * Set by showPlayerError.
 */
const val ERROR = 5

const val VIDEO_TACK = "video"

const val CONTENT_TYPE_TRAILER = "TRAILER"

/**
 * Numbered after ERROR; 3 is PAUSE.
 */
const val ZAPPING = 6

/**
 * The seek job's tick, in milliseconds.
 */
const val SECOND_IN_MS = 1000
/**
 * 60000 ms is 60 seconds.
 */
const val PLAYER_TIMEOUT_MS: Int = 60000

/**
 * In seconds: checkBackToLive shows the button when the live offset is greater than this.
 */
const val LIVE_TV_MAX_OFFSET: Int = 3

const val BOOKMARK_NEXT_EPISODE: Int = 1

const val LIVE_TARGET_OFFSET: Long = 2000

const val TYPE_SCHEDULE: String = "tv_schedule"

const val HLS_PROTOCOL: String = "HLS"

const val RETRY_TIMEOUT: Long = 5000

/**
 * videoFrameRate starts at this value until a track reports a rate.
 */
const val MIN_VIDEO_FRAME_RATE: Int = 0

/**
 * The buffer values are in milliseconds, the unit the load control's buffer durations take.
 */
const val BUFFER_FOR_PLAYBACK_MS: Int = 100

const val MAX_BUFFER_FOR_PLAYBACK_MS: Int = 50_000

const val BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS: Int = 2000
