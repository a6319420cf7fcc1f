/*
 * Wraps a Retrofit-built PacksConfigAPI so that callers fetch the remote packs config without
 * touching Retrofit.
 */
package ar.com.valrorel.androidtv.subscriptions.data.remote.service

import ar.com.valrorel.androidtv.subscriptions.data.remote.api.PacksConfigAPI
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig

import retrofit2.Retrofit

class PacksConfigService(retrofit: Retrofit) {
    /**
     * Built once in the constructor and reused for every call.
     */
    private val api: PacksConfigAPI = retrofit.create(PacksConfigAPI::class.java)

    suspend fun getPacksRemoteConfig(): PacksRemoteConfig = api.getPacksRemoteConfig()

}
