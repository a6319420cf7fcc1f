/*
 * Constraint lambda that places a composable above the positive button, stretching from the banner
 * guideline to the parent's end edge.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class PositiveButtonConstraints(
    private val bannerGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val positiveButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(bannerGuideline)
            end.linkTo(parent.end)
            bottom.linkTo(positiveButton.top)
            // fillToConstraints makes the width equal the span from the guideline to the parent's
            // end, rather than the content's own width.
            width = Dimension.fillToConstraints
        }
    }
}
