package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

// Places an element to the right of the audio radio group, up to the parent's end.
internal class AudioRadioGroupConstraints(
    private val radioGroupTopGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val audioRadioGroup: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end)
            top.linkTo(radioGroupTopGuideline)
            // Start links to the audio group's end, so this element moves right as the audio group
            // grows wider.
            start.linkTo(audioRadioGroup.end)
        }
    }
}
