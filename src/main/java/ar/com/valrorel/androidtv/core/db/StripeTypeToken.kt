/*
 * Captures Stripe as a Gson TypeToken, keeping its type at runtime.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Stripe

import com.google.gson.reflect.TypeToken

class StripeTypeToken : TypeToken<Stripe>()
