package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.presentation.ui.theme.nero700
import ar.com.valrorel.playback.common.testTag

/**
 * Modal error dialog with a title, description, error code and two buttons. Back presses and
 * outside taps do nothing, so it closes only when the caller stops composing it, typically from
 * one of the button callbacks.
 */
@Composable
fun ErrorDialog(
    title: String,
    description: String,
    positiveTextButton: String,
    onPressPositiveButton: () -> Unit,
    negativeTextButton: String,
    onPressNegativeButton: () -> Unit,
    errorCode: String,
) {
    // Turning off the platform default width lets the fixed 430.dp below take effect. The empty
    // dismiss handler keeps the dialog open on back or outside tap.
    Dialog(properties = DialogProperties(usePlatformDefaultWidth = false),
        onDismissRequest = { }) {
        ConstraintLayout(
            modifier = Modifier
                .testTag(TestTags.ConstErrorDialogRootTag)
                .width(430.dp)
                .wrapContentHeight()
                .background(nero700)
                .padding(24.dp)
        ) {
            val (titleId,
                descriptionId,
                positiveButtonId,
                negativeButtonId,
                errorCodeId) = createRefs()

            Text(
                modifier = Modifier
                    .testTag(TestTags.ConstErrorTitle)
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .constrainAs(titleId) {
                        top.linkTo(parent.top, margin = 16.dp)
                        start.linkTo(parent.start, margin = 0.dp)
                        end.linkTo(parent.end, margin = 0.dp)
                        // Filling to the constraints stretches the text to the content width, 430
                        // - 2 × 24 padding = 382.dp, so long text wraps instead of widening the
                        // dialog.
                        width = Dimension.fillToConstraints
                    },
                text = title,
                style = MaterialTheme.typography.titleLarge.copy(
                    textAlign = TextAlign.Start
                ),
                color = Color.White
            )

            Text(
                modifier = Modifier
                    .testTag(TestTags.ConstErrorDescription)
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .constrainAs(descriptionId) {
                        top.linkTo(titleId.bottom, margin = 10.dp)
                        start.linkTo(parent.start, margin = 0.dp)
                        end.linkTo(parent.end, margin = 0.dp)
                        width = Dimension.fillToConstraints
                    },
                text = description,
                style = MaterialTheme.typography.bodyLarge.copy(
                    textAlign = TextAlign.Start
                ),
                color = Color.White
            )

            ButtonCustom(
                modifier = Modifier
                    .testTag(TestTags.BtPositiveErrorDialog)
                    .height(40.dp)
                    .constrainAs(positiveButtonId) {
                        end.linkTo(parent.end)
                        // Both buttons use the same top link and 30.dp margin so they share one
                        // row.
                        top.linkTo(descriptionId.bottom, margin = 30.dp)
                    },
                text = positiveTextButton,
                color = ButtonCustomState.Primary,
                onPress = onPressPositiveButton
            )

            ButtonCustom(
                modifier = Modifier
                    .testTag(TestTags.BtNegativeErrorDialog)
                    .height(40.dp)
                    .wrapContentWidth()
                    .constrainAs(negativeButtonId) {
                        top.linkTo(descriptionId.bottom, margin = 30.dp)
                        // The negative button is anchored to the positive button's start, so both
                        // sit as a right-aligned pair 32.dp apart. Moving the positive button
                        // moves both.
                        end.linkTo(positiveButtonId.start, margin = 32.dp)
                        width = Dimension.wrapContent
                    },
                text = negativeTextButton,
                color = ButtonCustomState.TwoLevel,
                onPress = onPressNegativeButton
            )

            Text(
                modifier = Modifier
                    .testTag(TestTags.ConstErrorCode)
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .constrainAs(errorCodeId) {
                        // The error code is tied only to the parent's bottom edge, not to the
                        // buttons above it.
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                        start.linkTo(parent.start, margin = 0.dp)
                        end.linkTo(parent.end, margin = 0.dp)
                        width = Dimension.fillToConstraints
                    },
                text = errorCode,
                style = MaterialTheme.typography.bodyMedium.copy(
                    textAlign = TextAlign.Start
                ),
                color = Color.White
            )
        }
    }
}
