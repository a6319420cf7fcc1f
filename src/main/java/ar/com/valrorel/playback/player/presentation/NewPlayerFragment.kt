/*
 * Hosts the video player screen in a ComposeView that is built only in landscape. If the arguments
 * carry a status code, no player is composed: the view model turns the code into an error and
 * dismissing it exits. Otherwise the fragment runs the view model's init under a spinner and
 * composes PlayerScreen with two action bundles that forward to the view models. It also starts
 * collectors that copy content state into sourceDataState and react to errors, key events and
 * channel numbers. Every exit goes through exitPlayer, and onDetach may publish bookmark results
 * before ending the shared handlers.
 */
package ar.com.valrorel.playback.player.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import ar.com.valrorel.playback.common.presentation.ui.view.SpinnerScreen
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.playback.common.FocusHandler
import ar.com.valrorel.playback.player.domain.PlayErrorState
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.action.DomainAction
import ar.com.valrorel.playback.player.presentation.action.NavigationAction
import ar.com.valrorel.playback.player.presentation.ui.player.TrickModesHandler
import com.valsafen.android.api.network.http.HTTPInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewPlayerFragment : Fragment() {
	/**
	 * Scoped to this fragment, so it is cleared when the fragment is destroyed.
	 */
	internal val viewModel: NewPlayerViewModel by viewModel()

	/**
	 * Activity-scoped, so it is shared with the activity and its other fragments:
	 * trickmodesOverPlayer pushes key events into it and setupObservers collects them back.
	 */
	internal val keyListenerViewModel: KeyListenerViewModel by activityViewModel()

	/**
	 * Latest content from viewModel.contentState, written by the first collector in setupObservers
	 * and read by PlayerScreen.
	 */
	private val sourceDataState = mutableStateOf(SourceData())
	/**
	 * Created once per fragment instance, at construction, and passed to PlayerScreen.
	 */
	private val httpInterceptor: HTTPInterceptor = createHttpInterceptor(this)

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = ComposeView(requireContext()).apply {
		// The player content is only built in landscape
		if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

			// A missing argument becomes an empty string, which selects normal playback below.
			val statusCode = arguments?.getString("statusCode") ?: ""
			val isConcurrencyError = arguments?.getBoolean("isConcurrencyError") ?: false

			if (statusCode.isNotEmpty()) {
				// Error path: setContent is never called, so the ComposeView stays empty. The
				// suspend showError runs in a standalone IO scope rather than in lifecycleScope.
				CoroutineScope(Dispatchers.IO).launch {
					showError(viewModel.getError(statusCode, isConcurrencyError))
				}
			} else {
				// Local state captured by the composition; init's callback sets it to false, which
				// recomposes without SpinnerScreen.
				val showSpinner = mutableStateOf(true)
				lifecycleScope.launch {
					viewModel.init {
						showSpinner.value = false
					}
				}
				setContent {
					ThemePlayback {
						CompositionLocalProvider(
							LocalDomainAction provides domainAction,
							LocalNavigationAction provides navigationAction
						) {
							PlayerScreen(
								viewLifecycleOwner = viewLifecycleOwner,
								sourceDataState = sourceDataState,
								navigationAction = navigationAction,
								domainAction = domainAction,
								httpInterceptor = httpInterceptor,
							)
							if (showSpinner.value) SpinnerScreen()
						}
					}
				}
				// Collectors start only on the playback path; the error path has none.
				setupObservers()
			}

		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Runs on both paths, so the start analytics event is also sent when an error is shown.
		super.onViewCreated(view, savedInstanceState)
		// The screen that asked for playback showed the spinner dialog; from here this screen shows
		// its own (or the error), and the dialog would keep the remote's keys from the player.
		PlayerSpinnerFragment.dismissPlayerSpinner()
		viewModel.sendAnalyticsStartEvent()
		// Bound to the view lifecycle here and ended in onDetach.
		TrickModesHandler.setLifecycleOwner(viewLifecycleOwner)
		// The back callback is tied to viewLifecycleOwner, so it is removed when the view is
		// destroyed.
		setOnBackPressed()
	}

	override fun onDetach() {
		// Only when the view model asks for it are two results published under separate keys for
		// the screen the player returns to.
		if (viewModel.sendBookmarkToDip()) {
			setFragmentResult("bookmark_key", viewModel.getBookmarkForDip())
			setFragmentResult("updateContinueWatching", viewModel.reloadDip())
		}
		// Navigation is cleared and both handlers are ended on every detach, whichever path was
		// taken.
		clearPlayerNavigation()
		TrickModesHandler.end()
		FocusHandler.end()

		super.onDetach()
	}

	/**
	 * Does nothing if the fragment has no activity; otherwise the view model shows the error and
	 * calls back to exit the player.
	 */
	internal suspend fun showError(errorState: PlayErrorState) {
		activity?.let {
			viewModel.playerShowError(it, errorState) {
				exitPlayer()
			}
		}
	}

	/**
	 * The getter builds a new DomainAction on each read, so the provider and PlayerScreen get
	 * separate but equivalent instances. Each entry only forwards to a view model, apart from
	 * trickmodesOverPlayer, which passes the native key event into the shared key listener.
	 */
	private val domainAction: DomainAction
		get() = DomainAction(
			setToLiveNow = {
				viewModel.setChannelLiveNow()
			},
			setToLive = {
				viewModel.setChannelLive()
			},
			finishCurrentContent = {
				viewModel.finishCurrentContent {
					// Leaves the player only after the view model finishes the current content and
					// calls back.
					exitPlayer()
				}
			},
			openEpisode = { episode ->
				viewModel.openEpisodes(episode)
			},
			getEpisodes = {
				viewModel.episodes
			},
			nextEpisode = {
				viewModel.nextEpisode()
			},
			hasNextEpisode = {
				viewModel.hasNextEpisode()
			},
			logGAnalyticsPlayerEvent = { buttonPressedEventValue, eventKey ->
				viewModel.logGAnalyticsPlayerEvent(buttonPressedEventValue, eventKey)
			},
			getEmissions = {
				viewModel.getEmissions()
			},
			callEmissionInteract = {
				viewModel.callEmissionInteract()
			},
			callEmissionAppearances = {
				viewModel.callEmissionAppearances()
			},
			startEmission = { emission ->
				viewModel.startEmission(emission)
			},
			showContentProtectionError = {
				viewModel.showContentProtectionError()
			},
			setupAnalytics = { player ->
				viewModel.loadAnalytics(player)
			},
			updateTime = { time, isTrickModeOverlayVisible, liveOffset ->
				viewModel.updateTime(time, isTrickModeOverlayVisible, liveOffset)
			},
			updateRealDuration = { realDuration ->
				viewModel.updateRealDuration(realDuration)
			},
			sendAnalyticsError = { logEvent ->
				viewModel.sendAnalyticsError(logEvent)
			},
			getBingePostplayContent = {
				viewModel.contentState.value.bingePostplay
			},
			stopConcurrencyCheck = {
				viewModel.stopConcurrencyCheck()
			},
			saveBookmark = { time ->
				viewModel.saveBookmark(time)
			},
			getBookmarkPosition = {
				viewModel.getBookmarkPosition()
			},
			isOverlayVisible = { overlayState ->
				viewModel.getOverlayVisible(overlayState)
			},
			popupGotoLive = {
				viewModel.popupButtonGotoLive()
			},
			popupCancel = {
				viewModel.popupCancel()
			},
			isDrmChannel = {
				viewModel.isDrmChannel()
			},
			setBandwidth = { bandwidth ->
				viewModel.setBandwidth(bandwidth)
			},
			trickmodesOverPlayer = { keyEvent ->
				keyListenerViewModel.setKeyEvent(keyEvent.nativeKeyEvent)
			},
			pausePlayer = {
				viewModel.pausePlayer()
			},
			progressBarIsFocused = { isFocused ->
				viewModel.progressBarIsFocused(isFocused)
			},
			setAudio = { language ->
				viewModel.setAudio(language)
			},
			setSubtitles = { language ->
				viewModel.setSubtitles(language)
			},
			initAudio = { audioOptions, changeAudio ->
				viewModel.initAudio(audioOptions, changeAudio)
			},
			initSubtitles = { subtitleOptions, setSubtitle ->
				viewModel.initSubtitle(subtitleOptions, setSubtitle)
			},
		)

	/**
	 * Also rebuilt on each read. Both detail-screen routes stop the player and clear navigation as
	 * exitPlayer does, then navigate instead of popping; only the binge route passes true.
	 */
	private val navigationAction: NavigationAction
		get() = NavigationAction(
			onBackPressed = {
				exitPlayer()
			},
			navigateToDipFromBinge = {
				viewModel.stopPlayer()
				clearPlayerNavigation()
				viewModel.navigateToDip(this, true)
			},
			navigateToDipFromInfo = {
				viewModel.stopPlayer()
				clearPlayerNavigation()
				viewModel.navigateToDip(this)
			},
			closeOpenPip = {
				exitPlayer()
			}
		)

	/**
	 * Each collect suspends while its flow runs, so each flow gets its own coroutine. All of them
	 * are cancelled with the view lifecycle.
	 */
	private fun setupObservers() {
		this.viewLifecycleOwner.lifecycleScope.launch {
			viewModel.contentState.collect { sourceDataState.value = it }
		}
		this.viewLifecycleOwner.lifecycleScope.launch {
			viewModel.getErrorState().collect(
				errorStateCollector(this@NewPlayerFragment)
			)
		}
		this.viewLifecycleOwner.lifecycleScope.launch {
			keyListenerViewModel.keyEvents.collect(
				keyEventsCollector(this@NewPlayerFragment)
			)
		}
		this.viewLifecycleOwner.lifecycleScope.launch {
			keyListenerViewModel.newChannelNumber.collect(
				newChannelNumberCollector(this@NewPlayerFragment)
			)
		}
		this.viewLifecycleOwner.lifecycleScope.launch {
			viewModel.channelNumber.collect(
				channelNumberCollector(this@NewPlayerFragment)
			)
		}
	}

	private fun setOnBackPressed() {
		activity?.let {
			activity?.onBackPressedDispatcher?.addCallback(
				viewLifecycleOwner,
				object : OnBackPressedCallback(true) {
					override fun handleOnBackPressed() {
						exitPlayer()
					}
				},
			)
		}
	}

	/**
	 * The player is stopped and navigation cleared before the back stack is popped.
	 */
	private fun exitPlayer() {
		viewModel.stopPlayer()
		clearPlayerNavigation()
		findNavController().popBackStack()
	}

}
