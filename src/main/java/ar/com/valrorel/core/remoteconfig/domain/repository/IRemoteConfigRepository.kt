/*
 * Suspending contract whose single call yields a RemoteConfigEntity or null.
 */
package ar.com.valrorel.core.remoteconfig.domain.repository

import ar.com.valrorel.core.remoteconfig.domain.entity.RemoteConfigEntity

interface IRemoteConfigRepository {
    suspend fun getRemoteConfigDB(): RemoteConfigEntity?
}
