/*
 * Keeps the element type of List<RemoteConfig.StripeItemApp> available to Gson despite erasure.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig

import com.google.gson.reflect.TypeToken

class StripeItemAppsTypeToken : TypeToken<List<RemoteConfig.StripeItemApp>>()
