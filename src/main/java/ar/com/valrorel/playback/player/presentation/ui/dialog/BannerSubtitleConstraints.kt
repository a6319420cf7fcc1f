/*
 * Constraint lambda that stretches a composable across the band between two vertical guidelines,
 * and vertically from the subtitle's top down to the positive button's bottom.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class BannerSubtitleConstraints(
    private val startBannerGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val bannerGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val subtitle: ConstrainedLayoutReference,
    private val positiveButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(startBannerGuideline)
            end.linkTo(bannerGuideline)
            top.linkTo(subtitle.top)
            bottom.linkTo(positiveButton.bottom)
            // With fillToConstraints, both sizes follow the four links, so the area tracks where
            // the subtitle and button end up.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}
