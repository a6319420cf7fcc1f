/*
 * Returns the search section nav panel id from the stored remote config, or null when the config
 * or the id is absent.
 */
package ar.com.valrorel.androidtv.search.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class GetSearchSectionNavPanelId(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {
    suspend operator fun invoke(): Int? = remoteConfigRepositoryDb.getRemoteConfig()
        ?.searchSectionNavPanelId
}
