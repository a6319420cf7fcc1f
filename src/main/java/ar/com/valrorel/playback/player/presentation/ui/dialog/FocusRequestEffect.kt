/*
 * Suspend block that asks the FocusRequester held in the state to take focus, reading the state
 * only when invoked.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class FocusRequestEffect(
    private val focusRequesterDelegate: MutableState<FocusRequester>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        focusRequesterDelegate.value.requestFocus()
    }
}
