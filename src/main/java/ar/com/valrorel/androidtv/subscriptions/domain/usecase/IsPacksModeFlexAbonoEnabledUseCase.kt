/*
 * Reports whether the packsModeFlexAbono flag is enabled in the remote config stored locally.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsPacksModeFlexAbonoEnabledUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {
    suspend operator fun invoke(): Boolean {
        // A missing config or a missing flag section both count as disabled.
        return remoteConfigRepositoryDb.getRemoteConfig()?.packsModeFlexAbono?.isEnable ?: false
    }
}
