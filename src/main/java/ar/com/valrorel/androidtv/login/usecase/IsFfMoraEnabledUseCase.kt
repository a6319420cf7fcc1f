/*
 * Reports whether the ffMora remote-config flag is on; a missing config, ffMora section or
 * isEnable value counts as off.
 */
package ar.com.valrorel.androidtv.login.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsFfMoraEnabledUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {
    suspend operator fun invoke(): Boolean {
        return remoteConfigRepositoryDb.getRemoteConfig()?.ffMora?.isEnable ?: false
    }
}
