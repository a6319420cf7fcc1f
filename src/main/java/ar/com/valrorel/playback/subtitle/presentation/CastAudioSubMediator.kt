/*
 * Declares the receiver that applies chosen audio and subtitle language codes.
 */
package ar.com.valrorel.playback.subtitle.presentation

interface CastAudioSubMediator {
    fun setAudioTrack(lang: String)
    fun setSubtitle(lang: String)
}
