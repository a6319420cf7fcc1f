/*
 * Constraint block for the back-key hint: its top is placed on the hint guideline and its start
 * matches the audio radio group's start, while its end and bottom are left unconstrained.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class HintConstraints(
    private val hintTopGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val audioRadioGroup: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(hintTopGuideline)
            start.linkTo(audioRadioGroup.start)
        }
    }
}
