package ar.com.valrorel.androidtv.analytics.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig

/** The logs block of the stored remote config, null when none is stored or it has none. */
class GetLogsConfigUseCase(private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb) {
    suspend operator fun invoke(): RemoteConfig.LogsConfig? = remoteConfigRepositoryDb.getRemoteConfig()?.logsConfig
}
