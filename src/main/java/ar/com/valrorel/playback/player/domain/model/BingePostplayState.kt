/*
 * Immutable postplay data in which every field has a default, so BingePostplayState() builds an
 * empty state. popupPosition and endCreditsDuration default to -1, and negativeAction defaults to
 * a no-op.
 */
package ar.com.valrorel.playback.player.domain.model

data class BingePostplayState(
    val isPostplay: Boolean = false,
    val contentId: String = "",
    val serieId: String = "",
    val type: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val subtitle: String = "",
    val subtitleFormatted: String = "",
    val description: String = "",
    val info: String = "",
    val popupPosition: Long = -1L,
    val endCreditsDuration: Long = -1L,
    val timer: Int = 0,
    val poster: String = "",
    val imageUrl: String = "",
    val uri: String = "",
    val negativeAction: () -> Unit = {}
)
