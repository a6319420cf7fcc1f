/*
 * Fetches the minimum and mandatory version numbers for a flavor and environment from the remote
 * service, as a flow that emits once. If that fails, the error is logged and the local config is
 * emitted instead, so collectors get one entity either way. The whole chain runs on the IO
 * dispatcher.
 */
package ar.com.valrorel.androidtv.core.features.config.data

import ar.com.valrorel.androidtv.core.features.config.domain.VersionCheckRepository
import ar.com.valrorel.androidtv.core.features.config.domain.mapToVersionCheckEntity
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import java.net.SocketTimeoutException

class VersionCheckRepositoryImpl(
    private val service: VersionCheckService,
    private val localConfig: LocalUpdate,
    private val logglyRepository: LogglyRepository
) : VersionCheckRepository {

    /**
     * catch only handles failures from the request or mapping above it, not exceptions thrown by
     * downstream collectors.
     */
    override fun getVersion(flavor: String, environment: String) = flow {
        service.getVersion(flavor, environment).mapToVersionCheckEntity().let { versionCheck ->
            return@flow emit(versionCheck)
        }
    }.catch { e ->
        // On failure, report it and fall back to the locally stored version config
        sendLogglyForceUpdateError(e)
        emit(localConfig.getLocalConfig().mapToVersionCheckEntity())
    }.flowOn(Dispatchers.IO)

    /**
     * A non-HTTP failure reports error code 0. A socket timeout is typed TIMEOUT and anything else
     * ERROR.
     */
    private suspend fun sendLogglyForceUpdateError(e: Throwable) {
        logglyRepository.sendLog(
            logglyRepository.getLogglyModel(
                errorCode = if (e is HttpException) e.code() else 0,
                category = "FORCE_UPDATE",
                module = "SPLASH",
                level = "HIGH",
                type = if (e is SocketTimeoutException) "TIMEOUT" else "ERROR"
            )
        )
    }
}
