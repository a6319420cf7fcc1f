package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Job

/**
 * Disposable effect result to cancel a [Job] when the effect is disposed.
 * Cancels the held job, if one is set, when [dispose] is called.
 *
 * @param job State holding the [Job] to cancel on dispose.
 */
class BingePostplayJobDisposer(private val job: MutableState<Job?>) : DisposableEffectResult {
    /**
     * If no job is set, dispose does nothing. Otherwise it cancels that job.
     */
    override fun dispose() {
        job.value?.cancel()
    }
}
