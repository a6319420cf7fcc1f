/*
 * Renders a search field whose text is typed through an on-screen keyboard supplied by the caller
 * instead of the system keyboard. The query lives in saveable state owned by this composable. Four
 * editing callbacks that change that state are passed into the customKeyboard slot. Each time the
 * text changes, an effect scrolls the field to its end and reports the new text through
 * onInputText. The text field itself cannot take focus and shows no cursor, so input arrives only
 * through the supplied keyboard.
 */
package ar.com.valrorel.androidtv.search

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ar.com.valrorel.androidtv.R

private val roundedCorners = 3.dp
private val iconSize = 14.dp
private val fontSize = 12.sp
private val hintFontSize = 12.sp
/**
 * Upper bound on the query length, checked both by the field's own onValueChange and by the
 * keyboard's character and space callbacks.
 */
private val maxTextLength = 50

/**
 * Starts with empty text, so the preview shows the hint label and a keyboard slot that draws
 * nothing.
 */
@Preview(showBackground = true)
@Composable
fun SearchFieldScreenComponentViewPreview() {
    SearchFieldScreenComponentView(
        customKeyboard = { _, _, _, _ -> }, // Preview can have a dummy keyboard
        onInputText = {},
        initialText = ""
    )
}

@Composable
fun SearchFieldScreenComponentView(
    customKeyboard: @Composable (onCharClick: (Char) -> Unit, onClear: () -> Unit, onSpace: () -> Unit, onBackspace: () -> Unit) -> Unit,
    onInputText: (String) -> Unit,
    initialText: String
) {
    // rememberSaveable has no keys, so initialText only seeds the first composition or a state
    // with nothing saved. A later change to initialText does not reset text the user has already
    // typed.
    var searchText by rememberSaveable { mutableStateOf(initialText) }
    // The Box below reads this scroll state and the LaunchedEffect at the end moves it.
    val scrollState = rememberScrollState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.gray_background_field_search),
                    shape = RoundedCornerShape(roundedCorners)
                )
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.new_search_field_icon),
                contentDescription = stringResource(R.string.search_text),
                modifier = Modifier.size(iconSize),
                tint = colorResource(R.color.gray_icon_field_search)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text the width left after the icon and spacer. horizontalScroll
            // lets a single line wider than that width slide sideways.
            Box(modifier = Modifier.weight(1f).horizontalScroll(scrollState)) {
                // canFocus = false and the transparent cursor brush leave the field unreachable by
                // D-pad focus. Text changes come from the keyboard callbacks or from this
                // onValueChange.
                BasicTextField(
                    value = searchText,
                    onValueChange = {
                        if (it.length <= maxTextLength) {
                            // An edit that would exceed the limit is dropped whole rather than
                            // truncated. For example, going from 48 to 53 characters leaves the
                            // 48-character text unchanged.
                            searchText = it
                        }
                    },
                    readOnly = false,
                    textStyle = androidx.compose.ui.text.TextStyle(
                        color = colorResource(R.color.gray_text_field_search),
                        fontSize = fontSize,
                        fontFamily = FontFamily(Font(R.font.roboto_normal)),
                        textDecoration = TextDecoration.None,
                    ),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        if (searchText.isEmpty()) {
                            // The hint is drawn only while the text is empty. innerTextField is
                            // still called after it so the field keeps its layout.
                            Text(
                                text = stringResource(R.string.new_search_field_label_text),
                                style = androidx.compose.ui.text.TextStyle(
                                    color = colorResource(R.color.gray_text_field_search),
                                    fontSize = hintFontSize,
                                    fontFamily = FontFamily(Font(R.font.roboto_normal)),
                                )
                            )
                        }
                        innerTextField()
                    },
                    cursorBrush = SolidColor(Color.Transparent),
                    modifier = Modifier.focusProperties { canFocus = false }
                )
            }
        }

        // The arguments are, in order, character, clear, space and backspace. The add callbacks
        // use "<", so text at 49 characters accepts one more to reach 50, and text at 50 ignores
        // further input. Backspace on empty text does nothing.
        customKeyboard(
            { char -> if (searchText.length < maxTextLength) searchText += char },
            { searchText = "" },
            { if (searchText.length < maxTextLength) searchText += " " },
            { if (searchText.isNotEmpty()) searchText = searchText.dropLast(1) }
        )
    }

    // Keyed on searchText, so the effect restarts on every change, including the first composition
    // with initialText.
    LaunchedEffect(searchText) {
        // Scrolling to maxValue keeps the end of a long query, where new characters appear, in
        // view.
        scrollState.scrollTo(scrollState.maxValue)
        onInputText(searchText)
    }
}
