/*
 * Decides whether the new search UI is on, from the stored remote config: true only when
 * newSearchUi is enabled and any login SDK entry present is enabled.
 */
package ar.com.valrorel.androidtv.search.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsNewSearchUiEnabled (private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb) {
    suspend operator fun invoke(): Boolean {
        var remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
        // A present but disabled login SDK config forces false, whatever newSearchUi says.
        if (remoteConfig?.loginSdk != null) {
            if (!remoteConfig.loginSdk!!.isEnable) {
                return false
            }
        }

        remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
        // A null config or missing newSearchUi entry yields false.
        return remoteConfig?.newSearchUi?.isEnable == true
    }
}
