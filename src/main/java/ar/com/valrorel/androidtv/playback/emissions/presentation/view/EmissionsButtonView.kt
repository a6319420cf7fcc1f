/*
 * Renders a small Compose widget whose look depends only on the EmissionsButtonState passed in.
 * The state picks the icon tint, whether pulsing background rings appear and whether a two-line
 * caption shows under the icon. Each preview function calls EmissionsButton with one fixed state.
 * EmissionsButton places a 65dp icon box and an optional label in a ConstraintLayout.
 * BackgroundWaves draws three concentric circles driven by one shared infinite transition. Every
 * element is marked focusable(false), so focus handling and state changes must come from the
 * caller.
 */
package ar.com.valrorel.androidtv.playback.emissions.presentation.view

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.playback.common.presentation.ui.theme.emissionBlue
import ar.com.valrorel.playback.common.presentation.ui.theme.flowGreen
import ar.com.valrorel.playback.common.presentation.ui.theme.flowGreen2

@Composable
fun EmissionsButtonPreviewHighlight() {
    EmissionsButton(
        state = EmissionsButtonState.HIGHLIGHT,
    )
}

@Composable
fun EmissionsButtonPreviewUnfocus() {
    EmissionsButton(
        state = EmissionsButtonState.UNFOCUS,
    )
}

@Composable
fun EmissionsButtonPreviewPressed() {
    EmissionsButton(
        state = EmissionsButtonState.PRESSED,
    )
}

@Composable
fun EmissionsButtonPreviewFocus() {
    EmissionsButton(
        text = "Ver emisiones\nanteriores",
        state = EmissionsButtonState.FOCUS,
    )
}

@Composable
fun EmissionsButton(
    text: String = "Ver emisiones\nanteriores",
    state:  EmissionsButtonState = EmissionsButtonState.UNFOCUS,
){
    val goDownPadding = (-8).dp

    val isFocusedVisible = false
    val wavesVisible = state == EmissionsButtonState.HIGHLIGHT
    val isLabelVisible = state == EmissionsButtonState.FOCUS
    // Because this when is used as an expression it must cover every state, so a new state will
    // not compile until it gets a tint here; PRESSED is the only state not tinted black or white.
    val iconTint = when (state) {
        EmissionsButtonState.FOCUS -> Color.Black
        EmissionsButtonState.UNFOCUS -> Color.White
        EmissionsButtonState.PRESSED -> flowGreen
        EmissionsButtonState.HIGHLIGHT -> Color.White
    }
    // The 81dp width leaves 8dp around the 65dp icon box, which keeps 86dp of height partly free
    // for the label.
    ConstraintLayout(
        modifier = Modifier
            .height(86.dp)
            .width(81.dp)
            .focusable(false)
    ){
        // The label reference is created on every composition, but it is only bound when the label
        // is composed below.
        val (
            iconEmissions,
            previousEmissionsText,
        ) = createRefs()


        // Box draws its children in declaration order, so the waves sit behind the icon, and
        // contentAlignment centres both on the same point.
        Box (
            modifier = Modifier
                .size(65.dp)
                .focusable(false)
                .constrainAs(iconEmissions) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.Center,
        ) {

            // Waves appear only for HIGHLIGHT and the label only for FOCUS, so the two are never
            // shown together.
            if (wavesVisible){
                BackgroundWaves()
            }

            if (isFocusedVisible){
                Canvas(modifier = Modifier.focusable(false)){
                    drawCircle(
                        color = flowGreen2,
                        radius = 20.dp.toPx(),
                    )
                }
            }

            Icon(
                painter = painterResource(R.drawable.ic_emissions),
                contentDescription = "Emissions Icon",
                modifier = Modifier
                    .size(24.dp)
                    .focusable(false),
                tint = iconTint,
            )
        }

        // The label hangs from the icon box's bottom edge rather than the parent's top, so it
        // follows the box if its size changes.
        if(isLabelVisible) {
            Text(
                text = text,
                modifier = Modifier
                    .focusable(false)
                    .constrainAs(previousEmissionsText) {
                        // Negative margin pulls the label up, overlapping the icon box
                        top.linkTo(iconEmissions.bottom, goDownPadding)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * All three animations come from one rememberInfiniteTransition, so they keep running in step for
 * as long as HIGHLIGHT keeps this composable in the tree.
 */
@Composable
private fun BackgroundWaves(){
    val infiniteTransition = rememberInfiniteTransition()

    // Shared by all three circles: 2000ms from 1.2 down to 1, then back up, a 4000ms full cycle.
    val scale by infiniteTransition.animateFloat(
        initialValue = 1.2f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000),
            repeatMode = RepeatMode.Reverse,
        ),
    )

    // StartOffset delays only the first run by 666ms, so this fade stays out of phase with the
    // scale pulse for the rest of the cycle.
    val firstWaveOpacity by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000),
            initialStartOffset = StartOffset(666),
            repeatMode = RepeatMode.Reverse,
        ),
    )

    // This curve matches Compose's FastOutLinearInEasing, so the fade starts slowly and speeds up,
    // and it never drops below 0.2 alpha.
    val secondWaveOpacity by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.2f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = CubicBezierEasing(0.4f, 0f, 1f, 1f)),
            repeatMode = RepeatMode.Reverse,
        )
    )

    //Outer circle
    Canvas(modifier = Modifier
        .size(61.dp)
        .focusable(false)
        .graphicsLayer {
            // Example: at peak scale 1.2 the 25dp radius draws as 30dp, giving a 60dp circle that
            // still fits inside the 65dp box.
            alpha = firstWaveOpacity
            scaleX = scale
            scaleY = scale
            transformOrigin = TransformOrigin.Center
        }
    ) {
        drawCircle(
            color = emissionBlue,
            radius = 25.dp.toPx()
        )
    }

    //Middle circle
    Canvas(modifier = Modifier
        .size(61.dp)
        .focusable(false)
        .graphicsLayer{
            alpha = secondWaveOpacity
            scaleX = scale
            scaleY = scale
            transformOrigin = TransformOrigin.Center
        }

    ) {
        drawCircle(
            color = emissionBlue,
            radius = 20.dp.toPx()
        )
    }

    //Inner circle
    Canvas(modifier = Modifier
        .size(61.dp)
        .focusable(false)
        .graphicsLayer{
            // The inner circle has no alpha animation, so it stays fully opaque and only scales.
            scaleX = scale
            scaleY = scale
            transformOrigin = TransformOrigin.Center
        }

    ) {
        drawCircle(
            color = emissionBlue,
            radius = 15.dp.toPx()
        )
    }
}
