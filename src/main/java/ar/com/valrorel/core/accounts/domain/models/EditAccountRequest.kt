package ar.com.valrorel.core.accounts.domain.models

import kotlinx.serialization.Serializable

/** A profile's new name and avatar. */
@Serializable
data class EditAccountRequest(
    val accountId: String,
    val userName: String,
    val avatarId: Int,
)
