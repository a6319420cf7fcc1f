/*
 * Names three playback commands that match the service's action strings.
 */
package ar.com.valrorel.androidtv.playback.audio.domain.service

enum class Actions {
    PLAY,
    PAUSE,
    STOP
}
