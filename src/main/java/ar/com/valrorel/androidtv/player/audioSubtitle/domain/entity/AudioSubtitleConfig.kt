/*
 * Pairs audio and subtitle language choices; subtitle style defaults to medium white text unless
 * given.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.entity

data class AudioSubtitleConfig(
    val languageAudio: String,
    val languageSub: String,
    val subsStyle: SubsStyle = SubsStyle(),
) {
    data class SubsStyle(
        val size: String = "medium",
        val color: String = "white",
    )
}
