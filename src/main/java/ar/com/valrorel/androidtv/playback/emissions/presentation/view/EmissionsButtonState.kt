/*
 * Lists the four visual states an emissions button can be in.
 */
package ar.com.valrorel.androidtv.playback.emissions.presentation.view

enum class EmissionsButtonState {
    FOCUS, UNFOCUS, HIGHLIGHT, PRESSED,
}
