/*
 * Callbacks for the TV starting to shut down and waking up.
 */
package ar.com.valrorel.androidtv.player

interface TVShutdownEventListener {
    fun startShutdownTV()
    fun tvWakeUp()
}
