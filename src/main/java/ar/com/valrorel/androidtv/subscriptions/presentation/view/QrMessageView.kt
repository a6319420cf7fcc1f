/*
 * Builds a centered TV screen that stacks a bold title, a gray subtitle, a fixed-size QR image,
 * one button and a small footer line, with an optional full-screen image placed before the
 * content. The caller supplies every text and the QR bitmap, and only the button reports back,
 * through onCtaClick. A preview feeds sample string and drawable resources into the same view.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.CustomButton
import ar.com.valrorel.androidtv.base.composable.common.blackBackground
import ar.com.valrorel.androidtv.base.composable.common.mediumGray
import ar.com.valrorel.androidtv.base.composable.common.softGray

/**
 * Renders QrMessageView on the 1080p TV device profile with sample resources, so the layout can be
 * checked without runtime data.
 */
@Preview(device = Devices.TV_1080p, backgroundColor = 0x15161B)
@Composable
fun QrMessageFragmentPreview() {
    QrMessageView(
        title = stringResource(R.string.title_disney_unlinked),
        subtitle = stringResource(R.string.subtitle_disney_unlinked),
        footerDescription = stringResource(R.string.footer_disney_unlinked),
        qrBitmap =  ImageBitmap.imageResource(id = R.drawable.parental_pin_qr),
        logo = R.drawable.background_disney_landing,
        cta = stringResource(R.string.back)
    )
}

/**
 * logo is a drawable resource id, and when it is null no background image is emitted. The modifier
 * applies only to the outer column, not to the background image.
 */
@Composable
fun QrMessageView(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    footerDescription: String,
    qrBitmap: ImageBitmap,
    logo: Int? = null,
    cta: String,
    onCtaClick: () -> Unit = {}
) {
   // Optional full-screen image drawn behind the content
   logo?.let {
       Image(
           painterResource(id = it),
           contentDescription = null,
           modifier = Modifier
               .fillMaxSize()
               .background(blackBackground)
       )
   }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weights split the column height 0.3 to 1. With 1300 dp available, the spacer takes
        // 300 dp and the content box takes 1000 dp, which pushes the content about a quarter of
        // the way down the screen.
        Spacer(Modifier.weight(.3f))
        Box(modifier = Modifier.weight(1f)) {
            // Fills the weighted box and lays its children out from the top, so the only spacing
            // between them comes from their own padding.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 16.dp, bottom = 28.dp),
                    color = softGray,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                // The size is fixed at 164 by 164 dp whatever the bitmap's pixel size, so the
                // default Fit scaling shrinks or grows the bitmap inside that square.
                Image(
                    qrBitmap,
                    contentDescription = "logo",
                    modifier = Modifier.width(164.dp).height(164.dp)
                )
                // The width is fixed at 95 dp, and the 13 dp top padding is applied inside it to
                // separate the button from the QR image. autoFocus is passed as true. The lambda
                // forwards to onCtaClick, which does nothing by default.
                CustomButton(
                    Modifier.width(95.dp).padding(top = 13.dp),
                    cta,
                    { onCtaClick() },
                    autoFocus = true
                )
                // Padding of 32 dp on all sides keeps the footer away from the button and the
                // screen edges.
                Text(
                    text = footerDescription,
                    modifier = Modifier.padding(32.dp),
                    color = mediumGray,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
