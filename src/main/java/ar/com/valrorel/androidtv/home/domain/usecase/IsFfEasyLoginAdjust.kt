/*
 * Reports the ffEasyLoginAdjust flag from the stored remote config, treating a missing config,
 * entry or null flag as off.
 */
package ar.com.valrorel.androidtv.home.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsFfEasyLoginAdjust(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
) {
    suspend operator fun invoke(): Boolean {
        return remoteConfigRepositoryDb.getRemoteConfig()?.ffEasyLoginAdjust?.isEnable == true
    }
}
