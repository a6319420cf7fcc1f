/*
 * Reads the stored remote config and reports whether OTT version V2 is switched on.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsOttVersionV2EnabledUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {
    suspend operator fun invoke(): Boolean {
        val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()

        // A missing config or ottVersionV2 entry counts as disabled.
        return remoteConfig?.ottVersionV2?.isEnable ?: false
    }
}
