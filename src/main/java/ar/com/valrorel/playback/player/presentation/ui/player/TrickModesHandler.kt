/*
 * Keeps one process-wide state for the player's overlay controls and publishes visibility, press
 * and progress-bar-only flags as StateFlows. Showing the controls starts an auto-hide coroutine
 * stored in job. Presses, pause status and restarts cancel or relaunch that coroutine, and every
 * launch cancels the previous one first, so at most one timer is pending. The timer runs in the
 * registered lifecycle owner's scope, or in a main-thread fallback scope when no owner is set.
 */
package ar.com.valrorel.playback.player.presentation.ui.player

import ar.com.valrorel.playback.common.presentation.ui.view.utils.PlayerAnimations
import ar.com.valrorel.playback.player.presentation.navigateToBack
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal object TrickModesHandler {
    private var job: Job? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private val _trickModesVisibility = MutableStateFlow(false)
    val trickModesVisibility = _trickModesVisibility.asStateFlow()

    private val _isPressed = MutableStateFlow(false)
    val isPressed: StateFlow<Boolean> = _isPressed.asStateFlow()

    private val _onlyProgressBarView = MutableStateFlow(false)
    val onlyProgressBarView: StateFlow<Boolean> = _onlyProgressBarView.asStateFlow()

    /**
     * SupervisorJob keeps this fallback scope usable after any timer fails or is cancelled.
     */
    private val defaultScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    private var isDragging = false
    /**
     * While true, hideTrickModes launches nothing, so the controls stay up until
     * setPlayerStatus(false) starts a fresh timer.
     */
    private var isPlayerPaused = false

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        // Stopping the owner cancels the pending hide and drops the owner, so later timers run in
        // defaultScope.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                job?.cancel()
                this@TrickModesHandler.lifecycleOwner = null
                _trickModesVisibility.value = false
            }
        })
    }

    fun showTrickModes() {
        if (isDragging) return
        // This acts as a toggle: a call while the controls are visible hides them at once instead
        // of restarting the timer.
        if (_trickModesVisibility.value) {
            hideImmediately()
        } else {
            // Cancels the earlier timer first.
            job?.cancel()
            _trickModesVisibility.value = true
            hideTrickModes()
        }
    }

    /**
     * The flag is set before toggling, so if the controls were already visible, hideImmediately
     * clears it again at once.
     */
    fun onlyProgressBar() {
        _onlyProgressBarView.value = true
        showTrickModes()
    }

    // Hides the controls after the configured delay unless a press is still in progress.
    fun hideTrickModes() {
        val scope = lifecycleOwner?.lifecycleScope ?: defaultScope
        if (!isPlayerPaused) {
            job?.cancel()
            job = scope.launch {
                delay(PlayerAnimations().timeToHideControls.toLong(DurationUnit.MILLISECONDS))
                // A press still held when the delay ends skips the hide without rescheduling;
                // stopPress starts a new timer.
                if (!_isPressed.value) {
                    navigateToBack()
                    _trickModesVisibility.value = false
                    _onlyProgressBarView.value = false
                }
            }
        }
    }

    fun hideImmediately() {
        // Clearing the press as well keeps it from blocking the next auto-hide.
        _isPressed.value = false
        _trickModesVisibility.value = false
        _onlyProgressBarView.value = false
        job?.cancel()
    }

    fun startPress() {
        // The timer is cancelled for the whole press, so the controls cannot hide mid-press.
        job?.cancel()
        _isPressed.value = true
    }

    fun restartInteractionTimer() {
        job?.cancel()
        hideTrickModes()
    }

    fun stopPress() {
        _isPressed.value = false
        hideTrickModes()
    }

    fun setPlayerStatus(isPaused: Boolean) {
        isPlayerPaused = isPaused
        // Pausing cancels any pending hide; resuming waits a full new delay.
        if (isPaused) job?.cancel() else hideTrickModes()
    }

    /**
     * Only the timer and owner are released; the published flags keep their last values.
     */
    fun end() {
        job?.cancel()
        job = null
        lifecycleOwner = null
    }
}
