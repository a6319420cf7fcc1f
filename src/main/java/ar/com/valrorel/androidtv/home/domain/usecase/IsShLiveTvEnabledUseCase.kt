/*
 * Reads the stored remote config once to decide whether superhero live TV is enabled.
 */
package ar.com.valrorel.androidtv.home.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsShLiveTvEnabledUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
) {
    suspend operator fun invoke(): Boolean {
        val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
        // A missing config or a missing superheroLiveTv entry counts as disabled.
        return remoteConfig?.superheroLiveTv?.isEnable ?: false
    }
}
