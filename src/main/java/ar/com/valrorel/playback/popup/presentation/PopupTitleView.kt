/*
 * Renders a popup header: the title sits on a strip with rounded left corners and a dark-to-purple
 * gradient, and a button shows the subtitle. Once the header enters composition, focus moves to
 * the button. The button registers with the focus handler under EMERGENT_COMPONENT, and the
 * launched effect asks for focus on that same requester, so the two keys must stay in step.
 */
package ar.com.valrorel.playback.popup.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ar.com.valrorel.playback.common.FocusHandler
import ar.com.valrorel.playback.common.FocusHandler.setFocusHandler
import ar.com.valrorel.playback.common.Requester

@Composable
fun PopupTitleView(
    title: String,
    subtitle: String,
    buttonOnClick: () -> Unit = {},
) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentSize(),
    ) {
        val (titleBox, buttonRef) = createRefs()

        // The guideline sits at 45% of the layout's height. The button's top is placed 7dp below
        // it and its end 10dp inside the title box's end.
        val centerGuide = createGuidelineFromTop(.45f)
        // title container, anchored to the parent's top, start and bottom
        Box(
            modifier = Modifier.constrainAs(titleBox) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            },
        ) {
            // The clip comes before both backgrounds, so each fill takes the shape with rounded
            // left corners. The translucent black is drawn first, then the gradient over it,
            // running from transparent at the top to purple at the bottom.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 5.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 5.dp))
                    .background(color = Color(0x50000000))
                    .background(
                        brush = Brush.verticalGradient(
                            colorStops =
                            arrayOf(
                                0.0f to Color(0x00000000),
                                1f to Color(77, 56, 175)
                            ),
                            startY = 0f,
                        ),

                    )
            ) {
                // Marking the title non-focusable leaves the button as the only focusable element
                // in this view.
                Text(title, modifier = Modifier
                    .padding(6.dp)
                    .focusable(false), color = Color.White)
            }
        }

        CustomButtonView(
            subtitle,
            modifier =
            Modifier.setFocusHandler(
                Requester.EMERGENT_COMPONENT
            )
                .constrainAs(buttonRef) {
                    top.linkTo(centerGuide, margin = 7.dp)
                    end.linkTo(titleBox.end, margin = 10.dp)
                },
            onClick = buttonOnClick
        )

        // The Unit key makes this run once when the header enters composition, not on each
        // recomposition, so focus is requested only when the popup first appears.
        LaunchedEffect(Unit) {
            FocusHandler.trySetFocusOn(Requester.EMERGENT_COMPONENT)
        }
    }
}
