/*
 * Serializable stripe record; size is mutable and defaults to zero when absent from the input.
 */
package ar.com.valrorel.core.remoteconfig.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class ReloadStripeEntity(
    val stripeId: Int,
    val time: Int,
    var size: Int = 0
)
