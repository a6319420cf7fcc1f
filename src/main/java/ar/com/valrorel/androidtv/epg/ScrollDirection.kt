/*
 * Maps D-pad key codes to scroll directions, and any other code to NONE, which makes the channel
 * use case return a slice around the position.
 */
package ar.com.valrorel.androidtv.epg

import android.view.KeyEvent

enum class ScrollDirection {
    UP, DOWN, LEFT, RIGHT, NONE
}

fun Int.keyCodeToScrollDirection(): ScrollDirection {
    return when (this) {
        KeyEvent.KEYCODE_DPAD_UP -> ScrollDirection.UP
        KeyEvent.KEYCODE_DPAD_DOWN -> ScrollDirection.DOWN
        KeyEvent.KEYCODE_DPAD_LEFT -> ScrollDirection.LEFT
        KeyEvent.KEYCODE_DPAD_RIGHT -> ScrollDirection.RIGHT
        else -> ScrollDirection.NONE
    }
}
