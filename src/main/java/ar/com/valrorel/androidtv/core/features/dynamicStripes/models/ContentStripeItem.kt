/*
 * Wraps one Stripe read from the JSON key "stripe", defaulting to an empty Stripe.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentStripeItem (
    @SerializedName("stripe")
    val stripe: Stripe = Stripe()
): Serializable
