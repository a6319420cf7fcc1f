package ar.com.valrorel.core.accounts.domain.models

/** What the service knows of this device: the OS name that PRM registers it with. */
data class ClientDevice(
    val prmDeviceOs: String = "",
)
