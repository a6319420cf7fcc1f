/*
 * Runs a start-up check chain: it resolves the device country, then compares the installed version
 * code with the remote mandatory and minimum versions, then reuses cached remote and packs config
 * or refreshes them. Each stage is a flow collected inside the previous stage's collect, so a step
 * starts only after the one before it emits. invoke must run first, because it stores the
 * callbacks and build values that every later step reads from fields. The shown outcomes end in
 * successHandle or errorHandle with a log category.
 */
package ar.com.valrorel.androidtv.core.features.config.domain

import ar.com.valrorel.androidtv.base.view.clearCache.GetRemoteConfigUseCase
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.geo.GeoRepository
import ar.com.valrorel.androidtv.core.features.geo.getCountry
import ar.com.valrorel.androidtv.core.features.loggly.LogglyCategory
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.subscriptions.data.repository.PacksRemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig
import ar.com.valrorel.androidtv.subscriptions.domain.repository.PacksRemoteConfigRepository
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlin.properties.Delegates

class ConfigUseCase(
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val packsRemoteConfigRepository: PacksRemoteConfigRepository,
    private val geoRepository: GeoRepository,
    private val packsRemoteConfigRepositoryDb: PacksRemoteConfigRepositoryDb,
    private val versionCheckRepository: VersionCheckRepository
) {

    /**
     * Assigned by invoke and read by the private steps; reading one before invoke throws, since
     * lateinit and Delegates.notNull fail until assigned.
     */
    private lateinit var errorHandle: suspend (error: Throwable?, category: LogglyCategory) -> Unit
    private lateinit var successHandle: suspend () -> Unit
    private var versionCode by Delegates.notNull<Int>()
    private lateinit var flavor: String
    private lateinit var environment: String

    suspend operator fun invoke(
        errorHandle: suspend (error: Throwable?, category: LogglyCategory) -> Unit,
        successHandle: suspend () -> Unit,
        flavor: String,
        environment: String,
        versionCode: Int,
        delayTime: Long
    ) {
        this.errorHandle = errorHandle
        this.successHandle = successHandle
        this.flavor = flavor
        this.environment = environment
        this.versionCode = versionCode
        getCountry(delayTime)
    }

    private suspend fun getCountry(delayTime: Long) {
        geoRepository.getCountry()
            .catch {
                errorHandle(it, LogglyCategory.Country)
            }
            .collect {
                // A code that maps to NoneCountry is reported without an error object and stops
                // the chain before the version check.
                if (it.code.getCountry() == Country.NoneCountry) {
                    errorHandle(null, LogglyCategory.Country)
                } else {
                    checkLastVersion(versionCode, delayTime)
                }
            }
    }

    private fun isTest(env: String): Boolean {
        return env == DEV || env == STG || env == PREPRO
    }

    private suspend fun checkLastVersion(versionCode: Int, delayTime: Long) {
        // Only dev, stg and prepro query the debug version channel; any other value, including an
        // unknown string, uses prod.
        val env = if (isTest(environment)) ENV_DEBUG else ENV_PROD
        versionCheckRepository.getVersion(flavor, env).catch {
            // On a failed version lookup, the error report is held back by delayTime milliseconds.
            delay(delayTime)
            errorHandle.invoke(it, LogglyCategory.ForceUpdate)
        }.collect { version ->
            when {
                // Mandatory is checked first: versionCode 10 with mandatory 12 and minimum 15
                // reports UpdateNeeded, not UpdateAvailable; versionCode 15 passes both checks and
                // goes on to remote config.
                versionCode < version.mandatory -> {
                    errorHandle.invoke(UpdateNeededException(), LogglyCategory.ForceUpdateNeeded)
                }
                versionCode < version.minimum -> {
                    errorHandle.invoke(
                        UpdateAvailableException(),
                        LogglyCategory.ForceUpdateAvailable
                    )
                }
                else -> {
                    checkRemoteConfig()
                }
            }
        }
    }

    private suspend fun checkRemoteConfig() {
        // collectLatest cancels the cache check or refresh still running for an earlier emission
        // once a newer value arrives.
        getRemoteConfigUseCase(true).collectLatest {
            val packsRemoteConfig = packsRemoteConfigRepositoryDb.getPacksRemoteConfig()
            if (isRemoteConfigCacheValid(it, packsRemoteConfig)) successHandle.invoke()
            else updateConfig()
        }
    }

    private fun isRemoteConfigCacheValid(
        remoteConfig: RemoteConfig?,
        packsRemoteConfig: PacksRemoteConfig?
    ): Boolean {
        val primaryConfig = remoteConfig != null
        val packsConfig = packsRemoteConfig != null
        // Both configs must be present; an expiration equal to the current time in milliseconds
        // still counts as valid, one millisecond earlier does not.
        return if (primaryConfig && packsConfig) {
            // Cached packs config is valid until its expiration time
            packsRemoteConfig!!.expiration >= Date().time
        } else false
    }

    /**
     * Refresh errors are reported through errorHandle and the packs config is not fetched.
     */
    private suspend fun updateConfig() {
        // Each emission of this call starts a packs config fetch, so several emissions mean
        // several fetches and success calls.
        getRemoteConfigUseCase()
            .catch { errorHandle.invoke(it, LogglyCategory.RemoteConfig) }
            .collect { getSubscriptionsRemoteConfig() }
    }

    private suspend fun getSubscriptionsRemoteConfig() {
        packsRemoteConfigRepository.getPacksRemoteConfig()
            .catch {
                // After the failure is reported, the local JSON fallback still runs, so
                // errorHandle and then successHandle can both fire for one fetch.
                errorHandle.invoke(it, LogglyCategory.PacksRemoteConfig)
                updatePacksConfigWithLocalJSON()
            }
            .collect { successHandle.invoke() }
    }

    private suspend fun updatePacksConfigWithLocalJSON() {
        packsRemoteConfigRepository.updatePacksConfigWithLocalJSON()
            .catch {
                // When the local fallback also fails, only this error is reported and
                // successHandle is not called.
                errorHandle.invoke(it, LogglyCategory.PacksRemoteConfigLocal)
            }
            .collect { successHandle.invoke() }
    }

    companion object {
        private const val DEV = "dev"
        private const val ENV_DEBUG = "debug"
        private const val ENV_PROD = "prod"
        private const val PREPRO = "prepro"
        private const val STB_WIFI_SETTLE_DOWN_DELAY = 17000L
        private const val STG = "stg"
    }
}
