/*
 * Draws a popup title strip: a rounded box holding the title text, with a button labelled with the
 * subtitle placed against the box's end. The button gets its click, focus and focus-requester
 * callbacks and the initial-focus flag straight from this function's parameters, so the caller
 * owns all button behaviour.
 */
package ar.com.valrorel.androidtv.playback.popupComponent.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Every callback defaults to a no-op and requestInitialFocus to false, so a caller passing only
 * title and subtitle gets a button that does nothing and does not take focus.
 */
@Composable
fun PopupTitleView(
    title: String,
    subtitle: String,
    trickModesPointer: () -> Unit = {},
    focusRequester: (focusRequester: FocusRequester) -> Unit = {},
    buttonOnClick: () -> Unit = {},
    requestInitialFocus: Boolean = false
) {

    ConstraintLayout(
        modifier = Modifier.wrapContentSize()
    ) {

        val (titleBox, buttonRef) = createRefs()
        // The guideline sits at 45% of the layout's height, so the button's top starts 7dp below
        // that point.
        val centerGuide = createGuidelineFromTop(0.45f)


        // Only the left corners are rounded. The translucent black fill is drawn first, and the
        // gradient from transparent to purple is layered on top of it.
        Box(
            modifier = Modifier
                .constrainAs(titleBox) {
                    // Linking both top and bottom to the parent centres the box vertically, while
                    // the start link pins it to the left.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }

                .clip(
                    RoundedCornerShape(
                        topStart = 5.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 5.dp
                    )
                )
                .background(Color(0, 0, 0, 80))
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0.00f to Color(0, 0, 0, 0),
                            1.00f to Color(77, 56, 175)
                        ), startY = 0f
                    )
                )
        ) {
            // The title is marked non-focusable so D-pad focus does not stop on it.
            Text(
                modifier = Modifier
                    .padding(6.dp)
                    .focusable(enabled = false),
                text = title,
                color = Color.White
            )
        }

        CustomButtonView(
            label = subtitle,
            modifier = Modifier.constrainAs(buttonRef){
                top.linkTo(centerGuide,  7.dp)
                // The button's end sits 10dp inside the title box's end.
                end.linkTo(titleBox.end, 10.dp)
            },
            onClick = buttonOnClick,
            onFocus = trickModesPointer,
            onRequester = focusRequester,
            requestFocus = requestInitialFocus
        )
    }
}
