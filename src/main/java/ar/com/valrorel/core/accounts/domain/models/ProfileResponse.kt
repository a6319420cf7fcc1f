package ar.com.valrorel.core.accounts.domain.models

import kotlinx.serialization.Serializable

/** The answer to a profile change: the service's message and the profile's id. */
@Serializable
data class ProfileResponse(
    val message: String = "",
    val accountId: String? = null,
)
