package ar.com.valrorel.androidtv.gop.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsGopUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {
    suspend operator fun invoke(): Boolean {
        // A disabled login SDK turns the grid of posters off
        if (remoteConfigRepositoryDb.getRemoteConfig()?.loginSdk?.isEnable == false) return false
        // A missing config, sdkGop section or enable flag counts as disabled.
        return remoteConfigRepositoryDb.getRemoteConfig()?.sdkGop?.enable ?: false
    }
}
