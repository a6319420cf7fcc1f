/*
 * Click handler that forwards every click unchanged to onSubsFormatPressed.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

internal class SubsFormatButtonClick(
    private val onSubsFormatPressed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSubsFormatPressed()
    }
}
