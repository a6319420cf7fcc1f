/*
 * Constraint lambda that spans a composable from a horizontal guideline down to the parent's
 * bottom.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class TopBackgroundConstraints(
    private val topBackgroundGuideline: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(topBackgroundGuideline)
            bottom.linkTo(parent.bottom)
            // fillToConstraints makes the height equal that span; otherwise the composable would
            // wrap its content and sit centered between the two links.
            height = Dimension.fillToConstraints
        }
    }
}
