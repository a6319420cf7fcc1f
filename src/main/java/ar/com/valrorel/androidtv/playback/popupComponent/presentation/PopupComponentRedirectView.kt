/*
 * Renders a TV popup that pairs a title call-to-action with either a poster image or a
 * channel-number badge. PopupComponentRedirectView passes its three callbacks unchanged to
 * PopupTitleView. It asks Coil for the poster and picks the poster view or PosterReplaceView from
 * the image's load state. The two previews draw the title alone and the full popup from sample
 * data.
 */
package ar.com.valrorel.androidtv.playback.popupComponent.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.playback.popupComponent.domain.PopupComponent
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Size

/**
 * Callbacks default to no-ops, so a caller such as the preview below can pass only the component.
 */
@Composable
fun PopupComponentRedirectView(
    popupComponent: PopupComponent,
    trickModesPointer: () -> Unit = { },
    onFocusRequest: (FocusRequester) -> Unit = { },
    buttonOnClick: () -> Unit = { },
) {
    Row {
        // An empty title draws nothing in the Row, so the poster and badge are hidden too.
        if (popupComponent.title.isNotEmpty()) {
            // Initial focus follows the component's focus flag.
            PopupTitleView(
                title = popupComponent.title,
                subtitle = popupComponent.subtitle,
                trickModesPointer = trickModesPointer,
                focusRequester = onFocusRequest,
                buttonOnClick = buttonOnClick,
                requestInitialFocus = popupComponent.focus
            )

            // Size.ORIGINAL requests the image at its own pixel size rather than one derived from
            // the layout constraints; the request is rebuilt on each recomposition.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(popupComponent.poster)
                .size(Size.ORIGINAL)
                .build()
            // The null content description marks the image as decorative for accessibility
            // services.
            SubcomposeAsyncImage(
                model = imageRequest,
                contentDescription = null,
            ) {
                // Shows the channel badge until the poster has loaded successfully
                val painterState = painter.state
                // Loading, Empty and Error all take the else branch, so a poster that never loads
                // leaves the badge shown for good.
                if (painterState is AsyncImagePainter.State.Success) {
                    PopupPosterView(
                        painter = painter,
                        channel = popupComponent.channelNumber,
                    )
                } else {
                    PosterReplaceView(popupComponent.channelNumber)
                }
            }
        }
    }
}

@Composable
fun PosterReplaceView(channelNumber: String) {
    // The top padding lowers the badge, and only its end corners are rounded while its start side
    // stays square. Every element here is non-focusable, so D-pad focus never lands on it.
    Row(
        modifier = Modifier
            .padding(top = 33.dp)
            .clip(
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 5.dp,
                    bottomEnd = 5.dp,
                    bottomStart = 0.dp
                )
            )
            .focusable(false)
            .background(Color.Black),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_live),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 6.dp)
                .size(12.dp)
                .align(alignment = Alignment.CenterVertically)
                .focusable(false),
        )
        // The channel number is shown as given; an empty string leaves just the live icon.
        Text(
            text = channelNumber,
            modifier = Modifier
                .padding(5.dp, 6.dp, 6.dp, 6.dp)
                .focusable(false),
            color = Color.White,
        )
    }
}

@Composable
@Preview(
    name = "PreviewTitle",
    showBackground = true,
)
/**
 * Previews the title element alone, with initial focus requested.
 */
fun PreviewTitle() {
    PopupTitleView(
        title = "Ya comienza en vivo por Canal Demo",
        subtitle = "Ver en vivo",
        requestInitialFocus = true
    )
}

@Composable
@Preview(
    name = "PreviewComponentRedirect",
    showBackground = true,
)
/**
 * Passes only the component, so the three callbacks keep their no-op defaults.
 */
fun PreviewComponentRedirect() {
    PopupComponentRedirectView(
        PopupComponent(
            poster = "https://static.media.example/mobile/common/img/posterEmergente.jpg",
            title = "Ya comienza en vivo por Canal Demo",
            subtitle = "Ver en vivo",
            channelNumber = "605",
            focus = true,
            visibility = true
        )
    )
}
