/*
 * Pairs a playback session and resource id with a status that defaults to STOP.
 */
package ar.com.valrorel.androidtv.core.features.prm.models

data class PRMConcurrencyModel(
    val playbackSessionId: String = "",
    val status: PRMEvent = PRMEvent.STOP,
    val playbackResourceId:String = ""
)
