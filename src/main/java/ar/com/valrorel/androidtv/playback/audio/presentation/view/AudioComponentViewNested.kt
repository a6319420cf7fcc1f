/*
 * Lays out the audio card's content inside a ConstraintLayout scope that the caller provides. The
 * controls form a left-to-right chain: a round station image, its one-line name, play/pause, the
 * way to music, and close, each centred vertically. All controls share the view model and the
 * current audio UI state. A chosen audio reaches getCurrentAudio, and close also receives
 * closeOnClick. A LaunchedEffect keyed on the focus state moves focus to play/pause each time that
 * state becomes true.
 */
package ar.com.valrorel.androidtv.playback.audio.presentation.view

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ar.com.valrorel.androidtv.playback.audio.domain.Audio
import ar.com.valrorel.androidtv.playback.audio.presentation.viewmodel.AudioComponentViewModel
import coil.compose.AsyncImage

/**
 * The card's content, in a row: the station's image and name, play/pause, the way to the music
 * section and close. Play/pause takes the focus whenever the radio panel gets it.
 */
@Composable
fun AudioComponentViewNested(
    scope: ConstraintLayoutScope,
    viewModel: AudioComponentViewModel,
    getCurrentAudio: ((Audio) -> Unit)?,
    closeOnClick: (() -> Unit)?,
    focus: MutableState<Boolean>,
    audioUIState: AudioUIState
) = with(scope) {
    // One reference per child. The chain runs image → name → action → music → close, and only
    // close is also anchored to the parent's end.
    val (image, name, action, music, close) = createRefs()
    // Remembered, so the same requester stays attached to the play/pause button across
    // recompositions.
    val actionFocus = remember { FocusRequester() }

    AsyncImage(
        model = audioUIState.imageUrl,
        contentDescription = audioUIState.name,
        modifier = Modifier
            .size(44.dp)
            .clip(CircleShape)
            .constrainAs(image) {
                start.linkTo(parent.start, 8.dp)
                centerVerticallyTo(parent)
            }
    )
    Text(
        text = audioUIState.name,
        color = Color.White,
        fontSize = 14.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.constrainAs(name) {
            start.linkTo(image.end, 12.dp)
            centerVerticallyTo(parent)
        }
    )
    // The wrapper drops a null audio, so the caller's callback only ever sees a non-null Audio. It
    // does nothing when getCurrentAudio itself is null.
    ActionIconView(
        audioUIState = audioUIState,
        modifier = Modifier
            .focusRequester(actionFocus)
            .constrainAs(action) {
                start.linkTo(name.end, 8.dp)
                centerVerticallyTo(parent)
            },
        viewModel = viewModel,
        getCurrentAudio = { audio -> audio?.let { getCurrentAudio?.invoke(it) } }
    )
    GotoMusicButtonView(
        buttonModifier = Modifier.constrainAs(music) {
            start.linkTo(action.end, 4.dp)
            centerVerticallyTo(parent)
        },
        viewModel = viewModel
    )
    CloseIconView(
        buttonModifier = Modifier.constrainAs(close) {
            start.linkTo(music.end, 4.dp)
            end.linkTo(parent.end, 8.dp)
            centerVerticallyTo(parent)
        },
        closeOnClick = closeOnClick,
        viewModel = viewModel,
        getCurrentAudio = getCurrentAudio
    )

    // The effect is keyed on focus.value, so it reruns only when the value changes. A value that
    // stays true does not request focus again, and false does nothing.
    LaunchedEffect(focus.value) {
        if (focus.value) actionFocus.requestFocus()
    }
}
