/*
 * Draws an overlay card for a live special transmission, showing a title, a genre line under it, a
 * thin colored accent bar beside the genre and a translucent panel that starts at the bar. All
 * four pieces sit in one ConstraintLayout, and each is anchored to the one before it: title to
 * parent, genre to title, bar to genre, panel to bar. Moving or resizing one element therefore
 * shifts everything after it in that chain.
 */
package ar.com.valrorel.playback.popup.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ar.com.valrorel.playback.common.presentation.ui.theme.overlay70
import ar.com.valrorel.playback.common.presentation.ui.theme.overlayText
import ar.com.valrorel.playback.playerComponent.popup.R

@Composable
fun SpecialTransmissionLive(
    modifier: Modifier = Modifier,
    title: String = "",
    genre: String = "",
) {
    // The key handler returns false, so it never consumes a key event and lets it reach other
    // handlers.
    ConstraintLayout(
        modifier = modifier
            .onKeyEvent { false }
            .padding(start = 30.dp, bottom = 30.dp)
    ) {
        val (
            labelTitle,
            labelGenre,
            accentBar,
            overlay
        ) = createRefs()

        // The 5dp bottom padding counts toward the title's measured height, so the genre line
        // starts 5dp below the title text.
        Text(
            modifier = Modifier
                .constrainAs(labelTitle) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .padding(bottom = 5.dp),
            text = title,
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = FontFamily(
                    Font(R.font.roboto_normal)
                ),
                fontWeight = FontWeight.Normal,
                color = overlayText,
                lineHeight = 58.sp
            )
        )

        // Padding comes before height, so the box measures 26dp plus 20dp, or 46dp tall, and that
        // 46dp span is what the accent bar links to.
        Text(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .constrainAs(labelGenre) {
                    start.linkTo(parent.start)
                    top.linkTo(labelTitle.bottom)
                }
                .height(26.dp),

            text = genre,
            style = TextStyle(
                fontSize = 20.sp,
                fontFamily = FontFamily(
                    Font(R.font.roboto_normal)
                ),
                fontWeight = FontWeight.Normal,
                color = overlayText,
                lineHeight = 40.sp
            )
        )

        // The bar is 80dp tall but links to both edges of the 46dp genre box, so it is centered on
        // it and extends (80 − 46) / 2 = 17dp above and below.
        Box(
            modifier = Modifier
                .constrainAs(accentBar) {
                    top.linkTo(labelGenre.top)
                    start.linkTo(labelGenre.end, 12.dp)
                    bottom.linkTo(labelGenre.bottom)
                }
                .height(80.dp)
                .width(10.dp)
                .background(colorResource(R.color.purple_flow))
        )

        // The panel has the bar's 80dp height and links to the bar's top and bottom, so it lines
        // up with the bar; it has no end link and no children.
        ConstraintLayout(
            modifier = Modifier
                .height(80.dp)
                .background(overlay70)
                .constrainAs(overlay) {
                    top.linkTo(accentBar.top)
                    bottom.linkTo(accentBar.bottom)
                    start.linkTo(accentBar.end)
                }
        ) {
        }
    }
}

@Preview
@Composable
fun previewSpecialTransmissionLive() {
    // Sample strings give the preview a filled-in layout.
    SpecialTransmissionLive(title = "El noticiero de la gente", genre = "Noticias")
}
