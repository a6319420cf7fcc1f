/*
 * Packages a Compose ConstraintLayout constraint block as a function object, so an instance can be
 * passed wherever a ConstrainScope lambda is expected.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

// Spans the parent vertically and ends at the given guideline.
internal class ConstraintEndToGuideline(
    private val guideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // No start link is set, so horizontal position comes only from this end anchor.
        scope.end.linkTo(guideline)
    }
}
