/*
 * Enables the search SDK only when the remote config flags it on. An explicitly disabled login SDK
 * overrides that flag, and a missing config counts as off.
 */
package ar.com.valrorel.androidtv.search.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsSearchSDKEnabled(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {
    suspend operator fun invoke(): Boolean {
        if (remoteConfigRepositoryDb.getRemoteConfig()?.loginSdk?.isEnable == false) {
            return false
        }

        return remoteConfigRepositoryDb.getRemoteConfig()?.searchSdk?.isEnable == true
    }
}
