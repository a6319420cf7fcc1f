/*
 * Enables search with slots only when its remote config flag is on. An explicitly disabled login
 * SDK forces false, and a missing config or flag counts as off.
 */
package ar.com.valrorel.androidtv.search.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsSearchWithSlotsEnabled(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {
    suspend operator fun invoke(): Boolean {
        if (remoteConfigRepositoryDb.getRemoteConfig()?.loginSdk?.isEnable == false) {
            return false
        }

        return remoteConfigRepositoryDb.getRemoteConfig()?.searchWithSlotsActive?.isEnable == true
    }
}
