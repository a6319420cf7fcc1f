/*
 * Holds the fields of one error report, including whether it concerns DRM.
 */
package ar.com.valrorel.playback.player.domain.model

data class LogErrorEvent(
    val code: String = "",
    val name: String = "",
    val message: String = "",
    val errorStacktrace: String = "",
    val isDrmError: Boolean = false,
)
