/*
 * Shows a popup redirect view that fades in over four seconds when first composed, and provides a
 * preview with sample data. A transition state starts hidden and targets visible, so
 * AnimatedVisibility fades the content in right away. All callbacks pass unchanged to
 * PopupComponentRedirectView.
 */
package ar.com.valrorel.androidtv.playback.popupComponent.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import ar.com.valrorel.androidtv.playback.emissions.presentation.view.TvScreen
import ar.com.valrorel.androidtv.playback.popupComponent.domain.PopupComponent

@Composable
fun PopupComponentView(
    popupComponent: PopupComponent,
    trickModesPointer: () -> Unit = {},
    focusRequester: (FocusRequester) -> Unit = {},
    buttonOnClick: () -> Unit = {}
){

    // remember keeps this state across recompositions, so the fade-in runs once and does not
    // restart.
    val visibleState = remember {
        MutableTransitionState(
            initialState = false
        ).apply {
            // Start the animation immediately.
            targetState = true
        }
    }
    // Both tweens use a 4000 ms duration with a 0 ms delay.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(tween(4000, 0), initialAlpha = 0f),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 4000, 0),
            targetAlpha = 0f
        )
    ) {
        PopupComponentRedirectView(popupComponent, trickModesPointer, focusRequester, buttonOnClick)
    }
}

@TvScreen
@Composable
fun PreviewPopupComponent(){
    // The PopupComponent values are positional, so their order must match its constructor.
    PopupComponentView(PopupComponent(
        "https://static.example/mobile/common/img/posterEmergente.jpg",
        "Ya comienza en vivo por Canalio",
        "Ver en vivo",
        "605",
        true,
        true
    ))
}
