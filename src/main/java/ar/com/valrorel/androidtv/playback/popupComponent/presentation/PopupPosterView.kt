/*
 * Draws a small rounded channel tile for the playback popup. The given painter is the poster, a
 * black-to-clear gradient darkens its top, and a live icon sits next to a label made of a string
 * resource and the channel text. ConstraintLayout places the icon and the label relative to each
 * other.
 */
package ar.com.valrorel.androidtv.playback.popupComponent.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ar.com.valrorel.androidtv.R

@Composable
fun PopupPosterView(
    painter : Painter,
    channel : String
) {
    // The clip comes first in the chain, so the 5 dp rounded corners cut every child, including
    // the poster.
    ConstraintLayout(modifier = Modifier
        .clip(shape = RoundedCornerShape(5.dp))
        .height(110.dp)
        .width(73.dp)) {
        val (channelNumber, liveIcon, background) = createRefs()

        // The poster has no constraints, so it sits at the top start. It is drawn first, so the
        // gradient and the label paint over it.
        Image(painter = painter, contentDescription = null)
        // The gradient's startY and endY are in pixels, not dp. Alpha falls from opaque to 150
        // halfway down to 0 at 80 px. The box is not focusable, so it is skipped by D-pad focus.
        Box(
            modifier = Modifier
                .height(100.dp)
                .fillMaxWidth()
                .focusable(enabled = false)
                .constrainAs(background) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(
                    Brush.verticalGradient(
                        0f to Color(0, 0, 0),
                        0.5f to Color(0, 0, 0, 150),
                        1f to Color(0, 0, 0, 0),
                        startY = 0f,
                        endY = 80f
                    )
                )
        )
        Image(
            painter = painterResource(id = R.drawable.icon_live),
            contentDescription = null,
            modifier = Modifier
                .size(13.dp)
                .constrainAs(liveIcon) {
                    // Linking top and bottom to the label centres the icon on the label's row.
                    top.linkTo(channelNumber.top)
                    start.linkTo(parent.start)
                    end.linkTo(channelNumber.start)
                    bottom.linkTo(channelNumber.bottom)
                })
        Text(
        text = stringResource(R.string.lbl_popup_channel) + " " + channel,
            color = Color.White,
            fontSize = 9.sp,
            modifier = Modifier.constrainAs(channelNumber) {
                // Each of icon and label links to the other's edge, so the two form a horizontal
                // chain across the width.
                top.linkTo(parent.top, margin = 4.dp)
                start.linkTo(liveIcon.end)
                end.linkTo(parent.end)
            }
        )
    }
}
