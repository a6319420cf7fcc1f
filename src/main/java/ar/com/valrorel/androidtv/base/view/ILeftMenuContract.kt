package ar.com.valrorel.androidtv.base.view

import kotlinx.coroutines.flow.StateFlow

interface ILeftMenuContract {
    /**
     * Holds the current expansion; new collectors receive it at once. Null while no menu is shown.
     */
    fun getMenuExpandedState(): StateFlow<Boolean>?

    fun onBackOpenMenu()

    fun onBackOpenMenuAndMoveFocusToTopMenu()

    fun closeMenu()

    fun setMenuState(isExpanded: Boolean)
}
