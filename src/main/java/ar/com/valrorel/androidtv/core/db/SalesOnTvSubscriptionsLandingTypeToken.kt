/*
 * Captures RemoteConfig.SalesOnTvSubscriptionsLanding as a Gson TypeToken for deserializing its
 * stored JSON.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig

import com.google.gson.reflect.TypeToken

class SalesOnTvSubscriptionsLandingTypeToken : TypeToken<RemoteConfig.SalesOnTvSubscriptionsLanding>()
