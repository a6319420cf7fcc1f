/*
 * Fixed set of category names used to label log entries; each singleton object carries one
 * uppercase string in category.
 */
package ar.com.valrorel.androidtv.core.features.loggly

/**
 * Because the class is sealed, every category is listed here, so a when over LogglyCategory can be
 * exhaustive without an else branch.
 */
sealed class LogglyCategory(
    val category: String
) {
    object Country: LogglyCategory("COUNTRY")
    object EasyLoginFailure: LogglyCategory("EASYLOGIN_WS_FAILURE")
    object EasyLoginConnect: LogglyCategory("EASYLOGIN_WS_CONNECT")
    object EasyLoginClosed: LogglyCategory("EASYLOGIN_WS_CLOSED")
    object EasyLoginClosedFront: LogglyCategory("EASYLOGIN_WS_CLOSED_FRONT")
    object EasyLoginClosing: LogglyCategory("EASYLOGIN_WS_CLOSING")
    object EasyLoginOpen: LogglyCategory("EASYLOGIN_WS_OPEN")
    object EasyLoginMessageReceived: LogglyCategory("EASYLOGIN_WS_MESSAGE_RECEIVED")
    object EasyLoginMessageSent: LogglyCategory("EASYLOGIN_WS_MESSAGE_SENT")
	object RemoteConfig: LogglyCategory("REMOTE_CONFIG")
    object RemoteConfigLocal: LogglyCategory("REMOTE_CONFIG_LOCAL")
    object ForceUpdate: LogglyCategory("FORCE_UPDATE")
    object ForceUpdateNeeded: LogglyCategory("FORCE_UPDATE_NEEDED")
    object ForceUpdateAvailable: LogglyCategory("FORCE_UPDATE_AVAILABLE")
    object SubscriptionsGetPacks: LogglyCategory("SUBSCRIPTIONS_GET_PACKS")

    /**
     * Go by category, not by the object name: PacksRemoteConfig maps to PACKS_CONFIG, not
     * PACKS_REMOTE_CONFIG.
     */
    object PacksRemoteConfig: LogglyCategory("PACKS_CONFIG")
    object PacksRemoteConfigLocal: LogglyCategory("PACKS_CONFIG_LOCAL")
}
