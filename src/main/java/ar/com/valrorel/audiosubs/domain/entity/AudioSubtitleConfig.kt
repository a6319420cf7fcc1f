package ar.com.valrorel.audiosubs.domain.entity

/** What an account last chose for audio and subtitles, and how its subtitles look. */
data class AudioSubtitleConfig(
    val accountId: String,
    val lastSelectedAudio: String,
    val lastSelectedSubtitle: String,
    val subtitleFormat: SubsStyle = SubsStyle(),
) {
    data class SubsStyle(
        val size: SubtitleSize = SubtitleSize.MEDIUM,
        val opacity: SubtitleOpacity = SubtitleOpacity.TRANSPARENT,
        val color: SubtitleColor = SubtitleColor.WHITE,
    ) {
        enum class SubtitleSize { SMALL, MEDIUM, LARGE }
        enum class SubtitleOpacity { SOLID, TRANSPARENT }
        enum class SubtitleColor { WHITE, YELLOW }
    }
}
