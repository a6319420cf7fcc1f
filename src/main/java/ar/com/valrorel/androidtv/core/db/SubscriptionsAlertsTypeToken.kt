/*
 * Captures PacksRemoteConfig.SubscriptionsAlerts as a Gson TypeToken for deserializing its JSON.
 */
package ar.com.valrorel.androidtv.core.db

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig

import com.google.gson.reflect.TypeToken

class SubscriptionsAlertsTypeToken : TypeToken<PacksRemoteConfig.SubscriptionsAlerts>()
