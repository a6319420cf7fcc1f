/*
 * A single flag that starts true; acquire clears it, release sets it.
 */
package ar.com.valrorel.playback.player.data.local

data class DrmMutex(
    private var mutex: Boolean = true
) {

    fun acquire() {
        this.mutex = false
    }

    fun release() {
        mutex = true
    }

    fun enabled() = mutex
}
