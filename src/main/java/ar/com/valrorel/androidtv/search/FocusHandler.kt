/*
 * Contract for checking and moving focus between the keyboard and other views.
 */
package ar.com.valrorel.androidtv.search

import android.view.View

interface FocusHandler {
    fun isKeyboardFocused(): Boolean
    fun requestKeyboardFocus()
    fun restoreFocus(recyclerView: View?)
    fun getCurrentFocus(): View?
}
