/*
 * Defines a closed set of menu events for a `when` to match exhaustively. Most events are data
 * objects carrying nothing. NavigateHome carries an id, ShowSubsDrawer a subscriptions request,
 * and SendGoToPageEvent a location name.
 */
package ar.com.valrorel.androidtv.navPanel

sealed class MenuEvents {
    data class NavigateHome(val id: String) : MenuEvents()

    /**
     * A data object is a single instance with a readable toString, so it compares by identity.
     */
    data object ShowAppsDrawer : MenuEvents()

    data object ShowUnlinkDialog : MenuEvents()

    data object ShowLogOutDialog : MenuEvents()

    data object ShowMessageUnlinkError : MenuEvents()

    data object CloseApp : MenuEvents()

    data object NavigateToProfile : MenuEvents()

    data object NavigateToSettings : MenuEvents()

    data object NavigateToSearch : MenuEvents()

    data object NavigateToRecordings : MenuEvents()

    data object ShowOnUserSurvey : MenuEvents()

    data object EnableMenu : MenuEvents()

    data object ShowMenu : MenuEvents()

    data object NavigateToTVGuide : MenuEvents()

    /**
     * Carries which GoToSubscriptions case to act on, including its isFromAnotherMenuItem flag.
     */
    data class ShowSubsDrawer(val goToSubscriptions: GoToSubscriptions) : MenuEvents()

    data class SendGoToPageEvent(val locationName: String) : MenuEvents()
}
