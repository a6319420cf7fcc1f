package ar.com.valrorel.core.login.domain.models

import kotlinx.serialization.Serializable

/** The retail service's answer about a deco: its status code and its device state. */
@Serializable
data class RetailRegister(
    val status: Int = 0,
    val device: String = "",
)
