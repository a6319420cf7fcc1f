/*
 * Declares two Flow sources of PacksRemoteConfig: one reads it, and the other updates it from
 * local JSON.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.repository

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig

import kotlinx.coroutines.flow.Flow

interface PacksRemoteConfigRepository {
    fun getPacksRemoteConfig(): Flow<PacksRemoteConfig>
    fun updatePacksConfigWithLocalJSON(): Flow<PacksRemoteConfig>
}
