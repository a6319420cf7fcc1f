/*
 * Player overlay setting with a type, the channels it covers, and an enabled flag that defaults to
 * off.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

data class MetadataOverlay(
    val type: String = "",
    val availableChannels: List<Int> = listOf(),
    val enabled: Boolean = false
)
