/*
 * Six singleton states of a sealed type, plus one check over them.
 */
package ar.com.valrorel.androidtv.detail

sealed class RecState {
    object Ongoing : RecState()
    object Empty : RecState()
    object Schedule : RecState()
    object Cancelled : RecState()

    object Operational : RecState()

    object Past : RecState()

    /**
     * True only for Empty, Past and Cancelled.
     */
    fun shouldHideRecordingDock(): Boolean {
        return this == Empty || this == Past || this == Cancelled
    }
}
