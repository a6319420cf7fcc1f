/*
 * Groups navigation callbacks into one value; each defaults to a no-op lambda.
 */
package ar.com.valrorel.playback.player.presentation.action

/**
 * Data class equality compares lambda references, so separately created lambdas make instances
 * unequal.
 */
data class NavigationAction(
    val onBackPressed: () -> Unit = {},
    val navigateToDipFromBinge: () -> Unit = {},
    val navigateToDipFromInfo: () -> Unit = {},
    val closeOpenPip: () -> Unit = {},
)
