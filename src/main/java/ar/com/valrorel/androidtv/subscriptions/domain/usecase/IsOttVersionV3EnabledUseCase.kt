/*
 * Reads the stored remote config and reports whether OTT version V3 is switched on.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsOttVersionV3EnabledUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {
    suspend operator fun invoke(): Boolean {
        val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()

        // A missing config or ottVersionV3 entry counts as disabled.
        return remoteConfig?.ottVersionV3?.isEnable ?: false
    }
}
