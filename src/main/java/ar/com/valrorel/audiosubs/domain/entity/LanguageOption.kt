package ar.com.valrorel.audiosubs.domain.entity

/**
 * One audio or subtitle choice shown to the user: its label, the player's track (tag) and its
 * language code ("off" for no subtitles).
 */
data class LanguageOption(
    val label: String,
    val tag: String = "",
    var selected: Boolean = false,
    val type: Type,
    val languageCode: String = tag,
) {
    enum class Type { AUDIO, SUBTITLE }
}
