package ar.com.valrorel.androidtv.navPanel

/**
 * In navigateToSection, isFromOutsideSection says whether the request comes from outside that
 * section.
 */
interface INavPanelsContract {

    /** Navigate home **/
    fun navigateToHome()

    /** Navigate to EPG **/
    fun navigateToEPG()

    /** Navigate to Search **/
    fun navigateToSearch(searchTerm: String)

    /** Navigate to subs **/
    fun navigateToSubscriptions()

    /** Navigate to any Section **/
    fun navigateToSection(sectionId: String, isFromOutsideSection: Boolean)
}
