/*
 * A boolean gate that starts enabled, is turned off by acquire() and is turned back on by
 * release().
 */
package ar.com.valrorel.androidtv.playback.data.local

data class DrmMutex(private var mutex: Boolean = true) {
    fun acquire() {
        mutex = false
    }

    fun release() {
        mutex = true
    }

    fun enabled() = mutex
}
