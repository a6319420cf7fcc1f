/*
 * Declares menu operations for a screen: an observable expanded flag, setting that flag, closing
 * the menu and navigating from it.
 */
package ar.com.valrorel.androidtv.base.view

import kotlinx.coroutines.flow.StateFlow

interface IMenuContract {
    val menuExpandedState: StateFlow<Boolean>
    fun setMenuState(isExpanded: Boolean)
    fun navigateFromMenu(pageId: Int, name: String)
    fun onBackOpenMenu()
    fun closeMenu()

    fun navigateToSubscriptions()
}
