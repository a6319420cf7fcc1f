/*
 * Reports whether the stored remote config enables bundlesQr; a missing config, missing entry or
 * null flag all count as disabled.
 */
package ar.com.valrorel.androidtv.home.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsFfBundlesQrEnabledUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
) {
    suspend operator fun invoke(): Boolean {
        return remoteConfigRepositoryDb.getRemoteConfig()?.bundlesQr?.isEnable == true
    }
}
