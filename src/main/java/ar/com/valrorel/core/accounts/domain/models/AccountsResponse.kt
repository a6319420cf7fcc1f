package ar.com.valrorel.core.accounts.domain.models

import kotlinx.serialization.Serializable

/** An account (profile) of the customer, as the userdata and login answers give it. */
@Serializable
data class AccountsResponse(
    val id: String = "",
    val type: String = "",
    val customerId: String = "",
    val userName: String = "",
    val requiresPin: Boolean = false,
    val images: List<ImageFocused?> = emptyList(),
    val parentalControl: Boolean = false,
    val parentalData: Parental = Parental(),
    val pin: String = "",
)

/** An avatar image of an account; suffix is the avatar's number. */
@Serializable
data class ImageFocused(
    val prefix: String = "",
    val suffix: String = "",
    val usage: String = "",
    val imageSource: String = "",
    val format: String = "",
)

/** The parental settings of an account. */
@Serializable
data class Parental(
    val movieRatingId: Int = 0,
    val tvRatingId: Int = 0,
    val movieRating: String = "",
    val suggestiveDialog: Boolean = false,
    val language: Boolean = false,
    val sexRating: Boolean = false,
    val violence: Boolean = false,
    val fantasyViolence: Boolean = false,
    val blockUnrated: Boolean = false,
    val unlockTimeout: Long = 0,
)
