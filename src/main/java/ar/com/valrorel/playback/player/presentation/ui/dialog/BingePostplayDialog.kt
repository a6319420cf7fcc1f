/*
 * Shows a full-screen, undimmed dialog with a positive and a negative action, in a postplay or a
 * binge variant that differ only in the negative label chosen here. BingePostplayDialog resolves
 * the button labels and passes them, the content, the callbacks and a remembered focus requester
 * to BingePostplayConstraintContent inside a ConstraintLayout. CancelableCountdownTimer is a
 * separate composable that counts down in whole seconds, calls onTimerFinished once it reaches
 * zero, and cancels its coroutine when it leaves composition.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.constraintlayout.compose.ConstraintLayout
import ar.com.valrorel.playback.common.presentation.DevicePreview
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.player.presentation.navigateToBack
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.content.R as ContentR
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@DevicePreview
@Composable
fun PostplayDialogPreview() {
    BingePostplayDialog(
        isPostplay = true,
        titleText = "Blade Runner 2049 ",
        infoText = "1 hr 25 min ATP",
        descriptionText = "Bernard alerts Ford of aberrant behavior from recoded hosts. Dolores encounter gunslinger Teddy, but their narrative is upended by an aberrant behavior from recoded hosts. Dolores encounter gunslinger Teddy, but their narrative is upended by ",
        onDismiss = { navigateToBack() },
        placeholder = R.drawable.placeholder_banner,
    )
}

/**
 * Binge variant preview, which sets timer to 10 and leaves the info and description text empty.
 */
@DevicePreview
@Composable
fun BingeDialogPreview() {
    BingePostplayDialog(
        isPostplay = false,
        titleText = "T1:E2 La niña que susurraba",
        timer = 10,
        onDismiss = { navigateToBack() },
        placeholder = R.drawable.placeholder_banner,
    )
}

/**
 * Only isPostplay is read here, to choose the negative label; timer, model, placeholder and the
 * texts go to the child unchanged. onDismiss runs on the dialog's dismiss request, such as a back
 * press or a tap outside.
 */
@Composable
fun BingePostplayDialog(
    isPostplay: Boolean = true,
    titleText: String = "",
    infoText: String = "",
    descriptionText: String = "",
    timer: Int = 0,
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit = {},
    onDismiss: () -> Unit = {},
    model: String = "",
    placeholder: Int = ContentR.drawable.cover_placeholder
) {
    val positiveText = stringResource(R.string.binge_postplay_positive)
    val negativeText = if (isPostplay) {
        stringResource(R.string.postplay_negative)
    } else {
        stringResource(R.string.binge_negative)
    }

    // The FocusRequester is wrapped in state and remembered, so the child receives the same
    // instance on every recomposition.
    val defaultButtonFocusRequester = remember { mutableStateOf(FocusRequester()) }

    // usePlatformDefaultWidth = false lets the content use the whole window width instead of the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Remove the background dim behind the dialog window
        (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(0f)

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .testTag(TestTags.ScnBingePostplayDialogTag)
        ) {
            BingePostplayConstraintContent(
                isPostplay = isPostplay,
                placeholder = placeholder,
                model = model,
                titleText = titleText,
                timer = timer,
                descriptionText = descriptionText,
                infoText = infoText,
                negativeAction = negativeAction,
                positiveButtonText = positiveText,
                positiveAction = positiveAction,
                negativeButtonText = negativeText,
                focusRequester = defaultButtonFocusRequester
            )
        }
    }
}

/**
 * Counts down in 1000 ms steps and shows timeLeft / 1000 with integer division. For example,
 * 10_000 shows 10, 9 and so on down to 0. With 2500 it goes 2500, 1500, 500, -500, so it shows 2,
 * 1, 0, 0 before finishing. A value of zero or less skips the loop and finishes after the initial
 * 100 ms wait.
 */
@Composable
fun CancelableCountdownTimer(
    totalMillis: Long = 10_000L,
    onTimerFinished: () -> Unit = {},
    modifier: Modifier,
    textAlign: TextAlign,
    labelColor: Color,
    fontSize: TextUnit,
) {
    // This is remembered without a key, so a later change to totalMillis does not restart the
    // count.
    var timeLeft by remember { mutableStateOf(totalMillis) }
    val job = remember { mutableStateOf<Job?>(null) }
    val coroutineScope = rememberCoroutineScope()

    Text(
        text = buildAnnotatedString {
            append("Comienza en ")
            withStyle(SpanStyle(labelColor)) {
                withStyle(SpanStyle(Color.White, fontWeight = FontWeight.Bold)) {
                    append("${timeLeft / 1000} segundos")
                }
            }
        },
        modifier = modifier,
        color = Color.White,
        fontSize = fontSize,
        textAlign = textAlign
    )

    // Keyed on Unit, so it starts once per entry into composition. The loop runs in a separately
    // stored job so that onDispose can cancel it.
    LaunchedEffect(key1 = Unit) {
        delay(100)
        job.value = coroutineScope.launch {
            while (timeLeft > 0) {
                delay(1000)
                timeLeft -= 1000
            }
            // Runs once after the loop ends, unless the job was cancelled first.
            onTimerFinished()
        }
    }

    // Cancelling on dispose stops onTimerFinished from firing after the timer has left the screen.
    DisposableEffect(key1 = Unit) {
        onDispose {
            job.value?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
        }
    }
}
