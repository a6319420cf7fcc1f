/*
 * Returns successive integers from one shared counter, starting at 1.
 */
package com.valsafen.android.internal.media3.track

object IdCounter {
    var counter = 0

    fun nextId(): Int {
        return ++counter
    }
}
