/*
 * Composable entry point that hands the four keyboard callbacks unchanged, and in the same order,
 * to the fragment's setupKeyboard.
 */
package ar.com.valrorel.androidtv.search

import androidx.compose.runtime.Composable

@Composable
internal fun NewSearchFragment.SearchFieldKeyboard(
    onCharClicked: (Char) -> Unit,
    onClearSearchTerm: () -> Unit,
    onSpaceClicked: () -> Unit,
    onDeleteLastChar: () -> Unit
) {
    setupKeyboard(
        onCharClicked,
        onClearSearchTerm,
        onSpaceClicked,
        onDeleteLastChar
    )
}
