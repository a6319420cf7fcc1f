/*
 * Wraps a no-argument callback so that invoking the handler runs it.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

internal class PositiveActionHandler(
    val positiveAction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        positiveAction.invoke()
    }
}
