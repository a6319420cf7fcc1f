/*
 * Draws a communication tool page's Next and Action buttons stacked in a column, showing each one
 * only when the page enables it, and keeps TV focus on the last button that had it. A remembered
 * state holds which button is focused. Each button's box writes its type into that state when it
 * gains focus. A LaunchedEffect keyed on the state then requests focus through the matching
 * FocusRequester, and ButtonCommTool reads the same state to draw that button filled and the other
 * one outlined. Key events inside the column are passed to the caller's onKeyEvent.
 */
package ar.com.valrorel.androidtv.communicationTool

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.getFirstWordOrEmpty

@Composable
fun CommToolsButtonsPreview() {
    // Both next and action are enabled here, so the first composition gives NEXT the initial focus
    // and the filled style.
    val mockData = CommunicationToolPageView(
        id = "page1",
        image = "adversarium",
        description = "Lorem ipsum dolor sit amet, elit. Aenean commodo ligula eget dolor. Aenean massa. Cum sociis natoque",
        hasNextAction = true,
        buttonNext = "Omitir",
        hasAction = true,
        buttonAction = "Siguiente",
        hasBackAction = false,
        buttonBack = "",
        notShowAgain = false
    )

    CommToolsButtons(
        commToolPage = mockData,
        onNextClick = { },
        onActionClick = { },
        onKeyEvent = { false }
    )
}

/**
 * Next and Action buttons of a communication tool page. The focused button is
 * remembered and focus is requested on it whenever it changes.
 */
@Composable
fun CommToolsButtons(
    modifier: Modifier = Modifier,
    commToolPage: CommunicationToolPageView,
    onKeyEvent: (KeyEvent) -> Boolean,
    onNextClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    // Two FocusRequesters are created once and kept across recompositions, one attached to each
    // button's Box so the effect below can move focus to it.
    val (nextButtonRef, actionButtonRef) = remember { FocusRequester.createRefs() }

    // The initial value is computed only on first composition because remember has no key. With
    // hasNextAction false and hasAction true it starts as ACTION; with both false it is NONE.
    // Later changes to the page's flags do not reset it.
    val savedFocusedButton = remember {
        mutableStateOf(
            if (commToolPage.hasNextAction) {
                ButtonType.NEXT
            } else if (commToolPage.hasAction) {
                ButtonType.ACTION
            } else {
                ButtonType.NONE
            }
        )
    }

    // The caller's handler gets key events dispatched within this column and returns true to
    // consume one.
    Column(
        modifier = modifier.onKeyEvent(onKeyEvent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (commToolPage.hasNextAction) {
            // Computed once without a key, so a later change to buttonNext on the same page object
            // is not reflected in the label.
            val buttonText = remember { commToolPage.buttonNext.getFirstWordOrEmpty() }
            Box(
                modifier = Modifier
                    .height(buttonHeight)
                    .focusRequester(nextButtonRef)
                    .onFocusChanged { focusState ->
                        if (focusState.hasFocus) {
                            // Only gaining focus writes the state; losing focus leaves it
                            // unchanged, so this button keeps the focused style after focus leaves
                            // the column.
                            savedFocusedButton.value = ButtonType.NEXT
                        }
                    }
                    .align(alignment = Alignment.CenterHorizontally)
                    .wrapContentHeight()
                    .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The style follows the saved state rather than the live focus state, which lets
                // the effect below and the highlight stay in step.
                ButtonCommTool(
                    text = buttonText,
                    onClick = onNextClick,
                    focused = savedFocusedButton.value == ButtonType.NEXT
                )

            }

        }
        // The spacer is always added, even when one or both buttons are hidden.
        Spacer(modifier = Modifier.height(10.dp))
        if (commToolPage.hasAction) {
            val buttonText = remember { commToolPage.buttonAction.getFirstWordOrEmpty() }
            Box(
                modifier = Modifier
                    .height(buttonHeight)
                    .focusRequester(actionButtonRef)
                    .onFocusChanged { focusState ->
                        if (focusState.hasFocus) {
                            // Same rule as for NEXT: only focus gain records ACTION.
                            savedFocusedButton.value = ButtonType.ACTION
                        }
                    }
                    .align(alignment = Alignment.CenterHorizontally)
                    .wrapContentHeight()
                    .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ButtonCommTool(
                    text = buttonText,
                    onClick = onActionClick,
                    focused = savedFocusedButton.value == ButtonType.ACTION,
                )
            }
        }
    }

    // Runs after composition, once the focusRequester modifiers are attached, and runs again each
    // time the saved value changes. Focus moved by the user updates the state first, so the effect
    // then requests focus on the button that already holds it.
    LaunchedEffect(savedFocusedButton.value) {
        when (savedFocusedButton.value) {
            // NONE means neither button is shown, so there is no requester to call.
            ButtonType.NONE -> Unit
            ButtonType.NEXT -> {
                nextButtonRef.requestFocus()
            }

            ButtonType.ACTION -> {
                actionButtonRef.requestFocus()
            }
        }
    }
}

/**
 * Both styles receive the same modifier, text and onClick; only the look depends on focused.
 */
@Composable
fun ButtonCommTool(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, focused: Boolean) {
    if (focused) {
        FocusedCommTool(modifier, text, onClick)
    } else {
        UnfocusedCommTool(modifier, text, onClick)
    }
}

/**
 * Unfocused style: white outline and white bold text on the outlined button's default background.
 */
@Composable
fun UnfocusedCommTool(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.wrapContentHeight(),
        shape = RoundedCornerShape(2.dp),
        border = BorderStroke(1.dp, Color.White),
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp)
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Focused style: a filled button with the accent color resource as container and black text.
 */
@Composable
fun FocusedCommTool(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    val colors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.accent),
    )
    Button(
        onClick = onClick,
        modifier = modifier.wrapContentHeight(),
        shape = RoundedCornerShape(2.dp),
        colors = colors,
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp)
    ) {
        Text(
            text = text,
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/* Constants for consistent sizing */
private val buttonHeight = 28.dp

/**
 * Both styles share this padding, with zero vertical padding so the label fits the 28.dp box
 * height set by buttonHeight.
 */
private val horizontalPadding = 28.dp
