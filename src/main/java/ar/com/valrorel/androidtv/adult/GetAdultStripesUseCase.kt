/*
 * Reads the adult stripe ids from the stored remote config, and returns an empty list when the
 * config or its stripe section is absent.
 */
package ar.com.valrorel.androidtv.adult

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class GetAdultStripesUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {
    suspend operator fun invoke(): List<Int> {
        val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
        return remoteConfig?.dynamicStripes?.adultStripes ?: emptyList()
    }
}
