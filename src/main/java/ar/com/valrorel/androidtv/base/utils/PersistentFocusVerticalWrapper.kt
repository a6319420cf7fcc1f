package ar.com.valrorel.androidtv.base.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Wraps a vertical column of focusable views. It remembers which descendant had focus last and, when focus
 * comes back into it from the left or the right, hands focus to that view instead of the one nearest to where
 * focus came from.
 */
class PersistentFocusVerticalWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var lastFocused: View? = null

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        lastFocused = focused
    }

    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        val last = lastFocused
        // Only a view that is still inside and can take focus is offered; otherwise the usual search runs.
        if (!hasFocus() && (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) &&
            last != null && last.isShown && last.isFocusable && contains(last)
        ) {
            views.add(last)
        } else {
            super.addFocusables(views, direction, focusableMode)
        }
    }

    private fun contains(view: View): Boolean {
        var parent = view.parent
        while (parent is View) {
            if (parent === this) return true
            parent = parent.parent
        }
        return false
    }
}
