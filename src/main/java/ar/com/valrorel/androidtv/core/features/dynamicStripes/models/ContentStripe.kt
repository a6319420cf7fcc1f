/*
 * Serializable Gson wrapper for the "stripe" object, defaulting to a new Stripe().
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContentStripe(@SerializedName("stripe") val stripe: Stripe = Stripe()) : Serializable
