/*
 * Constraint lambda that places a composable between the banner guideline and the description's
 * end, and stacks it above whichever element lies just below it.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class DescriptionPositiveConstraints(
    private val bannerGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val description: ConstrainedLayoutReference,
    private val descriptionText: String,
    private val positiveButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(bannerGuideline)
            end.linkTo(description.end)
            // Sit above the description when there is one, otherwise above the positive button
            if (descriptionText.isNotEmpty()) {
                bottom.linkTo(description.top)
            } else {
                bottom.linkTo(positiveButton.top)
            }
            width = Dimension.fillToConstraints
        }
    }
}
