package ar.com.valrorel.playback.player.presentation.ui.view.buttons

/**
 * Represents the state of a button.
 *
 * This enum defines the different states that a button can be in.
 *
 * @property UNFOCUS The button in an unfocused state.
 * @property HIGHLIGHT The button in a highlighted state.
 */
enum class EmissionsButtonState {
    /**
     * The button is in an unfocused state.
     */
    UNFOCUS,

    /**
     * The button is in a highlighted state.
     */
    HIGHLIGHT
}
