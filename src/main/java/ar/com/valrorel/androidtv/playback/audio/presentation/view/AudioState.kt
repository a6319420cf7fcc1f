/*
 * Three playback states; ActionIconView shows its pause icon only for PAUSE.
 */
package ar.com.valrorel.androidtv.playback.audio.presentation.view

enum class AudioState {
    PLAY, PAUSE, STOP
}
