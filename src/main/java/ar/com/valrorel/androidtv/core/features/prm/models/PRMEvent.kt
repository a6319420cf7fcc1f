/*
 * Names the only two statuses a PRMConcurrencyModel can carry, play or stop.
 */
package ar.com.valrorel.androidtv.core.features.prm.models

enum class PRMEvent {
    PLAY,
    STOP
}
