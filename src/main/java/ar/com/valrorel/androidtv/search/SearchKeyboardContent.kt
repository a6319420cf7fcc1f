package ar.com.valrorel.androidtv.search

import androidx.compose.runtime.Composable

@Composable
private fun NewSearchFragment.SearchKeyboardContent(
    onCharClicked: (Char) -> Unit,
    onClearSearchTerm: () -> Unit,
    onSpaceClicked: () -> Unit,
    onDeleteLastChar: () -> Unit
) {
    // The keyboard shows its loading state until hasInitializedRootView is true. Clearing the term
    // is wired to onDelete.
    SearchKeyboard(
        onCharClick = onCharClicked,
        onDelete = onClearSearchTerm,
        onSpaceClick = onSpaceClicked,
        onBackspaceClick = onDeleteLastChar,
        isInitialLoading = !hasInitializedRootView
    )
}
