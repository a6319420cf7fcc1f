/*
 * A leanback vertical grid that can send a DPAD_UP press on its first item to a callback instead
 * of moving focus. setupTopFocusOutListener turns this on and stores the callback, and
 * dispatchKeyEvent checks both on every key event.
 */
package ar.com.valrorel.androidtv.epg

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.leanback.widget.VerticalGridView

class CustomVerticalGridView: VerticalGridView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private var shouldFocusUp = false
    private var onFocusUp: () -> Unit = {}

    fun setupTopFocusOutListener(shouldFocusUp: Boolean, onFocusUp: () -> Unit) {
        this.shouldFocusUp = shouldFocusUp
        this.onFocusUp = onFocusUp
    }

    /**
     * When enabled, a DPAD_UP press while the first item holds focus is consumed
     * and reported through `onFocusUp` instead of the default focus handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // An empty grid has no focused child to check, so it keeps the default handling.
        if (!shouldFocusUp || childCount == 0) {
            return super.dispatchKeyEvent(event)
        }

        if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Only adapter position 0 counts, so in a multi-column grid the other first-row items
            // still move focus normally.
            if (getChildAdapterPosition(focusedChild) == 0) {
                onFocusUp()
                return true
            }
        }

        return super.dispatchKeyEvent(event)
    }
}
