/*
 * Once a visible layout pass occurs, makes the fragment container focusable, lets descendants take
 * focus first, then unregisters itself so later layouts skip this.
 */
package ar.com.valrorel.androidtv.base.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentContainerView

class FragmentContainerLayoutListener(private val view: FragmentContainerView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.visibility == View.VISIBLE) {
            view.isFocusable = true
            view.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }
}
