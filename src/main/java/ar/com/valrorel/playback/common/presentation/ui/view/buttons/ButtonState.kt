/*
 * Lists five states that a button can take.
 */
package ar.com.valrorel.playback.common.presentation.ui.view.buttons

enum class ButtonState {
    DEFAULT, ACTIVE, DISABLED, FOCUSED, UNFOCUSED
}
