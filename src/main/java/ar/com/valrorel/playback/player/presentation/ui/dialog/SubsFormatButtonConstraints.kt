/*
 * Constraint block for the subtitle-format button: it is held vertically between the bottom of the
 * subtitle radio group and the hint guideline, with its end matching that group's end.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class SubsFormatButtonConstraints(
    private val hintTopGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val subtitleRadioGroup: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Because top and bottom are both linked, the default bias centers the button in that
            // gap.
            bottom.linkTo(hintTopGuideline)
            end.linkTo(subtitleRadioGroup.end)
            top.linkTo(subtitleRadioGroup.bottom)
        }
    }
}
