package ar.com.valrorel.core.accounts.domain.models

import kotlinx.serialization.Serializable

/** A pack that the customer holds, with what it offers to show. */
@Serializable
data class SubscribedPackages(
    val name: String = "",
    val options: List<Target>? = null,
)

/** Something that a pack offers to show. */
@Serializable
data class Target(
    val targetType: TargetType? = null,
) {
    enum class TargetType { SHOW_PAYMENT_METHOD_BUNDLES, SHOW_BUNDLES_EMBED, SHOW_BUNDLES_QR_EMBED }
}
