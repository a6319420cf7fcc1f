/*
 * Constraint lambda for ConstraintLayout that pins a composable's start to the banner guideline
 * and its bottom to the parent's bottom edge.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class BannerBottomConstraints(
    private val bannerGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(bannerGuideline)
            bottom.linkTo(parent.bottom)
        }
    }
}
