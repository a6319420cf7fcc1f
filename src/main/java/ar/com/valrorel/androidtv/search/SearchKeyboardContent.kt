/*
 * Renders SearchKeyboard with the given callbacks unchanged, setting getFocus to true only while
 * hasInitializedRootView is false.
 */
package ar.com.valrorel.androidtv.search

import androidx.compose.runtime.Composable

@Composable
internal fun NewSearchFragment.SearchKeyboardContent(
    onCharClicked: (Char) -> Unit,
    onClearSearchTerm: () -> Unit,
    onSpaceClicked: () -> Unit,
    onDeleteLastChar: () -> Unit
) {
    SearchKeyboard(
        onCharClicked = onCharClicked,
        onClearSearchTerm = onClearSearchTerm,
        onSpaceClicked = onSpaceClicked,
        onDeleteLastChar = onDeleteLastChar,
        getFocus = !hasInitializedRootView
    )
}
