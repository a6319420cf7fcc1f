/*
 * Reports whether the stored remote config enables sdkDip, gated on the login SDK flag.
 */
package ar.com.valrorel.androidtv.home.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsDipSdkUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
) {
    suspend operator fun invoke(): Boolean{
        // Only an explicit false blocks here; a missing config or loginSdk entry falls through to
        // the sdkDip check.
        if (remoteConfigRepositoryDb.getRemoteConfig()?.loginSdk?.isEnable == false) {
            return false
        }
        return remoteConfigRepositoryDb.getRemoteConfig()?.sdkDip?.isEnable == true
    }
}
