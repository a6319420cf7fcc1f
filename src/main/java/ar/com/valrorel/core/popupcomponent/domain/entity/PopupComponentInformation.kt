package ar.com.valrorel.core.popupcomponent.domain.entity

/**
 * A popup that the service shows over live TV (e.g. a special transmission), with the channel
 * that its "watch live" button tunes. The default value is no popup (not visible).
 */
data class PopupComponentInformation(
    val popupName: String = "",
    val title: String = "",
    val subtitle: String = "",
    val image: String = "",
    val channelNumber: String = "",
    val domain: String = "",
    val isForeground: Boolean = false,
    val isFocus: Boolean = false,
    val isVisible: Boolean = false,
    val popupTrickModsVisible: Boolean = false,
)
