/*
 * Shows a full-screen placeholder while a channel loads, with the channel image centred and the
 * channel number in the top-right corner.
 */
package ar.com.valrorel.playback.player.presentation.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.testTag
import coil.compose.AsyncImage

@Composable
fun ChannelLoadingScreen(
    channelImage: String,
    channelNumber: Int
) {
    // fillMaxSize makes the parent cover the whole available area, so the constraints below centre
    // and corner against the full screen; the tag lets UI tests find this screen.
    ConstraintLayout(modifier = Modifier.fillMaxSize().testTag(TestTags.ScnChannelLoadingScreenTag)) {
        val (imageRef, numberRef) = createRefs()
        AsyncImage(
            model = channelImage,
            null,
            modifier = Modifier
                .constrainAs(imageRef) {
                    // Linking all four sides to the parent centres the image both horizontally and
                    // vertically.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }.testTag(TestTags.ImgChannelPlayerTag)
        )

        // Declared after the image, so the number is drawn on top of it.
        Text(text = channelNumber.toString(),
            modifier = Modifier
                .constrainAs(numberRef) {
                    // Linking only end and top pins the number to the top-right corner.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .testTag(TestTags.TxtChannelNumberPlayerTag)
                .padding(30.dp),
            color = Color.White,
            fontSize = 34.sp
        )
    }
}
