/*
 * Keeps the element type of List<RemoteConfig.StripeAttributes> available to Gson despite erasure.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig

import com.google.gson.reflect.TypeToken

class StripeAttributesTypeToken : TypeToken<List<RemoteConfig.StripeAttributes>>()
