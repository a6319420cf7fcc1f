/*
 * Holds one composable lambda shaped like a keyboard: it receives callbacks for characters, clear,
 * space and delete, and ignores every one of them.
 */
package ar.com.valrorel.androidtv.search

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$SearchFieldScreenComponentViewKt` {
    // Keyboard content that draws nothing
    internal var lambda_1: @Composable (
        onCharClicked: (Char) -> Unit,
        onClearSearchTerm: () -> Unit,
        onSpaceClicked: () -> Unit,
        onDeleteLastChar: () -> Unit
    ) -> Unit = { _, _, _, _ ->
    }
}
