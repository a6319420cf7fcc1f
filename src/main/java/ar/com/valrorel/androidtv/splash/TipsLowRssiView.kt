/*
 * Draws with Jetpack Compose a full-screen page of advice: a logo in the top-left corner, a
 * centred title, three tips in the middle and a footer that tells the user which key goes back.
 * TipsLowRssiScreen places these four blocks as children of one Box, each positioned by its own
 * align call, so they are laid over one another by position and are not stacked. DataTips and
 * Footer emit their elements straight into the Column and Row that call them. Most text comes from
 * string resources, some of it run through HtmlCompat or StyleTextWithNumber. No state is kept, so
 * the output depends only on resources.
 */
package ar.com.valrorel.androidtv.splash

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.StyleTextWithNumber

/**
 * Runtime retention keeps this parameterless annotation visible to reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class TipsLowRssiView

/**
 * Screen with tips shown when the signal strength is low.
 */
@Composable
fun TipsLowRssiScreen() {
    // A Box does not arrange its children, so each block sets its own align and padding; the logo
    // ends at 30 + 73 = 103dp from the top, and the title's 135dp top padding keeps it clear of
    // the logo.
    Box(
        Modifier
            .fillMaxSize()

    ) {
        /** Logo component **/
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 50.dp, top = 30.dp)
                .align(Alignment.TopStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The logo has a fixed 90 by 73dp size, so it does not scale with the drawable.
            Image(
                painter = painterResource(id = R.drawable.ic_logo),
                contentDescription = "logo",
                modifier = Modifier.width(90.dp).height(73.dp)
            )
        }
        /** Title component **/
        Row(
            modifier = Modifier
                .padding(top = 135.dp)
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.title_tips_low_rssi),
                color = Color.White,
                textAlign = TextAlign.Center,
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(R.font.roboto_normal)),
                letterSpacing = 1.sp
            )
        }
        /** Tips component **/
        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment =  Alignment.Start
        ) {
            // The Column holding the tips is centred including its 10dp top padding, so the text
            // sits 5dp below the true centre; Arrangement.Top with Alignment.Start stacks the
            // lines left-aligned.
            DataTips()
        }
        /** Text back instructions **/
        Row(
            modifier = Modifier
                .padding(bottom = 50.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Footer()
        }
    }
}

/**
 * Create the tips in the view
 */
@Composable
fun DataTips() {
    // fromHtml followed by toString removes markup and keeps only plain text, so any styling in
    // the resource is lost; the bold look comes from the roboto_bold font.
    Text(
        text = HtmlCompat.fromHtml(stringResource(id = R.string.tip1_a_low_rssi), FROM_HTML_MODE_LEGACY).toString(),
        modifier = Modifier,
        color = Color.White,
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.roboto_bold))
    )
    // Spacing follows one pattern: 5dp between a tip heading and its detail line, and 15dp before
    // the next tip.
    Spacer(Modifier.height(5.dp))
    // The two leading spaces indent the detail under its heading; this string is used raw, without
    // HTML parsing.
    Text(
        text = "  "+ stringResource(id = R.string.tip1_b_low_rssi),
        modifier = Modifier,
        color = colorResource(id = R.color.infoText),
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.roboto_normal))
    )
    Spacer(Modifier.height(15.dp))
    Text(
        text = HtmlCompat.fromHtml(stringResource(id = R.string.tip2_a_low_rssi), FROM_HTML_MODE_LEGACY).toString(),
        modifier = Modifier,
        color = Color.White,
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.roboto_bold))
    )
    Spacer(Modifier.height(5.dp))
    Text(
        text = "  "+ stringResource(id = R.string.tip2_b_low_rssi),
        modifier = Modifier,
        color = colorResource(id = R.color.infoText),
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.roboto_normal))
    )
    Spacer(Modifier.height(15.dp))
    Text(
        text = HtmlCompat.fromHtml(stringResource(id = R.string.tip3_a_low_rssi), FROM_HTML_MODE_LEGACY).toString(),
        modifier = Modifier,
        color = Color.White,
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.roboto_bold))
    )
    Spacer(Modifier.height(5.dp))
    // Unlike the first two details, this one has no two-space prefix and passes its resource
    // through StyleTextWithNumber rather than being used raw.
    Text(
        text = StyleTextWithNumber(
            htmlText = stringResource(id = R.string.tip3_b_low_rssi)
        ),
        modifier = Modifier,
        color = colorResource(id = R.color.infoText),
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.roboto_normal))
    )
}

/**
 * Create View with bottom instructions.
 */
@Composable
fun Footer() {
    // These five elements land in the caller's Row and read as "Presioná", the back icon, then
    // "para volver"; both words are hardcoded, not taken from resources.
    Text(
        text = "Presioná",
        color = colorResource(id = R.color.infoText),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.roboto_normal))
    )
    Spacer(Modifier.width(8.dp))
    // Only the height is fixed at 13dp, so the width follows the drawable's aspect ratio; a null
    // contentDescription marks the icon as decorative for accessibility services.
    Image(
        painter = painterResource(id = R.drawable.back_info_icn),
        contentDescription = null,
        modifier = Modifier.height(13.dp)
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = "para volver",
        color = colorResource(id = R.color.infoText),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.roboto_normal))
    )
}
