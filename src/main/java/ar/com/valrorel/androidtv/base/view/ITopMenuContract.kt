/*
 * Contract for a host that owns a top menu, covering its visibility, selected position and focus
 * movement between the menu and the navigation host.
 */
package ar.com.valrorel.androidtv.base.view

interface ITopMenuContract {
    fun isShowTopMenu(): Boolean
    fun getTopMenuSelectedPosition(): Int

    fun needFocusTopMenu(): Boolean
    fun requestFocusTopMenu()
    fun moveFocusToTopMenu()
    fun moveFocusToNavHost()
    fun setHomeSelected(isHome: Boolean)
    fun useNewClock(): Boolean
    fun isPageInTopNavPanel(pageId: String): Boolean
}
