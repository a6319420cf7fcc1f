/*
 * Shows a circular progress indicator only while visible() returns true, so brief loads show no
 * spinner. Entry uses a delayed snap instead of a gradual fade, and exit has no animation.
 */
package ar.com.valrorel.playback.player.presentation.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.snap
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ar.com.valrorel.playback.common.presentation.ui.view.utils.PlayerAnimations
import kotlin.time.Duration
import kotlin.time.DurationUnit

@Composable
internal fun LoadingSpinner(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    delay: Duration = PlayerAnimations().loadingSpinnerDelay,
    visible: () -> Boolean = { false }
) {
    // Reading the lambda here ties recomposition to whatever state it reads.
    val isVisible = visible()

    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(snap(delay.toInt(DurationUnit.MILLISECONDS))),
        exit = ExitTransition.None
    ) {
        // The modifier is applied to the indicator, not to the AnimatedVisibility wrapper.
        CircularProgressIndicator(
            modifier = modifier,
            color = color,
            strokeWidth = strokeWidth,
        )
    }
}
