package ar.com.valrorel.androidtv.home.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsSdkRecUseCase(private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb) {

    suspend operator fun invoke(): Boolean {
        // The SDK recordings are never enabled while the login SDK is explicitly disabled
        if (remoteConfigRepositoryDb.getRemoteConfig()?.loginSdk?.isEnable == false) return false

        // Reached when loginSdk is enabled or unset; a missing config or sdkRec flag yields false.
        return remoteConfigRepositoryDb.getRemoteConfig()?.sdkRec?.isEnable ?: false
    }
}
