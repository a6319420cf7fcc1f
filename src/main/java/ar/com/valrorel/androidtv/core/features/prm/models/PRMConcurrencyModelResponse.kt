/*
 * Holds a playback session id together with the devices listed for it, each giving its own content
 * id, content type and device id.
 */
package ar.com.valrorel.androidtv.core.features.prm.models

data class PRMConcurrencyModelResponse(
    val deviceIds: List<DeviceId> = listOf(),
    val playbackSessionId: String = ""
) {
    data class DeviceId(
        val contentId: String = "",
        val contentType: String = "",
        val deviceId: String = ""
    )
}
