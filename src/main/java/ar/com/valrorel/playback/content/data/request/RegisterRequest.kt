/*
 * Holds device registration fields, with fixed defaults for device type, network, player and
 * operating system.
 */
package ar.com.valrorel.playback.content.data.request

data class RegisterRequest(
    val deviceBrand: String = "",
    val deviceModel: String = "",
    val deviceType: String = "PHONE",
    val networkType: String = "WIFI",
    val playerType: String = "THEO",
    val deviceOs: String = "Android",
)
