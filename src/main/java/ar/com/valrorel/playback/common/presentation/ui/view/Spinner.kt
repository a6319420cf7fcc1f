/*
 * Shows a full-screen loading spinner. A Lottie animation from a raw resource is loaded once and
 * kept across recompositions. It is drawn at 165dp in the centre of a box that fills its parent,
 * and it loops forever. The preview renders it with the default black background.
 */
package ar.com.valrorel.playback.common.presentation.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ar.com.valrorel.playback.common.R

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Preview
@Composable
fun SpinnerScreenPreview() {
    SpinnerScreen()
}

/**
 * A caller's modifier replaces the default, so passing one removes the black background unless it
 * adds its own.
 */
@Composable
fun SpinnerScreen(modifier: Modifier = Modifier.background(Color.Black)) {
    // The composition stays null until the raw resource has been parsed.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.atv_spinner_animation),
    )

    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = {}, enabled = false),
        contentAlignment = Alignment.Center,
    ) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(165.dp),
            iterations = LottieConstants.IterateForever,
        )
    }
}
