/*
 * Hosts the playback screen: it attaches a shared ExoPlayer from PlayerSingleton to the player
 * view, turns each content source emitted by PlayerViewModel into a media source, and feeds player
 * events back into view-model state. onViewCreated wires listeners and observers, onStart loads
 * the navigation args and attaches the player, onStop saves the bookmark, stores the playback
 * position in the view model, stops playback and publishes bookmark and deep-link results, and
 * onDestroyView drops the bindings and releases the singleton. The playbackStateListener built in
 * playerEventListeners runs first-load work (duration, audio and subtitle lists, binge data) when
 * the contentFirstLoad flag is set, and stopContent sets that flag again for every new source. The
 * seek bar, overlay hide timer, skip button, binge countdown and the PIN, recording, emissions and
 * error dialogs are driven from view-model LiveData and flows, through coroutines tied to the view
 * lifecycle.
 */
package ar.com.valrorel.androidtv.player

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsTrickplay
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Constants
import ar.com.valrorel.androidtv.base.utils.Event
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.base.view.extensions.gone
import ar.com.valrorel.androidtv.base.view.extensions.visible
import ar.com.valrorel.androidtv.core.extensions.getBestImage
import ar.com.valrorel.androidtv.core.extensions.setSubtitles
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.core.utils.DialogUtils
import ar.com.valrorel.androidtv.databinding.CustomSeekbarThumbBinding
import ar.com.valrorel.androidtv.databinding.FragmentPlayerBinding
import ar.com.valrorel.androidtv.databinding.PlayerOverlayBinding
import ar.com.valrorel.androidtv.databinding.QuotaRecordingDialogBinding
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel
import ar.com.valrorel.androidtv.detail.domain.usecase.RecordingEventsUseCase
import ar.com.valrorel.androidtv.playback.emissions.domain.Emission
import ar.com.valrorel.androidtv.playback.emissions.presentation.EmissionsDialogFragment
import ar.com.valrorel.androidtv.player.audioSubtitle.presentation.AudioSubsDialog
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileFragmentDialog
import ar.com.valrorel.androidtv.recordings.RecordingFragmentDialog
import ar.com.valrorel.prm.domain.entity.ContentSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.CaptionStyleCompat.EDGE_TYPE_NONE
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.SntpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * Player callbacks are handled by the separate playbackStateListener object, and that object, not
 * this fragment, is the one registered with the player.
 */
class PlayerFragment : BaseFragment(), Player.Listener {

    /**
     * Kept so onPause can dismiss the audio and subtitle dialog before the fragment leaves the
     * foreground.
     */
    private var audioSubsDialog: AudioSubsDialog? = null

    private val args: PlayerFragmentArgs by navArgs()

    /**
     * Created in onViewCreated by playerEventListeners, added to every player instance in
     * initPlayer and setPlayerToStart, removed in releasePlayer and cleared in onDestroyView.
     * initPlayer and releasePlayer dereference it with !!, so they need the view to exist.
     */
    private var playbackStateListener: Player.Listener? = null

    internal val viewModel: PlayerViewModel by viewModel()

    internal val viewModelRecordings: DetailRecordingViewModel by viewModel()

    internal val recordingEventsUseCase: RecordingEventsUseCase by inject()
    /**
     * Comes from PlayerSingleton and may be replaced by openContentSource when a source needs a
     * different buffer or latency configuration, so do not hold on to an earlier instance.
     */
    var player: ExoPlayer? = null

    /**
     * Inflated only when null, and onDestroyView resets it to null, so a recreated view gets a
     * fresh binding and the view model is bound only at inflation time.
     */
    private var playerBinding: FragmentPlayerBinding? = null

    var playerOverlayBinding: PlayerOverlayBinding? = null


    /**
     * Set true by updateTime when the progress loop starts and false by stopContent.
     */
    var startProgressLoop: Boolean = false
    /**
     * Runs updateTimeFlow while the view is at least STARTED. It is cancelled on pause and on
     * stopContent so the seek bar stops advancing.
     */
    var jobSeekBar: Job? = null
    /**
     * Holds the overlay hide timer. startHideTrickModesTimer cancels the previous job first, so
     * only the latest timer can fire.
     */
    private var jobTrickModes: Job? = null
    /**
     * Makes restartForLiveTV run once per restarted live programme from setDuration. onStop and
     * restartPlayer reset it to false.
     */
    private var didRestart: Boolean = false
    /**
     * Set when the opened source needs the extra buffer. The next BUFFERING callback consumes it
     * by seeking back once and clearing it.
     */
    private var extraBufferSeekTo = false
    /**
     * Next-episode countdown shown in the binge overlay. It is cancelled when the user picks the
     * next episode and in onDestroyView.
     */
    private var nextEpisodeCountDownTimer: CountDownTimer? = null
    /**
     * Collector of the emissions flow. configEmissions cancels the previous one so only one
     * collector runs per opened source.
     */
    private var emissionsJob: Job? = null
    /**
     * A single instance is added and removed as the analytics listener, so removeAnalyticsListener
     * matches what was added.
     */
    private val eventLogger = EventLogger("Exoplayer_Logs")
    /**
     * Stored in a field so configEmissions can remove exactly this observer before registering it
     * again.
     */
    private val emissionsFocusObserver = Observer<Boolean> { viewModel.emissionsButtonChangeFocus(it) }
    /**
     * Applies the chosen subtitle to the track selector. It is stored in a field so
     * initSubtitleObservers can remove and re-add it without adding duplicates.
     */
    private val subSelectedObserver = Observer<String> { trackSelector?.setSubtitles(it) }

    /**
     * Read again from the player each time a player instance is assigned, because a replacement
     * instance carries its own selector.
     */
    private var trackSelector: DefaultTrackSelector? = null
    lateinit var trackSelectorUpdateJob: Job
    /**
     * The quota recordings dialog currently shown, dismissed by removeDialogs when the view is
     * destroyed.
     */
    private var currentDialog: Dialog? = null

    /**
     * True while an error dialog from this fragment is on screen. Both dialog actions reset it.
     */
    private var isShowingPlayerErrorDialog: Boolean = false
    /**
     * Last error code shown. A repeated call with the same code clears it instead of showing a
     * dialog, so the next call with that code can show again.
     */
    private var lastShownErrorCode = ""

    /**
     * Kept so a second PIN request is ignored while the first dialog is still visible.
     */
    var pinDialog: PinProfileFragmentDialog? = null

    /**
     * Passed to every overlay key handler and used by the popup observer to move focus into the
     * popup.
     */
    var focusRequester: FocusRequester? = null

    /**
     * The dialog is dismissed before super.onPause so it does not stay over a paused player.
     */
    override fun onPause() {
        audioSubsDialog?.dismiss()
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding survives as long as the view. The view model is attached only here, while
        // lifecycle owners are re-set on every call below.
        if (playerBinding == null) {
            playerBinding = FragmentPlayerBinding.inflate(inflater, container, false)
            playerBinding?.viewmodel = viewModel
        }
        playerOverlayBinding = playerBinding?.playerOverlay
        playerBinding?.lifecycleOwner = viewLifecycleOwner
        playerOverlayBinding?.lifecycleOwner = viewLifecycleOwner
        // Disposes the popup composition with the view tree's lifecycle so it does not outlive the
        // view.
        playerBinding?.cvPlayerPopupComponent?.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        return playerBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: playerEventListeners must create playbackStateListener before onStart
        // calls initPlayer, which adds it with !!. setPlayerFocusable puts the initial focus on
        // the dummy view that later receives remote keys.
        viewModel.sendAnalyticsStartEvent()
        setPlayerFocusable()
        playerEventListeners()
        onBackPressed()
        setObservers()
        observeRecordingEvents()
        onKeyListeners()
        observeEvents()

        viewModel.logScreenView()
    }

    override fun onStart() {
        super.onStart()
        // The content callback goes through loadContentOnPlayer, so the parental PIN check happens
        // before the view model starts content. The player is attached right after.
        viewModel.loadArgs(args, ::loadContentOnPlayer)
        initPlayer()
    }

    override fun onStop() {
        viewModel.stopConcurrencyCheck()
        super.onStop()
        // Saved in the activity's scope so the bookmark request can finish after this fragment's
        // view lifecycle ends.
        activity?.let { saveLastBookmark(it.lifecycleScope) }
        // releasePlayer reads the position and play-when-ready state before stopPlayer clears the
        // media, and initPlayer restores from those values on the next start.
        viewModel.releaseUIPlayer()
        didRestart = false
        releasePlayer()

        // The previous screen receives the elapsed time plus an episode id, which is set only for
        // VOD series or ASSET content and is an empty string otherwise. A second result asks for
        // the continue-watching row to refresh.
        if (viewModel.updateBookmark) {
            val contentId = if (viewModel.currentContentPlaying.value?.isVodSeries == true
                || viewModel.currentContentPlaying.value?.contentType == "ASSET") {
                viewModel.currentContentPlaying.value?.id ?: ""
            } else ""

            setFragmentResult(
                "bookmark_key",
                bundleOf(
                    "bookmark_time_key" to viewModel.currentElapsedTime,
                    "bookmark_is_vod_series_key" to (viewModel.currentContentPlaying.value?.isVodSeries ?: false),
                    "bookmark_episode_id_key" to contentId
                )
            )
            setFragmentResult(
                "updateContinueWatching",
                bundleOf("updateContinueWatching" to true)
            )
        }

        // Hands the deep-link URI from the view model back to the caller when a deep link has to
        // be followed after playback.
        if (viewModel.updateDeepLink) {
            setFragmentResult(
                "deeplink_key",
                bundleOf("deeplink_uri_key" to viewModel.uriDeepLink())
            )
        }
        viewModel.lastChannel()
    }

    /**
     * The player is detached from the view before the binding is dropped, and the singleton is
     * released last, after this fragment's reference is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeFocus()
        releaseOnKeyListeners()
        removeDialogs()
        nextEpisodeCountDownTimer?.cancel()
        nextEpisodeCountDownTimer = null
        playerBinding?.playerView?.player = null
        playerBinding = null
        playerOverlayBinding = null
        playbackStateListener = null
        viewModel.setContentFirstLoad(true)
        // Removes every observer registered with the view lifecycle owner on subSelected,
        // including the ones added by initSubtitleObservers.
        viewModel.subSelected.removeObservers(viewLifecycleOwner)
        player = null
        PlayerSingleton.releasePlayer()
    }

    /**
     * Makes the dummy focus view unfocusable and clears focus only when that view currently holds
     * it, so focus held elsewhere in the activity is left alone.
     */
    private fun removeFocus() {
        playerBinding?.dummyFocus?.focusable = View.NOT_FOCUSABLE
        playerBinding?.dummyFocus?.isFocusableInTouchMode = false
        viewModel.setDummyFocusable(false)
        if (playerBinding?.dummyFocus == activity?.currentFocus) {
            activity?.currentFocus?.clearFocus()
        }
    }

    /**
     * Detaches key listeners from the dummy focus view and the overlay controls before the
     * bindings are dropped, so no handler keeps the destroyed view.
     */
    private fun releaseOnKeyListeners() {
        playerOverlayBinding?.let {
            playerBinding?.dummyFocus?.setOnKeyListener(null)
            it.playPlayer.setOnKeyListener(null)
            it.infoPlayer.setOnKeyListener(null)
            it.audioSubs.setOnKeyListener(null)
            it.restartPlayer.setOnKeyListener(null)
            it.backToLivePlayer.setOnKeyListener(null)
            it.progressBarPlayer.setOnKeyListener(null)
        }
    }

    /**
     * The bookmark is saved before tuning so it refers to the content that was playing, and
     * lastChannel is recorded before the new channel is requested.
     */
    fun tuneInChannelFromMediaButtons(channelNumber: Long) {
        saveLastBookmark(viewModel.viewModelScope)
        viewModel.lastChannel()
        viewModel.tuneInChannel(channelNumber)
    }

    /**
     * Restricted content goes through the PIN dialog, and initContent runs only after the PIN is
     * accepted.
     */
    internal fun loadContentOnPlayer(content: ContentModel) {
        if (viewModel.isRestrictedContent(content.parentalLevel)) {
            showPinDialogAndUnblockContent(content)
        } else
            viewModel.initContent(content)
    }

    /**
     * Registered with the view lifecycle owner, so the callback is removed automatically when the
     * view is destroyed. Back sends analytics, clears focus and pops this screen.
     */
    private fun onBackPressed() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.sendAnalyticsBackEvent()
                activity?.currentFocus?.clearFocus()
                findNavController().popBackStack()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * The event collection restarts each time the view reaches STARTED and is cancelled when it
     * drops below it.
     */
    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEventsFlow()
            }
        }
    }

    /**
     * For live TV, a restarted programme is switched back to a TV_CHANNEL source and fetched
     * again. A live stream that was only paused or seeked jumps to the live edge with
     * seekTo(C.TIME_UNSET), which moves to the item's default position. Content that is not live
     * saves its bookmark and reloads the channel.
     */
    internal fun backToLive() {
        if (isLiveTv) {
            val needsRestart = viewModel.currentContentPlaying.value?.isRestartedTv ?: false
            viewModel.currentContentPlaying.value?.isRestartedTv = false
            viewModel.setContentFirstLoad(true)
            if (needsRestart) {
                viewModel.currentContentPlaying.value?.let {
                    it.typeContentSource = "TV_CHANNEL"
                    viewModel.setTuneOut()
                    viewModel.getContentSource(it)
                }
            } else {
                player?.seekTo(C.TIME_UNSET)
            }

        } else {
            saveLastBookmark(viewModel.viewModelScope)
            viewModel.reloadChannel()
        }
    }

    /**
     * Shows a dialog only while the fragment is added and errorCode differs from the last one
     * shown. Example: codes A, A, A give show, reset lastShownErrorCode, show. A concurrency error
     * can replace an open dialog, gets SUPER_HIGH priority and uses its own title and subtitle.
     * Other errors format errorStr with the code.
     */
    internal fun showPlayerErrorDialog(
        errorTitle: Int? = null,
        errorStr: Int,
        errorCode: String,
        concurrencyError: RemoteConfig.SimultaneityError? = null
    ) {
        (isAdded && lastShownErrorCode != errorCode).also { shouldShow ->
            if (shouldShow) {
                // While a dialog is already showing, only a concurrency error gets past this
                // check, and lastShownErrorCode is left unchanged otherwise.
                if (isShowingPlayerErrorDialog.not() || concurrencyError != null) {
                    lastShownErrorCode = errorCode
                    isShowingPlayerErrorDialog = true
                    // Playback is stopped and the state set to ERROR before the dialog appears.
                    // Both OK and pause leave the screen through the back dispatcher and reset the
                    // error state.
                    stopPlayer()
                    viewModel.setPlayerState(ERROR)
                    (activity as? BaseActivity)?.showErrorDialog(
                        priority = if (concurrencyError != null) Priority.SUPER_HIGH else Priority.HIGH,
                        title = concurrencyError?.title ?: getString(errorTitle ?: R.string.error_player_generic),
                        message = concurrencyError?.subtitle ?: getString(errorStr, errorCode),
                        okAction = {
                            isShowingPlayerErrorDialog = false
                            activity?.onBackPressedDispatcher?.onBackPressed()
                            viewModel.resetErrorState()
                        },
                        onPauseAction = {
                            isShowingPlayerErrorDialog = false
                            activity?.onBackPressedDispatcher?.onBackPressed()
                            viewModel.resetErrorState()
                        },
                    )
                }
            } else {
                lastShownErrorCode = ""
            }
        }
    }

    /**
     * Shares the isShowingPlayerErrorDialog guard with showPlayerErrorDialog, so only one of the
     * two dialogs appears at a time. Dismissing it navigates up instead of dispatching back.
     */
    internal fun showMusicErrorDialog(errorTitle: Int, errorStr: Int) {
        if (isShowingPlayerErrorDialog.not()) {
            isShowingPlayerErrorDialog = true
            stopPlayer()
            viewModel.setPlayerState(ERROR)
            (activity as BaseActivity).showErrorDialog(
                priority = Priority.HIGH,
                title = getString(errorTitle),
                message = getString(errorStr),
                okAction = {
                    isShowingPlayerErrorDialog = false
                    findNavController().navigateUp()
                },
                onPauseAction = {
                    isShowingPlayerErrorDialog = false
                    findNavController().navigateUp()
                },
            )
        }
    }

    private fun removeDialogs() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    private fun setObservers() {
        // The trick-mode pointer is hidden while the skip button has focus and shown again when
        // focus leaves.
        playerOverlayBinding?.skipComponent?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    playerOverlayBinding?.trickModesPointer?.gone()
                } else {
                    playerOverlayBinding?.trickModesPointer?.visible()
                }
            }

        // When auto seeking ends, the frame rate and bitrate caps are lifted to Int.MAX_VALUE.
        // While it runs, the maximum and minimum frame rate are both set to
        // viewModel.videoFrameRate, and the bitrate cap comes from getMaxVideoBitrate applied to
        // the current limit.
        viewModel.autoSeeking.observe(viewLifecycleOwner) { isAutoSeeking ->
            if (isAutoSeeking.not()) {
                trackSelector?.apply {
                    setParameters(
                        parameters
                            .buildUpon()
                            .setMaxVideoFrameRate(Int.MAX_VALUE)
                            .setMaxVideoBitrate(Int.MAX_VALUE)
                    )
                }
            } else {
                trackSelector?.apply {
                    setParameters(
                        parameters
                            .buildUpon()
                            .setMinVideoFrameRate(viewModel.videoFrameRate)
                            .setMaxVideoFrameRate(viewModel.videoFrameRate)
                            .setMaxVideoBitrate(viewModel.getMaxVideoBitrate(parameters.maxVideoBitrate))
                    )
                }
            }
        }

        // Each key event is handled as a media key, then as a channel number, then by the shared
        // key actions. The HOME key also leaves the player.
        baseViewModel.keyEvents.observe(viewLifecycleOwner) { event ->
            rcuMediaKeys(event)
            baseViewModel.numberKeyCodes(event)
            baseViewModel.keyCodesActions(event)

            if (event.keyCode == KeyEvent.KEYCODE_MOVE_HOME) {
                activity?.onBackPressed()
            }
        }

        // Sources that arrive while an error dialog is showing are ignored, so the player is not
        // restarted under the dialog.
        viewModel.contentSource.observe(viewLifecycleOwner) {
            if (isShowingPlayerErrorDialog.not()) {
                openContentSource(it)
            }
        }

        // With focus the bar loses its vertical padding and uses the bitmap thumb with the time
        // label aligned over it. Without focus, and only when not auto seeking, the label is
        // hidden and a plain thumb is drawn.
        viewModel.seekBarHasFocus.observe(viewLifecycleOwner) { hasFocus ->
            playerOverlayBinding?.let {
                if (hasFocus) {
                    it.progressBarPlayer.setPadding(16, 0, 16, 0)
                    it.trickModesPointer.visibility =  View.GONE
                    alignCurrentTimeTxtWithThumbSeekBar()
                    it.progressBarPlayer.setThumb(customSeekBarThumb)
                } else {
                    // The thumb is a 16×16 px white rounded rectangle. The eight 6f values are the
                    // x and y radii of the four outer corners, and 12 px of vertical padding is
                    // restored.
                    if (!viewModel.autoSeeking.value!!){
                        it.currentTimeThumb.visibility = View.INVISIBLE
                        it.progressBarPlayer.setPadding(16, 12, 16, 12)

                        val shapeDrawable = ShapeDrawable(
                            RoundRectShape(
                                floatArrayOf(
                                    6f,
                                    6f,
                                    6f,
                                    6f,
                                    6f,
                                    6f,
                                    6f,
                                    6f
                                ), null, null
                            )
                        )
                        shapeDrawable.intrinsicHeight = 16
                        shapeDrawable.intrinsicWidth = 16
                        shapeDrawable.paint.color = Color.WHITE
                        it.progressBarPlayer.setThumb(shapeDrawable)
                    }
                }
            }
        }

        viewModel.audioSelected.observe(viewLifecycleOwner) {
            setAudio(it)
        }

        viewModel.launchRecordingDialog.observe(viewLifecycleOwner, recordingDialogObserver())

        // The popup is composed only when it should be visible, and focus moves into it through
        // focusRequester when one is set. A popup that does not take focus hides the overlay.
        viewModel.popupComponent.observe(viewLifecycleOwner) {
            if (it.isVisible) {
                playerBinding?.cvPlayerPopupComponent?.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        ComposeContent(popupComponentInformation = it)
                    }
                    if (it.isVisible) {
                        focusRequester?.requestFocus()
                    } else {
                        focusRequester = null
                    }
                }
                if (it.isFocus.not()) {
                    viewModel.hideOverlay()
                }
            }
        }

        // The Event wrapper lets the caption style be applied once per emission, even when the
        // LiveData re-delivers its value.
        viewModel.captionStyle.observe(viewLifecycleOwner) {
            if (it?.getContentIfNotHandled() == true) {
                configCaptionStyles()
            }
        }

        // Runs setObserversFlow whenever the view is at least STARTED and cancels it when the view
        // drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                setObserversFlow()
            }
        }
    }

    /**
     * Called for each opened source, after showEmissionsButton, so the emissions state matches the
     * content just loaded.
     */
    private fun configEmissions() {
        // Only this observer is replaced; the overlay binding observes the same LiveData with
        // viewLifecycleOwner and must keep its observer.
        viewModel.emissionsHasFocus.removeObserver(emissionsFocusObserver)
        viewModel.emissionsHasFocus.observe(viewLifecycleOwner, emissionsFocusObserver)

        emissionsJob?.cancel()
        emissionsJob = viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                configEmissionsFlow()
            }
        }
    }

    /**
     * The inner collect runs inside the outer one, so a later button state is handled only after
     * the tooltip flow started for the previous state completes.
     */
    internal suspend fun initEmissionObserver() {
        viewModel.emissionsButtonState.collect { emissionsButtonState ->
            viewModel.needToShowEmissionTooltip().collect { isFirstTime ->
                emissionTooltipCollector(emissionsButtonState, isFirstTime)
            }
        }
    }

    /**
     * getContentIfNotHandled makes each request open the recording dialog once.
     */
    private fun recordingDialogObserver() = Observer<Event<Boolean>> {
        if (it.getContentIfNotHandled() == true) {
            showRecordingDialog()
        }
    }

    /**
     * Called on the first READY of each source, when the new content's subtitle tracks are
     * available.
     */
    fun initSubtitleObservers() {
        // Re-registered so the new content gets the current choice; the dialog's sub_item
        // bindings observe the same LiveData and keep their observers.
        viewModel.subSelected.removeObserver(subSelectedObserver)
        viewModel.subSelected.observe(viewLifecycleOwner, subSelectedObserver)
    }

    /**
     * Embedded styles are turned off so the view model's foreground colour, background colour and
     * size in sp always apply. The window colour 0 is fully transparent and there is no edge.
     */
    private fun configCaptionStyles() {
        playerBinding?.let {
            val styleCompact = CaptionStyleCompat(
                viewModel.foreGroundColor, viewModel.backgroundColor, 0, EDGE_TYPE_NONE,
                Color.BLACK, null
            )
            it.playerView.subtitleView?.setApplyEmbeddedStyles(false)
            it.playerView.subtitleView?.setFixedTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                viewModel.subtitleSize
            )
            it.playerView.subtitleView?.setStyle(
                styleCompact
            )
        }

    }

    /**
     * Unlike loadContentOnPlayer, this stops the current content first, and an accepted PIN runs
     * both initContent and initContentAfterValidation.
     */
    internal fun validateContent(content: ContentModel) {
        if (viewModel.isRestrictedContent(content.parentalLevel)) {
            stopContent()
            showPinDialogAndEnableContent(content)
        } else
            viewModel.initContentAfterValidation(content)
    }

    /**
     * Attaches the shared instance with closest-sync seeking. When the view model still holds
     * content in a state other than IDLE (as after onStop), play-when-ready is restored, and live
     * TV reloads its channel while other content fetches its source again. openContentSource then
     * seeks to the saved position.
     */
    private fun initPlayer() {
        player = PlayerSingleton.getInstance(requireContext())

        trackSelector = player?.trackSelector as DefaultTrackSelector?

        player?.setSeekParameters(SeekParameters.CLOSEST_SYNC)

        player?.addListener(playbackStateListener!!)

        playerBinding?.playerView?.player = player
        player?.addAnalyticsListener(eventLogger)

        if (viewModel.playerState.value != IDLE && viewModel.currentContentPlaying.value != null) {

            player?.playWhenReady =
                viewModel.playWhenReady
            if (viewModel.currentContentPlaying.value!!.isLiveTV) {
                viewModel.setPlayerState(IDLE)
                viewModel.reloadChannel()
            } else {
                viewModel.getContentSource(viewModel.currentContentPlaying.value!!)
            }
        }
    }

    /**
     * Wires a replacement singleton instance the same way initPlayer does, without the resume
     * logic. The listener is added only if it exists.
     */
    private fun setPlayerToStart(exoPlayer: ExoPlayer?) {
        player = exoPlayer

        trackSelector = player?.trackSelector as DefaultTrackSelector?

        player?.setSeekParameters(SeekParameters.CLOSEST_SYNC)

        playbackStateListener?.let { player?.addListener(it) }

        playerBinding?.playerView?.player = player

        player?.addAnalyticsListener(eventLogger)

        viewModel.setTrackYoubora()
    }

    /**
     * Position, window and play-when-ready are stored before stopPlayer clears the media items,
     * because after clearMediaItems the player would report a reset position.
     */
    private fun releasePlayer() {
        player?.let { exoPlayer ->
            exoPlayer.removeListener(playbackStateListener!!)
            exoPlayer.removeAnalyticsListener(eventLogger)
            viewModel.setPlayWhenReady(exoPlayer.playWhenReady)
            viewModel.setPlaybackPosition(exoPlayer.currentPosition)
            viewModel.setCurrentWindow(exoPlayer.currentWindowIndex)
            stopPlayer()

            viewModel.sendTableauStopEvent()
        }
    }

    /**
     * Stops the progress loop and the hide timer, empties the player, resets the seek bar and time
     * labels, and sets contentFirstLoad so the next BUFFERING and READY callbacks repeat
     * first-load work.
     */
    private fun stopContent() {

        startProgressLoop = false
        jobSeekBar?.cancel()
        jobSeekBar = null
        jobTrickModes?.cancel()
        jobTrickModes = null
        player?.stop()
        player?.clearMediaItems()
        playerOverlayBinding?.let {
            it.progressBarPlayer.progress = 0
            it.progressBarPlayer.secondaryProgress = 0
            it.totalDurationTxt.text = ""
            it.currentTimeTxt.text = ""
        }
        viewModel.setContentFirstLoad(true)
    }

    /**
     * Picks the player configuration for the source, attaches its media, then restores the
     * position and starts playback. Everything after stopContent runs in a coroutine, because the
     * buffer and latency checks suspend.
     */
    private fun openContentSource(source: ContentSource) {

        stopContent()
        viewModel.sendTableauStartEvent()

        Log.d("defaultBufferData", "BufferData ContentID: ${source.contentId}")

        viewLifecycleOwner.lifecycleScope.launch {
            val needsExtraBuffer = viewModel.contentNeedsExtraBuffer(source.contentId)
            extraBufferSeekTo = needsExtraBuffer

            // The singleton is rebuilt only when the needed buffer mode differs from the current
            // one: extra buffer wanted and missing, or present and not wanted.
            if (needsExtraBuffer && !PlayerSingleton.extraBuffer) {
                PlayerSingleton.releasePlayer()
                setPlayerToStart(
                    PlayerSingleton.getInstance(
                        requireContext(),
                        viewModel.getExtraBuffer(source.contentId)
                    )
                )
            }
            if (needsExtraBuffer) {
                extraBufferSeekTo = true
            }
            if (!needsExtraBuffer && PlayerSingleton.extraBuffer) {
                PlayerSingleton.releasePlayer()
                setPlayerToStart(PlayerSingleton.getInstance(requireContext()))
                extraBufferSeekTo = false
            }
            val lowLatency: Boolean = viewModel.contentIsLowLatency(source.contentId)
            // A low-latency source always gets a freshly built low-latency instance, which also
            // replaces any extra-buffer instance built just above. The next check returns to the
            // default instance when the previous source was low latency.
            if (lowLatency) {
                PlayerSingleton.releasePlayer()
                setPlayerToStart(
                    PlayerSingleton.getInstance(
                        requireContext(),
                        lowLatencyPlayerConfig = viewModel.getLowLatencyPlayerConfig(),
                        lowLatencyContent = true
                    )
                )
            }
            if (!lowLatency && PlayerSingleton.lowLatency) {
                PlayerSingleton.releasePlayer()
                setPlayerToStart(
                    PlayerSingleton.getInstance(
                        requireContext()
                    )
                )
            }

            // The media source is built against the instance chosen above and prepared before any
            // seek.
            player?.let { exoPlayer ->
                exoPlayer.setMediaSource(viewModel.getMediaSource(source, player))
            }

            player?.prepare()
            Log.i("EXOURLURL", source.contentUrl)
            val content = viewModel.currentContentPlaying.value
            content?.let {
                viewModel.loadPopup()
                viewModel.setContentTypeAndCategory()
                viewModel.showEmissionsButton(content)
                configEmissions()
                if (!it.isLiveTV) {
                    // A position saved on stop takes priority, with its window index. Otherwise
                    // playback starts at the content bookmark. Live TV skips both.
                    if (viewModel.playbackPosition > 0) {
                        player?.seekTo(viewModel.currentWindow, viewModel.playbackPosition)
                    } else {
                        player?.seekTo(viewModel.bookmarkPosition)
                    }
                }
            }
            player?.play()
        }
    }

    private fun rcuMediaKeys(keyEvent: KeyEvent) {
        viewModel.setOnMediaRcuKeys(keyEvent)
    }

    /**
     * Marks the view model IDLE before clearing the player. initPlayer then treats IDLE as nothing
     * to resume.
     */
    private fun stopPlayer() {
        viewModel.setPlayerState(Player.STATE_IDLE)
        stopContent()
    }

    /**
     * Bookmarks are saved only for content that is not live and only while content is loaded.
     */
    private fun saveLastBookmark(scope: CoroutineScope) {
        if (!isLiveTv && viewModel.currentContentPlaying.value != null) {
            viewModel.saveBookMark(scope)
        }
    }

    /**
     * Restarts the progress loop that pauseVideo cancelled.
     */
    internal fun playVideo() {
        player?.play()
        updateTime()
    }

    /**
     * Cancels the progress loop so the seek bar stops while paused.
     */
    internal fun pauseVideo() {
        player?.pause()
        viewModel.sendTableauTrickPlayEvent(EventsAnalyticsTrickplay.PAUSE)
        jobSeekBar?.cancel()
        jobSeekBar = null
    }

    /**
     * Resets the seek bar and both time labels to zero. Live TV then reopens the programme as a
     * TV_SCHEDULE source marked restarted. Other content seeks to the default position of item
     * index 0.
     */
    internal fun restartPlayer() {
        playerOverlayBinding?.let {
            it.progressBarPlayer.progress = 0
            it.currentTimeTxt.text = Utils.getFormattedTimeText(0L)
            it.currentTimeThumb.text = Utils.getFormattedTimeText(0L)
        }
        alignCurrentTimeTxtWithThumbSeekBar()
        if (viewModel.currentContentPlaying.value?.isLiveTV == true) {
            viewModel.setContentFirstLoad(true)
            didRestart = false
            viewModel.setContentFirstLoad(true)

            viewModel.currentContentPlaying.value?.let {
                it.isRestartedTv = true
                it.typeContentSource = "TV_SCHEDULE"
                viewModel.setTuneOut()
                viewModel.getContentSource(it)
            }
        } else {
            player?.seekToDefaultPosition(0)
        }
    }

    /**
     * Moves playback back to the programme start. The seconds since startTime are subtracted from
     * currentElapsedTime. Example: 1500 seconds since start with elapsed 1800 gives elapsed 300
     * and a seek to 300000 ms. Live progress then restarts at 0.
     */
    private fun restartForLiveTV() {
        viewModel.sendAnalyticsRestartEvent()

        val currentTime = Date().time
        val startTime = viewModel.currentContentPlaying.value?.startTime ?: 0L
        val diff = (currentTime - startTime) / SECOND_IN_MS
        viewModel.setCurrentElapsedTime(viewModel.currentElapsedTime - diff.toInt())
        viewModel.currentContentPlaying.value?.isRestartedTv = true
        player?.seekTo(viewModel.currentElapsedTime * 1000L)
        viewModel.setProgressTimeLiveTv(0)
    }

    /**
     * Needs a non-null player, because the duration is read from it directly.
     */
    internal fun updateLiveContent() {
        viewModel.setProgressTimeLiveTv(0)
        setDuration(player!!.duration)
        updateTime()
    }

    /**
     * Sets the seek bar maximum and the total-time label. Live TV and catch-up content use the
     * programme length endTime minus startTime, and other content uses the player duration. A live
     * programme marked restarted rewinds once through restartForLiveTV.
     */
    private fun setDuration(duration: Long) {
        viewModel.currentContentPlaying.value?.let { content ->
            val durationInSeconds: Long = duration / SECOND_IN_MS
            // The skip button's jump points are checked against it.
            viewModel.duration = durationInSeconds.toInt()
            playerOverlayBinding?.let {
                if (content.isLiveTV) {
                    val endTime = content.endTime
                    val startTime = content.startTime
                    // Example: a one-hour programme gives 3600000 ms, so the maximum and the label
                    // are 3600 seconds.
                    val newDuration = (endTime - startTime).toInt() / SECOND_IN_MS
                    it.progressBarPlayer.max = newDuration

                    it.totalDurationTxt.text =
                        Utils.getFormattedTimeText(newDuration.toLong())
                } else {
                    it.progressBarPlayer.secondaryProgress = 0
                    it.progressBarPlayer.max = durationInSeconds.toInt()

                    it.totalDurationTxt.text =
                        Utils.getFormattedTimeText(durationInSeconds)
                }
                // Catch-up content outside live mode replaces the maximum set above with the
                // programme length.
                if (content.catchupTv && !isLiveTv) {
                    val endTime = content.endTime
                    val startTime = content.startTime
                    val liveOffsetTotal = (endTime - startTime).toInt() / SECOND_IN_MS

                    it.progressBarPlayer.max = liveOffsetTotal
                    it.totalDurationTxt.text =
                        Utils.getFormattedTimeText(liveOffsetTotal.toLong())

                } else {
                    if (content.isLiveTV && content.isRestartedTv && !didRestart) {
                        restartForLiveTV()
                        didRestart = true
                    }
                }
            }
        }
    }

    private fun calculateCatchUpOffsetTotal(
        durationInSeconds: Long,
        currentContent: ContentModel,
    ): Long = durationInSeconds - (currentContent.endTime - currentContent.startTime) / SECOND_IN_MS

    /**
     * Decides whether to show the end-of-content overlay with a next-episode or more-info button.
     * Nothing happens without next content or for TV_SCHEDULE content. Every path that does not
     * return early ends with the credits check in backToDIPFromSeries.
     */
    internal fun setupBingeWatching(contentPlaying: ContentModel, elapsedTime: Int) {
        val nextContent = viewModel.bingeNextContent.value ?: return
        if (contentPlaying.contentType == "TV_SCHEDULE") return

        // Example: duration 3000 s and elapsed 2950 leave 50 s, which counts as near the end when
        // endCreditsDuration is at least 50.
        val remainingTime = ((player!!.duration / SECOND_IN_MS).toInt() - elapsedTime)
        val isNearEnd = remainingTime <= contentPlaying.endCreditsDuration
        val isOverlayVisible = viewModel.playerMetadataVisibilityModel.value?.isOverlayVisible
        val isBingeOverlayVisible = viewModel.bingeWatchingOverlay.value
        val isSerie = viewModel.isSerie(nextContent)
        val shouldShowBingeWatching = viewModel.bingeContentAvailable &&
                (isSerie || viewModel.isMovie(nextContent)) &&
                contentPlaying.typeContentSource != "TRAILER"

        playerBinding?.isSerie = isSerie

        // The metadata and binge overlay values must both be exactly false. A null value is
        // treated like a visible overlay and keeps the binge overlay hidden.
        if (!shouldShowBingeWatching || !isNearEnd || isOverlayVisible != false || isBingeOverlayVisible != false) {
            backToDIPFromSeries()
            return
        }

        viewModel.setBingeContent(true)
        setBingeImage(nextContent, isSerie)
        setTypeFontTitle(isSerie)
        initCountDown(isSerie)

        // For a series the button cancels the countdown and loads the next episode. For a movie it
        // opens the detail screen.
        playerBinding?.bingeOverlay?.nextContentBtn?.apply {
            binding.btnProgressBar.setOnClickListener {
                if (isSerie) {
                    nextEpisodeCountDownTimer?.cancel()
                    nextEpisodeCountDownTimer = null
                    viewModel.logBingePlayUseCase()
                    viewModel.purchaseAndLoadNextEpisode()
                } else {
                    viewModel.navigateToDipFromMovie()
                }
            }
            val btnText = context.getString(
                if (isSerie) R.string.next_episode else R.string.more_info
            )
            setDataButton(btnText, isSerie)
        }

        // Focus goes to the button 100 ms later, through the current binding, so nothing happens
        // if the view is gone by then.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            playerBinding?.bingeOverlay?.nextContentBtn?.binding?.btnProgressBar?.requestFocus()
        }

        backToDIPFromSeries()
    }

    /**
     * Series titles use normal weight and movie titles use bold, both sans-serif.
     */
    private fun setTypeFontTitle(isSerie: Boolean) {
        playerBinding?.apply {
            if (isSerie) {
                bingeOverlay.contentTitle.typeface =
                    Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
            } else {
                bingeOverlay.contentTitle.typeface =
                    Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            }
        }
    }

    /**
     * Prefers the S_DESC image and falls back to DETAILS. Series ask for a 332×190 image in a 332
     * px wide view, and movies ask for 720×1080 in a 161 px wide view, cross-faded over 250 ms.
     */
    private fun setBingeImage(nextContent: ContentModel, isSerie: Boolean) {
        val imagePriority = arrayOf("S_DESC", "DETAILS")
        val bestImage = nextContent.images.getBestImage(imagePriority)
        val imageUrl = if (isSerie) {
            bestImage?.getImageURL(width = 332, height = 190)
        } else {
            bestImage?.getImageURL(width = 720, height = 1080)
        }

        context?.let { ctx ->
            playerBinding?.bingeOverlay?.contentImage?.apply {
                val params = layoutParams
                params.width = if (isSerie) 332 else 161
                layoutParams = params
                requestLayout()

                Glide.with(ctx)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(250))
                    .into(this)
            }
        }
    }

    /**
     * Only series get a countdown: 11 seconds ticking every second. When it finishes, the next
     * episode loads as autoplay.
     */
    private fun initCountDown(isSerie: Boolean) {
        if (isSerie) {

            val normalStyle = StyleSpan(Typeface.NORMAL)
            val boldStyle = StyleSpan(Typeface.BOLD)

            nextEpisodeCountDownTimer = object : CountDownTimer(11000, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the fraction, so 4600 ms left shows 4 seconds. The
                    // last tick, with 1000 ms or less left, leaves the text unchanged.
                    if (millisUntilFinished > 1000) {
                        val secondsLength = "${millisUntilFinished / SECOND_IN_MS} segundos"

                        playerBinding?.bingeOverlay?.countDownTv?.text =
                            SpannedString(
                                SpannableStringBuilder().apply {
                                    append("Comienza en ", normalStyle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    append(secondsLength, boldStyle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            )
                    }
                }

                override fun onFinish() {
                    viewModel.purchaseAndLoadNextEpisode()
                    viewModel.logBingeAutoplayUseCase()
                }
            }.start()
        }
    }

    /**
     * Applies only to movies and series, and clears the still-watching overlay flag when it is
     * set.
     */
    fun stopStillWatching() {
        viewModel.currentContentPlaying.value?.let { contentPlaying ->
            if (viewModel.isMovie(contentPlaying) || viewModel.isSerie(contentPlaying)) {
                val isStillWatchingOverlay = viewModel.stillWatchingOverlay.value!!
                if (isStillWatchingOverlay) {
                    viewModel.setValueStillWatching(false)
                }
            }
        }
    }

    /**
     * Restarts the progress loop as a single job, cancelling any earlier one, and ties it to the
     * STARTED state of the view lifecycle.
     */
    private fun updateTime() {
        jobSeekBar?.cancel()
        jobSeekBar = null
        startProgressLoop = true
        jobSeekBar = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                updateTimeFlow()
            }
        }
    }

    /**
     * While credits are being watched, the remaining time is split into minutes (mod 60) and
     * seconds. Example: 62 s gives 1 and 2 and leaves the player, 75 s gives 1 and 15 and stays,
     * 30 s gives 0 and 30 and stays.
     */
    private fun backToDIPFromSeries() {
        val watchingCredits = viewModel.watchingCredits.value!!
        if (watchingCredits) {
            val remainingSeconds = (player!!.duration - player!!.currentPosition) / SECOND_IN_MS
            val minutes = (remainingSeconds / 60 % 60)
            val seconds: Long = (remainingSeconds % 60)
            if (minutes <= 1L && seconds <= 2) {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * updateJumpPoints returns a string resource for the current second or null. A resource labels
     * and shows the skip button, and null hides it.
     */
    internal suspend fun checkSkipComponent(currentTimeSec: Int) {
        val skipBtn = playerOverlayBinding?.skipComponent
        val newText: Int? = viewModel.updateJumpPoints(currentTimeSec)
        if (newText != null) {
            skipBtn?.text = getString(newText)
            viewModel.isBtnSkipComponentVisible(true)
            viewModel.checkSkipComponentOverlayVisibility(currentTimeSec)
        } else {
            viewModel.hideSkipIntroBtn()
        }
    }

    /**
     * Skipped while the binge overlay is up, so its button keeps focus. Otherwise the dummy view
     * is made focusable and takes focus 100 ms later.
     */
    internal fun setPlayerFocusable() {
        if (viewModel.bingeWatchingOverlay.value == true) {
            return
        }
        viewModel.setDummyFocusable(true)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            playerBinding?.dummyFocus?.requestFocus()
        }
    }

    /**
     * This and the following focus helpers request focus 100 ms later in the view lifecycle scope,
     * reading the binding at that moment, so a destroyed view is skipped.
     */
    internal fun setLiveButtonFocus() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            playerOverlayBinding?.backToLivePlayer?.requestFocus()
        }
    }

    internal fun setRestartButtonFocus() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            playerOverlayBinding?.restartPlayer?.requestFocus()
        }
    }

    internal fun setEmissionButtonFocus() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            playerOverlayBinding?.emissionsPlayer?.requestFocus()
        }
    }

    internal fun setPlayButtonFocus() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            playerOverlayBinding?.playPlayer?.requestFocus()
        }
    }

    internal fun setProgressbarFocus() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            playerOverlayBinding?.progressBarPlayer?.requestFocus()
        }
    }

    /**
     * The skip button takes focus only when it is visible.
     */
    internal fun setSkipComponentFocus() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            playerOverlayBinding?.skipComponent?.let {
                if (it.isVisible) it.requestFocus()
            }
        }
    }

    internal fun startSeeking(seekMultiplier: Int, showFrame: Boolean = false, moveSeekProgress: Boolean = false, handleTouchTimer: Boolean = false) {
        // A manual step keeps the overlay up for another full period.
        if (handleTouchTimer) startHideTrickModesTimer()
        playerOverlayBinding?.currentTimeThumb?.visibility = View.VISIBLE
        // Live TV tracks two values: progressTimeLiveTv, the bar position in seconds since
        // programme start, clamped between 0 and the live offset, and currentElapsedTime, the seek
        // target in seconds.
        viewModel.currentContentPlaying.value?.let { contentPlaying ->
            val seekTargetTime: Int
            val seekProgress: Int
            if (contentPlaying.isLiveTV) {
                val liveOffSet = ((Date().time - contentPlaying.startTime).toInt() / SECOND_IN_MS)
                viewModel.setProgressTimeLiveTv(viewModel.progressTimeLiveTv + seekMultiplier)
                // Example: 600 s since start, progress 590 and step +30 gives 620, which is
                // clamped to 600 and leaves the elapsed time unchanged. Progress 20 and step −30
                // gives −10, so the elapsed time drops by the bar's current value and the progress
                // becomes 0.
                if (viewModel.progressTimeLiveTv > liveOffSet) {
                    viewModel.setProgressTimeLiveTv(liveOffSet)
                } else if (viewModel.progressTimeLiveTv < 0) {
                    viewModel.setCurrentElapsedTime(
                        viewModel.currentElapsedTime - (playerOverlayBinding?.progressBarPlayer?.progress ?: 0)
                    )
                    viewModel.setProgressTimeLiveTv(0)
                } else {
                    viewModel.setCurrentElapsedTime(viewModel.currentElapsedTime + seekMultiplier)
                }
                seekTargetTime = viewModel.currentElapsedTime
                seekProgress = viewModel.progressTimeLiveTv
                // Auto seeking stops once the live offset is below LIVE_TV_MAX_OFFSET.
                if (viewModel.liveOffset < LIVE_TV_MAX_OFFSET) viewModel.disableAutoSeeking()
            } else {
                // VOD seeking is computed by the view model against the bar maximum, and the same
                // value is used for both the seek target and the bar progress.
                seekTargetTime =
                    viewModel.getCurrentVODSeekProgress(playerOverlayBinding?.progressBarPlayer?.max ?: 0, seekMultiplier)
                seekProgress = seekTargetTime
            }

            // showFrame moves the player itself (seconds to ms), and moveSeekProgress moves only
            // the bar and the labels.
            if (showFrame) player?.seekTo(seekTargetTime * 1000L)
            if (moveSeekProgress) syncProgressThumb(seekProgress)

            // The thumb is re-rendered every step because it is a bitmap snapshot that shows the
            // current speed multiplier.
            playerOverlayBinding?.progressBarPlayer?.setThumb(customSeekBarThumb)
            alignCurrentTimeTxtWithThumbSeekBar()
        }
    }

    /**
     * Writes one value, in seconds, to the bar progress and both time labels so they stay in step.
     */
    private fun syncProgressThumb(seekingProgress: Int) {
        playerOverlayBinding?.let {
            it.progressBarPlayer.progress = seekingProgress
            it.currentTimeTxt.text = Utils.getFormattedTimeText(seekingProgress.toLong())
            it.currentTimeThumb.text = Utils.getFormattedTimeText(seekingProgress.toLong())
        }
    }

    /**
     * The label's x offset is the bar's left edge plus the thumb drawable's left bound. Call it
     * after the thumb or progress changes.
     */
    internal fun alignCurrentTimeTxtWithThumbSeekBar( ) {
        playerOverlayBinding?.let {
            val thumbBounds = it.progressBarPlayer.thumb.bounds
            it.currentTimeThumb.translationX = it.progressBarPlayer.left.toFloat() + thumbBounds.left
        }

    }

    /**
     * Each read inflates the thumb layout, shows the large thumb and the "NX" speed label during
     * auto seeking or the focus thumb otherwise, measures it unconstrained and draws it into an
     * ARGB_8888 bitmap. Later binding changes do not reach the bitmap, so callers read the
     * property again to refresh it.
     */
    private val customSeekBarThumb: Drawable
        get() {
            val seekBarView =
                CustomSeekbarThumbBinding.inflate(LayoutInflater.from(context)).apply {
                    viewmodel = viewModel
                    lifecycleOwner = viewLifecycleOwner
                    viewModel.let { model ->
                        if (model.autoSeeking.value!!) {
                            thumbFocus.setVisible(false)
                            thumbXl.setVisible(true)
                            seekSpeedTxt.setVisible(true)
                        } else {
                            thumbFocus.setVisible(true)
                            thumbXl.setVisible(false)
                            seekSpeedTxt.setVisible(false)
                        }
                    }
                    seekSpeedTxt.text = "${viewModel.currentSeekMultiplier}X"
                }.root

            seekBarView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            val bitmap = Bitmap.createBitmap(
                seekBarView.measuredWidth, seekBarView.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            seekBarView.layout(
                0, 0, seekBarView.measuredWidth, seekBarView.measuredHeight
            )
            seekBarView.draw(canvas)

            return BitmapDrawable(resources, bitmap)
        }

    internal fun navigateToDipFromBinge(
        id: String,
        type: String,
        uri: String,
        isContinueWatching: Boolean,
    ) {
        navigateMoreInfoToDetail(id, type, uri, isContinueWatching)
    }

    /**
     * Skips navigation when the guide is already the current destination, so pressing the key
     * again does not stack a second guide.
     */
    internal fun navigateToEpg() {
        val currentDestination = activity?.findNavController(R.id.nav_host_fragment)
            ?.currentDestination
        if (currentDestination?.label != "fragment_tv_guide") {
            val action = NavGraphDirections.actionGlobalTvGuideFragment()
            val activity = this.activity
            if (activity != null) {
                activity.findNavController(R.id.nav_host_fragment).navigate(action)
            }
        }
    }

    private fun navigateToHome() {
        val currentDestination = activity?.findNavController(R.id.nav_host_fragment)
            ?.currentDestination
        if (currentDestination?.label != "nav_fragment_home") {
            val action = NavGraphDirections.actionGlobalNavFragmentHome()
            val activity = this.activity
            if (activity != null) {
                activity.findNavController(R.id.nav_host_fragment).navigate(action)
            }
        }
    }

    /**
     * Ignored while an earlier PIN dialog is visible. Content is stopped and the overlay hidden
     * before asking. An accepted PIN starts the content, and back leaves the player.
     */
    internal fun showPinDialogAndUnblockContent(content: ContentModel) {
        pinDialog?.let { dialog ->
            if (dialog.isVisible) return
        }
        stopContent()
        viewModel.hideOverlay()
        pinDialog = PinProfileFragmentDialog(
            onSuccess = {
                viewModel.initContent(content)
            },
            onBack = {
                activity?.onBackPressed()
            }
        ).apply {
            show(parentFragmentManager, "PIN_DIALOG")
        }
    }

    /**
     * Same guard as showPinDialogAndUnblockContent, but an accepted PIN also runs
     * initContentAfterValidation.
     */
    private fun showPinDialogAndEnableContent(content: ContentModel) {
        pinDialog?.let { dialog ->
            if (dialog.isVisible) return
        }
        stopContent()
        viewModel.hideOverlay()
        pinDialog = PinProfileFragmentDialog(
            onSuccess = {
                viewModel.initContent(content)
                viewModel.initContentAfterValidation(content)
            },
            onBack = {
                activity?.onBackPressed()
            }
        ).apply {
            show(parentFragmentManager, "PIN_DIALOG")
        }
    }

    /**
     * Items the dialog reports go to the recordings view model together with the content currently
     * playing.
     */
    private fun showRecordingDialog() {
        RecordingFragmentDialog(
            viewModelRecordings
        ) {
            viewModelRecordings.onCancelAndDeleteRequest(
                it,
                viewModel.currentContentPlaying.value
            )
        }.show(parentFragmentManager, "RECORDING_DIALOG")
    }

    private fun observeRecordingEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeRecordingEventsFlow()
            }
        }
    }

    /**
     * The previous back-stack entry always receives the reload flag, and the player closes only
     * when the flag is true.
     */
    internal fun checkForReloadingRecordingMenu(reloadRecording: Boolean) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("reload", reloadRecording)
        if (reloadRecording) activity?.onBackPressed()
    }

    /**
     * The push_to_back string must contain the word back, since its four characters are replaced
     * by the back icon. indexOf returns −1 otherwise, and setSpan rejects a negative start.
     */
    internal fun buildQuotaRecordingsDialog(
        content: ContentModel,
        allEmissions: Boolean,
    ) {
        val dialog = Dialog(requireContext(), -1)
        currentDialog = dialog
        val binding = DataBindingUtil.inflate<QuotaRecordingDialogBinding>(
            LayoutInflater.from(requireContext()), R.layout.quota_recording_dialog, null, false
        )
        dialog.window?.setBackgroundDrawableResource(R.color.transparent_80)

        binding.lifecycleOwner = viewLifecycleOwner
        val span = ImageSpan(requireContext(), R.drawable.ic_back_atv)

        val text = SpannableString(getString(R.string.push_to_back))
        val startIndex = text.indexOf("back")
        val endIndex = startIndex + 4
        text.setSpan(span, startIndex, endIndex, 0)
        binding.pressBackTxt.text = text
        dialog.setContentView(binding.root)

        // This button starts a recording of the content, covering all emissions when allEmissions
        // is true. It receives the initial focus, and the other button opens the recordings
        // screen.
        binding.deleteRecordingBttn.setOnClickListener {
            viewModelRecordings.startRecording(content, allEmissions)
            dialog.dismiss()
        }
        binding.deleteRecordingBttn.requestFocus()
        binding.goToRecordingBttn.setOnClickListener {
            navigateToRecordings()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun navigateToRecordings() {
        val currentDestination = activity?.findNavController(R.id.nav_host_fragment)
            ?.currentDestination
        // Compares destination ids, unlike the label checks used for the guide and home.
        if (currentDestination?.id != R.id.recordingsFragment) {
            val action = NavGraphDirections.actionGlobalRecordingsFragment()
            val activity = this.activity
            if (activity != null) {
                activity.findNavController(R.id.nav_host_fragment).navigate(action)
            }
        }
    }

    @Suppress("LongParameterList")
    internal fun showMessageDialog(
        dialogTitle: Int,
        dialogDescription: Int,
        btnText: Int,
        codeError: String,
    ) {
        DialogUtils.showRentErrorMessageDialog(
            requireContext(),
            viewLifecycleOwner,
            dialogTitle,
            dialogDescription,
            btnText,
            {
                // Confirmar
            },
            {
                // fail/cancel
            }
        )
    }

    /**
     * The callback reapplies the caption style so changes made in the dialog take effect.
     */
    internal fun buildAudioSubsDialog() {
        audioSubsDialog = AudioSubsDialog(viewModel, viewLifecycleOwner, requireContext()) {
            configCaptionStyles()
        }
        audioSubsDialog?.show()
    }

    /**
     * The overlay is hidden first. The dialog is shown on the activity's fragment manager with its
     * class name as tag, and a chosen emission goes to initEmission.
     */
    internal fun buildEmissionsDialog(emissions: List<Emission>) {
        viewModel.hideOverlay()

        (EmissionsDialogFragment(emissions) {
            viewModel.initEmission(it)
        }).also {
            activity?.supportFragmentManager?.let { fragmentManager ->
                it.show(fragmentManager, it.javaClass.toString())
            }
        }
    }

    private fun onKeyListeners() {
        playerOverlayBinding?.let { playerOverlay ->
            playerBinding?.dummyFocus?.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                viewModel.setOnKeyDummyFocusLogic(keyCode, event)
                // Returning false lets the dummy view's keys continue to default handling after
                // the view model has seen them.
                return@setOnKeyListener false
            }
            playerOverlay.emissionsPlayer.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                viewModel.setOnKeyTrickModeLogic(keyCode, event, false, focusRequester = focusRequester)
            }
            playerOverlay.btnNextEpisode.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                viewModel.setOnKeyTrickModeLogic(keyCode, event, false, focusRequester = focusRequester)
            }
            // Only the play button passes true as the third argument. The view model's return
            // value decides whether each overlay key is consumed.
            playerOverlay.playPlayer.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                viewModel.setOnKeyTrickModeLogic(keyCode, event, true, focusRequester = focusRequester)
            }
            playerOverlay.infoPlayer.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                viewModel.setOnKeyTrickModeLogic(keyCode, event, false, focusRequester = focusRequester)
            }
            playerOverlay.audioSubs.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                viewModel.setOnKeyTrickModeLogic(keyCode, event, false, focusRequester = focusRequester)
            }
            playerOverlay.restartPlayer.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                viewModel.setOnKeyTrickModeLogic(keyCode, event, false, focusRequester = focusRequester)
            }
            playerOverlay.backToLivePlayer.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                viewModel.setOnKeyTrickModeLogic(keyCode, event, false, focusRequester = focusRequester)
            }
            playerOverlay.progressBarPlayer.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                viewModel.setOnKeyProgressBarLogic(keyCode, event)
            }
        }
    }

    /**
     * Blank codes are ignored. Otherwise the code becomes the preferred audio language, and the
     * player picks the matching track.
     */
    private fun setAudio(codeLang: String) {
        if (codeLang.isNotBlank() && codeLang.isNotEmpty()) {
            trackSelector?.parameters?.buildUpon()?.setPreferredAudioLanguage(codeLang)
                ?.let { params ->
                    trackSelector?.setParameters(params)
                }
        }
    }

    private fun playerEventListeners() {
        playbackStateListener =
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // Assumes content is set whenever the playback state changes.
                    val content = viewModel.currentContentPlaying.value!!
                    when (playbackState) {
                        Player.STATE_READY -> {
                            // First READY of a source: records the binge content, sets the
                            // seek-bar duration, hooks up subtitles, resets the recording state
                            // and builds the audio and subtitle menus. contentFirstLoad then
                            // blocks repeats until stopContent.
                            if (viewModel.contentFirstLoad) {
                                viewModel.setBingeContent(content = content)
                                player?.let { exoplayer -> setDuration(exoplayer.duration) }
                                viewModel.setContentFirstLoad(false)
                                initSubtitleObservers()
                                viewModelRecordings.resetRecordingState()
                                setAudioAndSubtitleOptions()
                            }
                            playerBinding?.progressBufferPlayer?.isVisible = false
                            // The view model receives STATE_BUFFERING while playing and
                            // STATE_READY while paused, here and in onPlayWhenReadyChanged. The
                            // screen stays on only while playing.
                            if (player!!.playWhenReady) {
                                viewModel.setPlayerState(Player.STATE_BUFFERING)
                                Log.d("lowLatencyBufferData", "getNtpHost: ${SntpClient.getElapsedRealtimeOffsetMs()}")
                                player?.let { exoplayer ->
                                    exoplayer.currentTimeline?.let {
                                        val window: Timeline.Window = it.getWindow(
                                            exoplayer.currentMediaItemIndex,
                                            Timeline.Window()
                                        )
                                        window.liveConfiguration?.let { liveConfiguration ->
                                            Log.d(
                                                "lowLatencyBufferData",
                                                "Player.getCurrentTimeline: minOffsetMs: ${liveConfiguration.minOffsetMs} " +
                                                        "maxOffsetMs:${liveConfiguration.maxOffsetMs} " +
                                                        "minPlaybackSpeed: ${liveConfiguration.minPlaybackSpeed} " +
                                                        "maxPlaybackSpeed: ${liveConfiguration.maxPlaybackSpeed} " +
                                                        "targetOffsetMs: ${liveConfiguration.targetOffsetMs}",
                                            )
                                        }
                                    }

                                }

                                playerBinding?.playerView?.keepScreenOn = true
                                startHideTrickModesTimer()
                            } else {
                                viewModel.setPlayerState(Player.STATE_READY)
                                playerBinding?.playerView?.keepScreenOn = false
                            }
                            // Reaching READY ends a channel zap and hides the overlay that came
                            // with it.
                            if (viewModel.isZappingActive.value!!) {
                                viewModel.setZappingState(false)
                                viewModel.hideOverlay()
                            }
                        }

                        Player.STATE_BUFFERING -> {
                            // First BUFFERING of a source: VOD opens the metadata overlay, and
                            // live TV enters the zapping state. The live progress starts at
                            // seconds since programme start, or 0 for a restarted programme.
                            // Example: 15 minutes in gives 900.
                            if (viewModel.contentFirstLoad) {
                                if (!content.isLiveTV) {
                                    viewModel.openingMetadataOverlay()
                                } else if (content.isLiveTV && !viewModel.isZappingActive.value!!) {
                                    viewModel.setZappingState(true)
                                }
                                viewModel.setProgressTimeLiveTv(
                                    if (!content.isRestartedTv)
                                        ((Date().time - content.startTime) / SECOND_IN_MS).toInt()
                                    else
                                        0
                                )
                                updateTime()
                                startHideTrickModesTimer()
                                viewModel.contentLoaded()
                            }
                            // Buffering caused by auto seeking does not switch the UI to LOADING
                            // or show the spinner.
                            if(viewModel.autoSeeking.value!!.not()){
                                viewModel.setPlayerState(LOADING)
                            }

                            // The spinner stays hidden while zapping and is shown for ordinary
                            // buffering. During auto seeking it is left unchanged.
                            playerBinding?.let {
                                when {
                                    viewModel.isZappingActive.value!! -> {
                                        it.progressBufferPlayer.isVisible = false
                                    }

                                    viewModel.autoSeeking.value!!.not() -> {
                                        it.progressBufferPlayer.isVisible = true
                                    }
                                }
                            }

                            // Runs once after an extra-buffer source starts, moving to the current
                            // position minus EXTRA_BUFFER_DELAY plus EXTRA_BUFFER_CORRECTION.
                            if (extraBufferSeekTo) {
                                player?.seekTo(
                                    player?.currentPosition?.minus(PlayerSingleton.EXTRA_BUFFER_DELAY)
                                        ?.plus(PlayerSingleton.EXTRA_BUFFER_CORRECTION)
                                        ?: 0
                                )
                                extraBufferSeekTo = false
                            }
                        }

                        // Ending does nothing while the binge overlay is shown or for catch-up
                        // content outside live mode. Otherwise auto seeking stops, the screen may
                        // sleep and the player closes.
                        Player.STATE_ENDED -> {
                            if (viewModel.bingeWatchingOverlay.value == true) return
                            viewModel.currentContentPlaying.value?.let { currentContent ->
                                if (currentContent.catchupTv && !isLiveTv) return
                            }
                            viewModel.disableAutoSeeking()
                            playerBinding?.playerView?.keepScreenOn = false
                            activity?.onBackPressed()
                        }

                        Player.STATE_IDLE -> {
                            playerBinding?.progressBufferPlayer?.isVisible = false
                            playerBinding?.playerView?.keepScreenOn = false
                        }
                    }
                }

                override fun onTracksChanged(tracks: Tracks) {
                    super.onTracksChanged(tracks)
                    player?.apply {
                        trackSelectionParameters?.let { params ->
                            val group = tracks.groups.filter { it.type == C.TRACK_TYPE_TEXT }.getOrNull(0) ?: return
                            val index = (0 until group.mediaTrackGroup.length).lastOrNull { index ->
                                val format = group.mediaTrackGroup.getFormat(index)
                                format.id?.contains("DVBSUB_") == true
                            } ?: return

                            player?.trackSelectionParameters = params.buildUpon()
                                .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, index))
                                .build()
                        }
                    }
                }

                override fun onTimelineChanged(timeline: Timeline, @Player.TimelineChangeReason reason: Int) {
                    super.onTimelineChanged(timeline, reason)
                    timeline.periodCount
                }

                // Reads only the first format of each track group. Video groups go to
                // loadCurrentVideoTrack, TTML groups to subtitles and audio groups to audio, keyed
                // by language.
                private fun setAudioAndSubtitleOptions() {
                    val audioTracks = mutableMapOf<String, String>()
                    val subtitleTracks = mutableMapOf<String, String>()

                    player?.let { exoPlayer ->
                        val trackGroups: TrackGroupArray = exoPlayer.currentTrackGroups
                        for (groupIndex in 0 until trackGroups.length) {
                            val trackGroup: TrackGroup = trackGroups.get(groupIndex)
                            val sampleType = trackGroup.getFormat(0).sampleMimeType
                            val language = trackGroup.getFormat(0).language
                            val id = trackGroup.getFormat(0).id

                            if (sampleType?.contains("video", true) == true && trackGroup.length > 0) {
                                viewModel.loadCurrentVideoTrack(trackGroup)
                            }

                            println(trackGroup.getFormat(0))

                            // A language seen twice keeps its first position in the map but takes
                            // the later id.
                            if (sampleType?.contains("ttml") == true && id != null && language != null) {
                                subtitleTracks[language] = id
                            }
                            if (sampleType?.contains("audio") == true && id != null && language != null) {
                                audioTracks[language] = id
                            }
                        }
                    }

                    viewModel.resetLanguageOptions()

                    // The view model receives languages paired with their position as a string.
                    // Example: audio groups es, en, es give (es,"0") and (en,"1").
                    viewModel.initAudio(
                        audioTracks.keys.mapIndexed { index, language ->
                            Pair(language, index.toString())
                        }
                    )
                    viewModel.initSubtitle(
                        subtitleTracks.keys.mapIndexed { index, language ->
                            Pair(language, index.toString())
                        }
                    )
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    super.onPlayWhenReadyChanged(playWhenReady, reason)
                    if (playWhenReady) {
                        viewModel.setPlayerState(Player.STATE_BUFFERING)
                    } else {
                        viewModel.setPlayerState(Player.STATE_READY)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)

                    // A position behind the live window is recovered by preparing again. Other
                    // errors go to the view model as a player error, and every error is logged.
                    if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) player?.prepare()
                    else viewModel.showPlayerError(error.errorCode)

                    viewModel.logErrorPlayer(error)
                }
            }
    }

    private fun setLowestBitrate() {
        player?.let {
            it.trackSelectionParameters = it.trackSelectionParameters
                .buildUpon()
                .setForceLowestBitrate(true)
                .build()
        }
    }

    private fun updatePlayerTrackSelector() {
        trackSelectorUpdateJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(PlayerSingleton.TRACK_SELECTOR_UPDATE_DELAY)
            player?.let { exoPlayer ->
                exoPlayer.currentTracks.apply {
                    printTracks()
                }
                exoPlayer.trackSelectionParameters =
                    PlayerSingleton.getFlowTrackSelector(requireContext()).parameters.buildUpon()
                        .build()
            }
        }
    }

    private fun Tracks.printTracks() {
        this.groups.forEach { group ->
            Log.d("TAG", "printTracks: \n ${group.type} \n ${group.isSelected} \n ${group.isSupported}")
            for (i in 0 until group.length) {
                val isTrackSupported = group.isTrackSupported(i)
                val isTrackSelected = group.isTrackSelected(i)
                val trackFormat = group.getTrackFormat(i)
                Log.d("TAG", "printTracks: $isTrackSupported $isTrackSelected $trackFormat")
            }
        }
    }

    /**
     * Cancels any running timer before starting a new one. The job runs in the view lifecycle
     * scope without repeatOnLifecycle, so it keeps running while the view is stopped.
     */
    internal fun startHideTrickModesTimer(timeInSec: Int = Constants.HIDE_OVERLAY_DEFAULT_TIME) {
        jobTrickModes?.cancel()
        jobTrickModes = viewLifecycleOwner.lifecycleScope.launch {
            hideTrickModesTimerFlow(timeInSec = timeInSec)
        }
    }

    /**
     * Cancels the overlay hide timer so the overlay stays visible until a new timer starts.
     */
    internal fun stopHideTrickModesTimer() {
        jobTrickModes?.cancel()
        jobTrickModes = null
    }

    /**
     * False when no content is loaded.
     */
    val isLiveTv: Boolean
        get() = viewModel.currentContentPlaying.value?.isLiveTV ?: false

    fun showStillWatching(value: Boolean) {
    }
}
