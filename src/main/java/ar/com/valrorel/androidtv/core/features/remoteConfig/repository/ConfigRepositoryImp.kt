/*
 * Delivers the remote configuration as a cold flow backed by a database copy, seeding that copy
 * from the local config when it is empty. When forceReload is set, a fetched config stamped with
 * an expiration replaces the stored one, and a failed fetch is only logged. The stored or local
 * config then sets shared preference flags and is emitted. Errors elsewhere fall back to that same
 * choice, and the work runs on the IO dispatcher.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig.repository

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.config.data.ConfigService
import ar.com.valrorel.androidtv.core.features.config.data.LocalConfig
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConfigRepositoryImp(
    private val service: ConfigService,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val localConfig: LocalConfig,
    private val logglyRepository: LogglyRepository
) : ConfigRepository {
    override fun getRemoteConfig(
        type: String,
        env: String,
        forceReload: Boolean

    ): Flow<RemoteConfig> {
        return flow {

            // The insert runs only when no row is stored.
            remoteConfigRepositoryDb.getRemoteConfig() ?:
            remoteConfigRepositoryDb.insert(localConfig.getLocalConfig())

            if (forceReload)
                try {
                    val currentTime = Date().time
                    // 60 * 60 * 2 * 1000 = 7,200,000 ms added to the current epoch time.
                    val expirationTime = currentTime + (60 * 60 * 2 * 1000) // two hours
                    val newRemoteConfig =
                        service.getRemoteConfig(type, sharedPreferencesRepository.region).apply {
                            expiration = expirationTime
                        }

                    // Runs only after the fetch succeeded, so a failed request keeps the previous
                    // copy.
                    remoteConfigRepositoryDb.delete()
                    remoteConfigRepositoryDb.insert(newRemoteConfig)
                } catch (e: Exception) {
                    logglyRepository.sendLog(
                        logglyRepository.getLogglyModel(
                            "GET_REMOTE_CONFIG",
                            "ConfigRepositoryImp"
                        )
                    )
                }

            // Rereads the database, so the emitted config is the fetched one if the reload worked.
            val response = remoteConfigRepositoryDb.getRemoteConfig() ?: localConfig.getLocalConfig()
            sharedPreferencesRepository.recordingsState = response.recordingsConfig.isEnable
            sharedPreferencesRepository.drmProxyState = response.drmConfig.enable
            sharedPreferencesRepository.drmLogFailFullState = response.logDrmFailFull.enable
            sharedPreferencesRepository.concurrencyState = response.concurrencyState.enable
            // A null environment leaves the saved cast host URL unchanged.
            response.environment?.let {
                sharedPreferencesRepository.castHostUrl = it.castHostUrl
            }
            emit(response)
        }
            .catch {
                emit(remoteConfigRepositoryDb.getRemoteConfig() ?: localConfig.getLocalConfig())
            }
            .flowOn(Dispatchers.IO)
    }
}
