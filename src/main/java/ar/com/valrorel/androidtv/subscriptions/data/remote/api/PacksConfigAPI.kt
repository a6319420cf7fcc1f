/*
 * Declares the Retrofit endpoint that returns the subscription packs config, deserialized straight
 * into PacksRemoteConfig.
 */
package ar.com.valrorel.androidtv.subscriptions.data.remote.api

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig

import retrofit2.http.GET
import retrofit2.http.Headers

interface PacksConfigAPI {

    /**
     * The path is relative and resolved against the Retrofit instance's base URL.
     */
    @GET("common/config_subscription_packs.json")
    @Headers("Accept: application/json" , "Content-Type: application/json")

    suspend fun getPacksRemoteConfig(): PacksRemoteConfig
}
