/*
 * Decides whether the new QR subscription flow should be used: a local preference can rule it out,
 * otherwise the remote config flag decides.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository

class ShouldUseNewQrSubsUseCase(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {
    suspend operator fun invoke(): Boolean {
        // The preference check comes first, so remote config is not read when it is set.
        if (sharedPreferencesRepository.myAccountMenuButtonEnabled) {
            return false
        }

        // A null config or flag section yields false.
        return remoteConfigRepositoryDb.getRemoteConfig()?.newQrSubsToWebPg?.isEnable ?: false
    }
}
