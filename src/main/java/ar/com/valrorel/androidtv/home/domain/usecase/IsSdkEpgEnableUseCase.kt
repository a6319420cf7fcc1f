package ar.com.valrorel.androidtv.home.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsSdkEpgEnableUseCase(private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb) {

    suspend operator fun invoke(): Boolean {
        // The SDK EPG is never enabled while the login SDK is explicitly disabled
        if (remoteConfigRepositoryDb.getRemoteConfig()?.loginSdk?.isEnable == false) return false

        // A null loginSdk or isEnable passes the check above; a missing sdkEpg flag reads as
        // false.
        return remoteConfigRepositoryDb.getRemoteConfig()?.sdkEpg?.isEnable ?: false
    }
}
