/*
 * Renders one line of text with a vector icon placed inline, sized to the font so it sits in the
 * text flow. An inline-content map and an annotated string share the id "icon", and the Text
 * composable joins them to put the icon where the string reserves it.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.valrorel.playback.player.R

@Composable
fun TextWithIcon(
    firstText: String,
    secondText: String = "",
    iconId: Int,
    position: IconPosition = IconPosition.Start,
    textModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    color: Color = Color.White,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 13.sp
) {

    // The key "icon" must match the id passed to appendInlineContent below, or no icon is drawn.
    // The placeholder is a square as wide and tall as the font size.
    val inlineContent = mapOf(
        "icon" to InlineTextContent(
            Placeholder(fontSize, fontSize, PlaceholderVerticalAlign.Center)
        ) {
            // The sp number is reused as dp, so 13.sp gives a 13.dp icon, and the tint follows the
            // text colour.
            Icon(
                modifier = iconModifier.size(fontSize.value.dp),
                imageVector = ImageVector.vectorResource(iconId),
                contentDescription = "Icon",
                tint = color
            )
        }
    )

    val content = buildAnnotatedString {
        // End and Middle build the same order. With the default empty secondText, End leaves the
        // icon last, while Start always puts it before both texts.
        when (position) {
            IconPosition.Start -> {
                appendInlineContent("icon", "[icon]")
                append(firstText)
                append(secondText)
            }

            IconPosition.End -> {
                append(firstText)
                appendInlineContent("icon", "[icon]")
                append(secondText)
            }

            IconPosition.Middle -> {
                append(firstText)
                appendInlineContent("icon", "[icon]")
                append(secondText)
            }
        }
    }

    // The Box takes the outer modifier, so layout changes stay apart from textModifier.
    Box(modifier = modifier) {
        Text(
            modifier = textModifier,
            text = content,
            inlineContent = inlineContent,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight
        )
    }
}

@Preview
@Composable
fun TextWithIconInTheMiddlePreview() {

    // With Middle, the icon lands between the two parenthesis strings.
    TextWithIcon(
        firstText = "Presioná atrás (",
        secondText = ") para guardar y volver",
        iconId = R.drawable.ic_keyboard_return,
        position = IconPosition.Middle
    )
}
