/*
 * Constraint lambda that sets a composable immediately after the positive button's end, with its
 * top aligned to the button's top; no size is set.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PositiveButtonPlacement(
    private val positiveButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(positiveButton.end)
            top.linkTo(positiveButton.top)
        }
    }
}
