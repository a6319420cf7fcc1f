/*
 * Shows a modal error dialog built with Compose: a title, a description, up to two action buttons
 * and an error code line, placed by a ConstraintLayout inside a rounded Surface. ErrorDialog takes
 * plain strings and click lambdas. An empty button label leaves that button out and changes how
 * the other button's row is linked, so the remaining button is centred across the dialog's width.
 * The two private button composables only style a Material3 Button and an OutlinedButton, and pass
 * on the caller's modifier, label and click lambda. Four previews render the dialog with both
 * buttons, with one button each way, and with an error code.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout

import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.presentation.ui.theme.TextMainWhite
import ar.com.valrorel.playback.common.presentation.ui.theme.brand900
import ar.com.valrorel.playback.common.presentation.ui.theme.darkTone

/**
 * Height in dp for both action buttons. ErrorDialog passes it in each button's modifier and the
 * button composables apply it again, so changing it here keeps both buttons in step.
 */
private const val BUTTON_HEIGHT = 34

/**
 * Both labels are set and errorCode keeps its empty default, so the bottom text line renders
 * empty.
 */
@Preview
@Composable
fun ErrorDialogPreview() {
    ErrorDialog(
        title = "Hay otro dispositivo conectado",
        description = "El proveedor del contenido permite la transmisión en un único dispositivo.",
        positiveTextButton = "Aceptar",
        negativeTextButton = "Cancelar",
    )
}

/**
 * The empty positive label leaves the positive row with no button and starts the negative row at
 * the parent's start with no spacer.
 */
@Preview
@Composable
fun ErrorDialogNegativeOnlyPreview() {
    ErrorDialog(
        title = "Hay otro dispositivo conectado",
        description = "El proveedor del contenido permite la transmisión en un único dispositivo.",
        positiveTextButton = "",
        negativeTextButton = "Volver",
    )
}

@Preview
@Composable
fun ErrorDialogPositiveOnlyPreview() {
    ErrorDialog(
        title = "Límite de simultaneidad",
        description = "Alcanzaste el límite de dispositivos permitido por el proveedor del contenido.",
        positiveTextButton = "Entendido",
        negativeTextButton = "",
    )
}

/**
 * The only preview that passes errorCode; it shows the dimmed code line under the single button.
 */
@Preview
@Composable
fun ErrorDialogDowngrade() {
    ErrorDialog(
        title = "Cambiaste tu plan",
        description = "Reinicia tu deco para actualizar los contenidos.",
        positiveTextButton = "Reiniciar deco",
        negativeTextButton = "",
        errorCode = "Código STB - 09-02-406-0000",
    )
}

/**
 * The labels decide which buttons appear: an empty string hides that button. errorCode may be
 * null, which renders the same as an empty string. Both callbacks default to doing nothing, and
 * back presses and outside taps are ignored. The dialog therefore stays on screen until the caller
 * stops composing ErrorDialog, typically from one of these callbacks.
 */
@Composable
fun ErrorDialog(
    title: String,
    description: String,
    positiveTextButton: String,
    negativeTextButton: String,
    errorCode: String? = "",
    onPressPositiveButton: () -> Unit = {},
    onPressNegativeButton: () -> Unit = {},
) {
    // The dialog can only be closed through its buttons.
    Dialog(
        onDismissRequest = {},
        properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
    ) {
        // The root tag comes from the shared TestTags set, so UI tests can find the dialog; the
        // child tags below are plain strings.
        Surface(
            modifier = Modifier.testTag(TestTags.ConstErrorDialogRootTag.name),
            shape = RoundedCornerShape(10.dp),
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // One reference per child. The chain and the cross-links below use them: title to
                // description, description to both rows, and positive row to the error code.
                val (
                    titleItem,
                    descriptionItem,
                    positiveButton,
                    negativeButton,
                    errorCodeItem,
                ) = createRefs()

                // Linking both start and end to the parent centres the title when it is narrower
                // than the dialog. Longer titles are drawn on at most three lines.
                Text(
                    text = title,
                    maxLines = 3,
                    style =
                        TextStyle(
                            fontSize = 28.sp,
                            lineHeight = 32.sp,
                            fontWeight = FontWeight.Normal,
                            color = TextMainWhite,
                            letterSpacing = 0.sp,
                        ),
                    modifier =
                        Modifier
                            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp)
                            .testTag("title")
                            .constrainAs(titleItem) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                )

                // Hangs under the title through its top link. At most five lines are drawn, so a
                // longer description is cut off.
                Text(
                    text = description,
                    maxLines = 5,
                    style =
                        TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color.White,
                            textAlign = TextAlign.Left,
                        ),
                    modifier =
                        Modifier
                            .testTag("description")
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp)
                            .constrainAs(descriptionItem) {
                                top.linkTo(titleItem.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                )

                Row(
                    modifier =
                        Modifier
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp)
                            .constrainAs(positiveButton) {
                                top.linkTo(descriptionItem.bottom)
                                start.linkTo(parent.start)
                                // With no negative button, the positive row is also linked to the
                                // parent's end, which centres it. Otherwise its end stays free, so
                                // the negative row can attach to it.
                                if (negativeTextButton.isEmpty()) end.linkTo(parent.end)
                            },
                ) {
                    // The Row is composed even when the label is empty, so it keeps its 16 dp top
                    // and 20 dp side padding. It still anchors the negative row and the error
                    // code.
                    if (positiveTextButton.isNotEmpty()) {
                        ErrorDialogPositiveButtom(
                            modifier =
                                Modifier
                                    .testTag("positiveButton")
                                    .wrapContentWidth()
                                    .height(BUTTON_HEIGHT.dp),
                            text = positiveTextButton,
                            onClick = onPressPositiveButton,
                        )
                    }
                }

                Row(
                    modifier =
                        Modifier
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp)
                            .constrainAs(negativeButton) {
                                top.linkTo(descriptionItem.bottom)
                                // With a positive button, this row is anchored after the positive
                                // row's end. With none, it spans from the parent's start to its
                                // end and is centred.
                                start.linkTo(if (positiveTextButton.isEmpty()) parent.start else positiveButton.end)
                                end.linkTo(parent.end)
                            },
                ) {
                    if (negativeTextButton.isNotEmpty()) {
                        // Between the two buttons there are these 16 dp, plus the positive row's
                        // 20 dp end padding and this row's 20 dp start padding: at least 56 dp in
                        // all. Without a positive button the spacer is 0 dp, so this button starts
                        // at the row's own padding.
                        val spacerWidth = if (positiveTextButton.isEmpty()) 0.dp else 16.dp

                        Spacer(modifier = Modifier.width(spacerWidth))

                        ErrorDialogNegativeButtom(
                            modifier =
                                Modifier
                                    .testTag("negativeButton")
                                    .wrapContentWidth()
                                    .height(BUTTON_HEIGHT.dp),
                            text = negativeTextButton,
                            onClick = onPressNegativeButton,
                        )
                    }
                }

                // Placed under the positive row. When errorCode is empty or null the text is
                // empty, but its 16 dp top and bottom padding still take space, which gives the
                // dialog its bottom margin.
                Text(
                    modifier =
                        Modifier
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                            .testTag("motivo")
                            .constrainAs(errorCodeItem) {
                                top.linkTo(positiveButton.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                    text = errorCode ?: "",
                    style =
                        TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color.White.copy(alpha = 0.5f),
                        ),
                )

                // The packed chain keeps the button rows and the error code together vertically,
                // with no spread between them. A chain replaces its elements' own top links and
                // starts at the parent's top unless its own top is linked: it hangs below the
                // description, as the positive row's link says.
                constrain(
                    createVerticalChain(
                        positiveButton,
                        negativeButton,
                        errorCodeItem,
                        chainStyle = ChainStyle.Packed,
                    )
                ) { top.linkTo(descriptionItem.bottom) }
            }
        }
    }
}

/**
 * Filled Material3 button with the brand container colour and a dark bold label. The caller sets
 * its test tag and sizing through modifier.
 */
@Composable
private fun ErrorDialogPositiveButtom(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    val shape = MaterialTheme.shapes.extraSmall
    val colors =
        ButtonDefaults.buttonColors(
            containerColor = brand900,
        )

    // The caller's modifier comes first, so its height constraint is the one that holds. The
    // second height call repeats the same BUTTON_HEIGHT value, so the two never conflict.
    Button(
        modifier =
            modifier
                .height(BUTTON_HEIGHT.dp)
                .fillMaxWidth(),
        onClick = onClick,
        shape = shape,
        colors = colors,
    ) {
        Text(
            text = text,
            color = darkTone,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.02.sp,
        )
    }
}

/**
 * Outlined variant with a 1 dp white border and a white label. It uses the same shape, height
 * handling and text size and weight as the positive button.
 */
@Composable
private fun ErrorDialogNegativeButtom(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    val shape = MaterialTheme.shapes.extraSmall

    OutlinedButton(
        modifier =
            modifier
                .height(BUTTON_HEIGHT.dp)
                .fillMaxWidth(),
        onClick = onClick,
        shape = shape,
        border = BorderStroke(1.dp, Color.White),
    ) {
        Text(
            modifier = Modifier,
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.02.sp,
        )
    }
}
