/*
 * Constraint lambda that places a composable directly above the info reference, spanning from the
 * banner guideline to the description's end edge.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class DescriptionInfoConstraints(
    private val bannerGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val description: ConstrainedLayoutReference,
    private val info: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(bannerGuideline)
            end.linkTo(description.end)
            bottom.linkTo(info.top)
            // The width fills the span from the guideline to the description's end, which keeps
            // this composable flush with the description's end.
            width = Dimension.fillToConstraints
        }
    }
}
