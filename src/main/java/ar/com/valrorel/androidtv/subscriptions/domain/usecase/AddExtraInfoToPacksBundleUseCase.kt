/*
 * Sets a PackAdditional's remoteConfigInfo from the database-backed config, picking the first
 * entry whose id contains DISNEY_PLUS in any case.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.core.features.packs.models.PackAdditional
import ar.com.valrorel.androidtv.subscriptions.data.repository.PacksRemoteConfigRepositoryDb

class AddExtraInfoToPacksBundleUseCase(private val packsRemoteConfigRepositoryDb: PacksRemoteConfigRepositoryDb) {
    suspend operator fun invoke(packAdditional: PackAdditional) {
        // A null config leaves the field untouched, while a config with no match sets it to null.
        packsRemoteConfigRepositoryDb.getPacksRemoteConfig()?.config?.let { remoteConfig ->
            packAdditional.remoteConfigInfo = remoteConfig.firstOrNull {
                it.id?.contains("DISNEY_PLUS", ignoreCase = true) == true
            }
        }
    }
}
