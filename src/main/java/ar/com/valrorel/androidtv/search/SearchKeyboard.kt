/*
 * Builds a remote-control keyboard for TV search as a lazy grid of character keys followed by
 * clear, space and delete buttons. SearchKeyboard creates one FocusRequester per slot up front and
 * keeps the index of whichever key last took focus in saveable state. When focus re-enters the
 * grid, or that index changes while getFocus is true, focus is steered back to that key. Each key
 * is a KeyItem that shows a border and bold text while focused and fires its callback when the
 * center button is released. Keys in the last computed row send downward focus to themselves, so
 * pressing down does not move focus.
 */
package ar.com.valrorel.androidtv.search

import android.view.KeyEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ar.com.valrorel.androidtv.R
import kotlinx.coroutines.android.awaitFrame

/**
 * getRow and totalRows divide item indices by this, so it has to agree with the column count that
 * GridCells.Adaptive derives from keyboardWidth.
 */
private const val columns = 6
/**
 * Count of non-character keys appended after the characters (clear, space, delete). It sizes the
 * FocusRequester list, so adding a button requires raising it.
 */
private const val hardcodedItems = 3

private val cellSize: Dp = 30.dp
private val columnSpacing: Dp = 3.dp
/**
 * 6 × 30 + 9 × 3 = 207dp. After removing 3dp of content padding, Adaptive(30dp) fits (204 + 3) /
 * (30 + 3) = 6 columns, matching columns.
 */
private val keyboardWidth: Dp = cellSize * columns + columnSpacing * (columns + 3)

/**
 * Width shared among six keys after five gaps: (207 − 5 × 3) / 6 = 32dp. Every KeyItem applies
 * this through size.
 */
private val itemSize: Dp = (keyboardWidth - columnSpacing * (columns - 1)) / columns
private val rowSpacing: Dp = 6.dp
private val cornerRadius: Dp = 3.dp

/**
 * getFocus is true here, so the first character key requests focus when the preview composes.
 */
@Preview
@Composable
fun SearchKeyboardPreview() {
    SearchKeyboard(
        onCharClicked = {},
        onClearSearchTerm = {},
        onSpaceClicked = {},
        onDeleteLastChar = {},
        getFocus = true,
    )
}

@Composable
fun SearchKeyboard(
    modifier: Modifier = Modifier,
    onCharClicked: (char: Char) -> Unit,
    onClearSearchTerm: () -> Unit,
    onSpaceClicked: () -> Unit,
    onDeleteLastChar: () -> Unit,
    getFocus: Boolean = false,
) {
    // Index of the last focused item, persists across navigation
    val lastFocusedIndexState = rememberSaveable { mutableIntStateOf(-1) }

    // Computed once. keyboardChars is built from the same sources inside the grid, and its indices
    // address focusRequesters, so both must yield the same counts.
    val totalItems = remember { alphabetLower.value.size + numbers.value.size + hardcodedItems }

    // One requester per slot in grid order: characters at 0..n−1, then clear at n, space at n+1
    // and delete at n+2.
    val focusRequesters = remember { List(totalItems) { FocusRequester() } }

    // Ceiling division. For example, 39 items give (39 + 5) / 6 = 7 rows, so the last row is index
    // 6.
    val totalRows = remember { (totalItems + columns - 1) / columns }

    LazyVerticalGrid(
        columns = GridCells.Adaptive(cellSize),
        modifier = modifier
            .width(keyboardWidth)
            .onFocusChanged { focusState ->
                if (focusState.hasFocus && lastFocusedIndexState.intValue != -1) {
                    // When focus arrives at the grid from outside, it is redirected to the
                    // remembered key instead of the grid's default target.
                    focusRequesters[lastFocusedIndexState.intValue].requestFocus()
                }
            },
        contentPadding = PaddingValues(
            start = columnSpacing / 2,
            top = rowSpacing / 2,
            end = columnSpacing / 2,
            bottom = rowSpacing / 2,
        ),
        verticalArrangement = Arrangement.spacedBy(rowSpacing),
        horizontalArrangement = Arrangement.spacedBy(columnSpacing),
    ) {
        val keyboardChars = alphabetLower.value + numbers.value

        itemsIndexed(keyboardChars) { idx, char ->
            KeyItem(
                modifier = Modifier
                    .aspectRatio(1f)
                    .focusRequester(focusRequesters[idx])
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Writing the index records the position across recreation and also
                            // retriggers the LaunchedEffect at the end of SearchKeyboard.
                            lastFocusedIndexState.intValue = idx
                        }
                    },
                focusRequester = focusRequesters[idx],
                key = char,
                onCharClicked = onCharClicked,
                isInitiallyFocused = idx == 0 && getFocus,
                isLastRow = getRow(idx) == totalRows - 1,
            )
        }

        // Hardcoded buttons with sequential index offset
        val clearIdx = keyboardChars.size
        // Clear takes the first slot after the characters. aspectRatio(1f) keeps it square, like
        // the character keys.
        item {
            KeyItem(
                modifier = Modifier
                    .aspectRatio(1f)
                    .focusRequester(focusRequesters[clearIdx])
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            lastFocusedIndexState.intValue = clearIdx
                        }
                    },
                focusRequester = focusRequesters[clearIdx],
                painter = painterResource(id = R.drawable.ic_trash_recording),
                onClick = onClearSearchTerm,
                isInitiallyFocused = false,
                horizontalPadding = 7.dp,
                verticalPadding = 7.dp,
                isLastRow = getRow(clearIdx) == totalRows - 1,
            )
        }

        val spaceIdx = clearIdx + 1
        // Space and delete each span two grid cells, so they carry no aspectRatio.
        item(span = { GridItemSpan(2) }) {
            KeyItem(
                modifier = Modifier
                    .focusRequester(focusRequesters[spaceIdx])
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            lastFocusedIndexState.intValue = spaceIdx
                        }
                    },
                focusRequester = focusRequesters[spaceIdx],
                painter = painterResource(id = R.drawable.keyboard_space),
                onClick = onSpaceClicked,
                isInitiallyFocused = false,
                horizontalPadding = 14.dp,
                verticalPadding = 6.dp,
                isLastRow = getRow(spaceIdx) == totalRows - 1,
            )
        }

        val backIdx = clearIdx + 2
        item(span = { GridItemSpan(2) }) {
            KeyItem(
                modifier = Modifier
                    .focusRequester(focusRequesters[backIdx])
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            lastFocusedIndexState.intValue = backIdx
                        }
                    },
                focusRequester = focusRequesters[backIdx],
                painter = painterResource(id = R.drawable.keyboard_delete),
                onClick = onDeleteLastChar,
                isInitiallyFocused = false,
                horizontalPadding = 7.dp,
                verticalPadding = 7.dp,
                isLastRow = getRow(backIdx) == totalRows - 1,
            )
        }
    }

    // Restores focus on the last focused item whenever that index changes
    LaunchedEffect(lastFocusedIndexState.intValue) {
        // -1 means no key has been focused yet. Without getFocus, the keyboard never pulls focus
        // back by itself.
        if (lastFocusedIndexState.intValue != -1 && getFocus) {
            // getOrNull returns null for a restored index outside the current list, so no focus
            // request is made.
            focusRequesters.getOrNull(lastFocusedIndexState.intValue)?.let { requester ->
                awaitFrame()
                requester.requestFocus()
            }
        }
    }
}

/**
 * Treats every item as one cell wide. For example, index 13 maps to row 13 / 6 = 2.
 */
private fun getRow(idxItem: Int): Int = idxItem / columns

@Composable
fun KeyItem(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    key: Char,
    onCharClicked: (char: Char) -> Unit,
    isInitiallyFocused: Boolean = false,
    isLastRow: Boolean = false,
) {
    var isFocused by remember { mutableStateOf(false) }

    // Keyed on the flag, this runs when the key enters composition and again only if the flag
    // changes. Only the first character key ever receives true, and only when getFocus is set.
    LaunchedEffect(isInitiallyFocused) {
        if (isInitiallyFocused) {
            focusRequester.requestFocus()
        }
    }

    Box(
        modifier = modifier
            .onFocusChanged { focusState -> isFocused = focusState.isFocused }
            .focusProperties {
                // Pointing down at its own requester makes a down press leave focus where it is.
                if (isLastRow) down = focusRequester // block downward navigation on last row
            }
            .then(
                if (isFocused) {
                    Modifier
                        .border(1.dp, colorResource(R.color.btn_selected), RoundedCornerShape(cornerRadius))
                        .clip(RoundedCornerShape(cornerRadius))
                } else {
                    Modifier.clip(RoundedCornerShape(cornerRadius))
                },
            )
            .size(itemSize)
            .onKeyEvent { keyEvent ->
                if (keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER &&
                    keyEvent.nativeKeyEvent.action == KeyEvent.ACTION_UP
                ) {
                    onCharClicked(key)
                    return@onKeyEvent true
                }
                // Unhandled keys return false, so arrow presses continue on to focus navigation.
                return@onKeyEvent false
            }
            .focusable(), // Make the element focusable
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = key.toString(),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = if (isFocused) {
                FontWeight.Bold
            } else {
                FontWeight.Normal
            },
        )
    }
}

/**
 * Overload for icon buttons. It keeps the same focus, border and center-button handling but draws
 * a painter and calls a callback that takes no arguments.
 */
@Composable
fun KeyItem(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    painter: Painter,
    onClick: () -> Unit,
    isInitiallyFocused: Boolean = false,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    isLastRow: Boolean = false,
) {
    var isFocused by remember { mutableStateOf(false) }

    LaunchedEffect(isInitiallyFocused) {
        if (isInitiallyFocused) {
            focusRequester.requestFocus()
        }
    }

    Box(
        modifier = modifier
            .onFocusChanged { focusState -> isFocused = focusState.isFocused }
            .focusProperties {
                if (isLastRow) down = focusRequester // block downward navigation on last row
            }
            .then(
                if (isFocused) {
                    Modifier
                        .border(1.dp, colorResource(R.color.btn_selected), RoundedCornerShape(cornerRadius))
                        .clip(RoundedCornerShape(cornerRadius))
                } else {
                    Modifier.clip(RoundedCornerShape(cornerRadius))
                },
            )
            .size(itemSize)
            .onKeyEvent { keyEvent ->
                if (keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER &&
                    keyEvent.nativeKeyEvent.action == KeyEvent.ACTION_UP
                ) {
                    // Returning true consumes the release so it goes no further.
                    onClick()
                    return@onKeyEvent true
                }
                return@onKeyEvent false
            }
            .focusable(), // Make the element focusable
        contentAlignment = Alignment.Center,
    ) {
        // The padding insets the icon inside the 32dp box, and each button passes its own amounts.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        )
    }
}
