package ar.com.valrorel.androidtv.home.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsTopMenuEnabledUseCase(private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb) {

    suspend operator fun invoke(): Boolean {
        // The top menu is never enabled while the login SDK is explicitly disabled
        if (remoteConfigRepositoryDb.getRemoteConfig()?.loginSdk?.isEnable == false) return false

        // Reached when loginSdk is enabled or unset; an absent config or topMenu flag yields
        // false.
        return remoteConfigRepositoryDb.getRemoteConfig()?.topMenu?.isEnable ?: false
    }
}
