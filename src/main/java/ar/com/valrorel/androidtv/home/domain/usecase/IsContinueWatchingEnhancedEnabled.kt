package ar.com.valrorel.androidtv.home.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsContinueWatchingEnhancedEnabled(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
) {

    suspend operator fun invoke(): Boolean {
        // Don't check the Continue Watching Enhanced Flag if this one is not active
        if (remoteConfigRepositoryDb.getRemoteConfig()?.loginSdk?.isEnable == false) {
            return false
        }

        // Also reached when loginSdk is absent; a missing section or config counts as disabled.
        return remoteConfigRepositoryDb.getRemoteConfig()?.continueWatchingEnhanced?.isEnable == true
    }
}
