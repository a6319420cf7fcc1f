package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.subscriptions.data.repository.PacksRemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig

class PacksRemoteConfigUseCase(private val packsRemoteConfigRepositoryDb: PacksRemoteConfigRepositoryDb) {
    /**
     * The stored config, or null while none has been stored.
     */
    suspend operator fun invoke(): PacksRemoteConfig? = packsRemoteConfigRepositoryDb.getPacksRemoteConfig()
}
