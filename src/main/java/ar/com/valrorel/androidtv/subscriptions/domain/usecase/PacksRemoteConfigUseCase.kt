package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.subscriptions.data.repository.PacksRemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig

class PacksRemoteConfigUseCase(private val packsRemoteConfigRepositoryDb: PacksRemoteConfigRepositoryDb) {
    /**
     * Returns a non-null config, so callers need no fallback, unlike the flag use cases.
     */
    suspend operator fun invoke(): PacksRemoteConfig = packsRemoteConfigRepositoryDb.getPacksRemoteConfig()
}
