/*
 * Provides shared Compose pieces for a TV screen: a black full-screen loading overlay with a
 * looping Lottie spinner, a header row that pairs a title with an inflated clock/date View, two
 * builders that turn HTML into an AnnotatedString with regex matches restyled, and an invisible
 * full-screen focus catcher for D-pad keys. Both text builders follow the same steps. They parse
 * the HTML into spanned text, find the non-overlapping regex matches in it, and then append the
 * gaps plain and the matches styled, in order.
 */
package ar.com.valrorel.androidtv.base.composable.common

import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.tv.material3.Text
import ar.com.valrorel.androidtv.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun SpinnerScreen() {
    val spinnerComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.atv_spinner_animation)
    )

    Box(
        modifier = Modifier
            .background(color = Color.Black)
            .fillMaxSize()
            .clickable(
                enabled = false,
                onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        // The composition is null until the raw resource has loaded, so nothing is drawn at first.
        // IterateForever keeps the animation looping for as long as the overlay stays composed.
        LottieAnimation(
            composition = spinnerComposition,
            modifier = Modifier
                .size(165.dp),
            iterations = LottieConstants.IterateForever
        )
    }
}

@Composable
fun ShowTitleWithTimeAndDate(title: String) {
    Row(
        modifier = Modifier.padding(27.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val flowViewFont = FontFamily(
            Font(R.font.roboto_bold),
        )

        Text(
            text = title,
            color = Color.White,
            fontSize = 26.sp,
            lineHeight = 0.sp,
            fontFamily = flowViewFont
        )

        // The weighted spacer takes all leftover width, which pushes the clock view to the right
        // edge of the row.
        Spacer(modifier = Modifier.weight(1f))

        // There is no update block, so Compose never reconfigures the inflated view after the
        // factory creates it.
        AndroidView(
            factory = { context ->
                LayoutInflater.from(context).inflate(R.layout.clock_date_view, null)
            }
        )
    }
}

@Composable
fun StyledTextWithUrl(htmlText: String): AnnotatedString {
    val spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)

    val regex = "(https?://[\\w-]+(\\.[\\w-]+)+[^\\s]*)".toRegex()
    // Matching runs on the plain string of the same spanned text, so the match indices line up
    // with the subSequence calls below.
    val matches = regex.findAll(spanned.toString())

    return buildAnnotatedString {
        // lastIndex is the exclusive end of the text already appended. findAll yields matches in
        // ascending order without overlap, so each start is at least lastIndex.
        var lastIndex = 0
        matches.forEach { matchResult ->
            val start = matchResult.range.first
            // range.last is inclusive, so adding 1 gives the exclusive end. For a match at indices
            // 4..9, end is 10.
            val end = matchResult.range.last + 1
            append(spanned.subSequence(lastIndex, start))

            withStyle(SpanStyle(color = flowGreen, fontWeight = FontWeight.Bold)) {
                append(spanned.subSequence(start, end))
            }
            lastIndex = end
        }

        // This appends the tail after the last match. With no matches, the whole text is appended
        // here unstyled. With empty input, nothing is appended.
        if (lastIndex < spanned.length) {
            append(spanned.subSequence(lastIndex, spanned.length))
        }
    }
}

@Composable
fun StyleTextWithNumber(htmlText: String): AnnotatedString {
    val spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)

    // The pattern matches digit groups joined by single hyphens. In "dial 0800-555 or 5", both
    // "0800-555" and "5" are styled. In "12-", only "12" matches.
    val regex = "(\\d+(-\\d+)*)".toRegex()
    val matches = regex.findAll(spanned.toString())

    return buildAnnotatedString {
        var lastIndex = 0
        matches.forEach { matchResult ->
            val start = matchResult.range.first
            val end = matchResult.range.last + 1
            append(spanned.subSequence(lastIndex, start))
            withStyle(SpanStyle(color = Color.White, fontWeight = FontWeight.Bold)) {
                append(spanned.subSequence(start, end))
            }

            lastIndex = end
        }

        if (lastIndex < spanned.length) {
            append(spanned.subSequence(lastIndex, spanned.length))
        }
    }
}


@Composable
fun FalseFocusComponent(
    enabled: Boolean = false,
    handleKeyEvent: (Key) -> Unit
) {
    // When enabled is false, nothing is composed. If enabled later turns true, a fresh
    // FocusRequester is created and the effect runs again.
    if (enabled) {
        val falseFocuser = remember {
            FocusRequester()
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .focusRequester(falseFocuser)
                .focusable()
                .onKeyEvent { keyEvent ->
                    when (keyEvent.key) {
                        // Up, Down and Right are passed to handleKeyEvent and consumed. Every
                        // other key returns false, so it continues to other handlers. onKeyEvent
                        // receives both key-down and key-up events.
                        Key.DirectionUp,
                        Key.DirectionDown,
                        Key.DirectionRight -> {
                            handleKeyEvent(keyEvent.key)
                            true
                        }

                        else -> {
                            false
                        }
                    }
                }
                .clickable(
                    enabled = true,
                    onClick = {}),
            contentAlignment = Alignment.TopStart
        ) {
        }

        // Focus is requested in an effect, after composition has attached the focusRequester
        // modifier. Calling requestFocus during composition would find the requester not yet
        // attached.
        LaunchedEffect(key1 = Unit) {
            falseFocuser.requestFocus()
        }
    }
}
