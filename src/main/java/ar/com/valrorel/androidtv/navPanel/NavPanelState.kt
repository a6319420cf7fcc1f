package ar.com.valrorel.androidtv.navPanel

/**
 * Sealed, so a `when` over these states needs no else.
 */
sealed class NavPanelState {
    data object Init : NavPanelState()
    data class Success(val navPanels: NavPanels) : NavPanelState()
    /**
     * Every detail optional; Error() alone is valid.
     */
    data class Error(val error: String? = null, val statusCode: String? = null, val errorCode: String? = null) : NavPanelState()
}
