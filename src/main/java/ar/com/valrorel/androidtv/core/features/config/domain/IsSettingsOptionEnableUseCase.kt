/*
 * Reads the stored remote config and says whether the settings option is enabled; a missing config
 * or option entry yields false.
 */
package ar.com.valrorel.androidtv.core.features.config.domain

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsSettingsOptionEnableUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {
    suspend operator fun invoke(): Boolean {
        return remoteConfigRepositoryDb.getRemoteConfig()?.settingsOption?.isEnable ?: false
    }
}
