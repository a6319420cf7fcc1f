/*
 * Enumerates five button states covering default, active, disabled and focus.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.buttons

enum class ButtonState {
    DEFAULT, ACTIVE, DISABLED, FOCUSED, UNFOCUSED
}
