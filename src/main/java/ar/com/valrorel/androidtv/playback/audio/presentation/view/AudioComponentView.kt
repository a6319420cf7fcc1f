/*
 * Renders a 70 dp audio bar for a radio event and keeps AudioComponentViewModel in step with the
 * event's isPlay flag. On each composition the view model is told to play or pause. Its UI state
 * is then collected with lifecycle awareness. A PLAY state switches on the animated background,
 * and a centred rounded card hosts the nested controls, which get the view model, the callbacks,
 * the focus state and the collected UI state. Two previews supply fixed events: one paused and
 * unfocused, one playing and focused.
 */
package ar.com.valrorel.androidtv.playback.audio.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import ar.com.valrorel.androidtv.playback.audio.domain.Audio
import ar.com.valrorel.androidtv.playback.audio.presentation.viewmodel.AudioComponentViewModel
import ar.com.valrorel.androidtv.radio.RadioEvent
import kotlinx.datetime.Clock

/**
 * One second, expressed in milliseconds.
 */
const val AUDIO_DEBOUNCE = 1000L

@Composable
@Preview
fun AudioComponentViewPlayPreview() {
    // This preview starts unfocused with isPlay false, so it exercises the pause branch.
    val focus = remember { mutableStateOf(false) }
    val radioEventState = remember {
        mutableStateOf<RadioEvent?>(
            RadioEvent(
                name = "Radio Mitre Cordoba",
                imageUrl = "https://images.example/img/radios/station.png",
                url = "https://stream.example/RDIS",
                isPlay = false,
                time = Clock.System.now().toEpochMilliseconds()
            )
        )
    }

    AudioComponentView(
        radioEventState = radioEventState,
        focus = focus
    )
}

@Composable
@Preview
fun AudioComponentViewPausePreview() {
    // This preview starts focused with isPlay true, so it exercises the play branch.
    val focus = remember { mutableStateOf(true) }
    val radioEventState = remember {
        mutableStateOf<RadioEvent?>(
            RadioEvent(
                name = "Radio Mitre Cordoba",
                imageUrl = "https://images.example/img/radios/station.png",
                url = "https://stream.example/RDIS",
                isPlay = true,
                time = Clock.System.now().toEpochMilliseconds()
            )
        )
    }

    AudioComponentView(
        radioEventState = radioEventState,
        focus = focus
    )
}

@Composable
fun AudioComponentView(
    radioEventState: MutableState<RadioEvent?>,
    closeOnClick: (() -> Unit)? = null,
    getCurrentAudio: ((Audio) -> Unit)? = null,
    focus: MutableState<Boolean>
) {
    // A null event ends composition here, so nothing is drawn and the view model is never fetched.
    val radioEvent = radioEventState.value ?: return
    val viewModel: AudioComponentViewModel = viewModel()
    val context = LocalContext.current

    // This runs on every recomposition, so the same play or pause call repeats for an unchanged
    // event. It uses the application context rather than the composition's context.
    if (radioEvent.isPlay) {
        viewModel.play(context.applicationContext, radioEvent.name, radioEvent.imageUrl, radioEvent.url)
    } else {
        viewModel.pause(context.applicationContext, radioEvent.name, radioEvent.imageUrl, radioEvent.url)
    }

    val audioUIState by viewModel.uiState.collectAsStateWithLifecycle()
    // This callback fires on every recomposition and receives whatever the view model currently
    // holds.
    getCurrentAudio?.invoke(viewModel.currentAudio)
    val modifier = Modifier
        .fillMaxWidth()
        .height(70.dp)

    ConstraintLayout(modifier = modifier) {
        // Only the card reference is used; the second ref is discarded.
        val (card, _) = createRefs()

        // This is emitted before the card so it draws underneath it, and it animates only while
        // realState is PLAY.
        InfiniteBackgroundTransition(modifier, audioUIState.realState == AudioState.PLAY)

        // The 60 dp card is linked on all four sides inside the 70 dp parent, so it sits centred
        // with 5 dp above and below.
        ConstraintLayout(
            modifier = Modifier
                .clip(RoundedCornerShape(50.dp))
                .background(gradientCardBackground)
                .wrapContentWidth()
                .height(60.dp)
                .constrainAs(card) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // This passes the inner ConstraintLayout's scope along with the already collected UI
            // state.
            AudioComponentViewNested(
                scope = this,
                viewModel = viewModel,
                getCurrentAudio = getCurrentAudio,
                closeOnClick = closeOnClick,
                focus = focus,
                audioUIState = audioUIState
            )
        }
    }
}
