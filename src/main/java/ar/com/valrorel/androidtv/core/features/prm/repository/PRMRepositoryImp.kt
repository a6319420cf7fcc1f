/*
 * Sends a device registration request and a content-source request through a Retrofit service, and
 * exposes each result as a Flow. `register` reads remote config and picks a platform and device
 * OS. It then posts the model as JSON with the stored JWT on the IO dispatcher, logs successful
 * raw responses, and maps the body to a model. `getContentSource` sends its arguments, logs
 * success, and hands the response to `parseResult`. The network calls run only when the returned
 * Flow is collected.
 */
package ar.com.valrorel.androidtv.core.features.prm.repository

import ar.com.valrorel.androidtv.base.utils.buildType
import ar.com.valrorel.androidtv.base.utils.deviceType
import ar.com.valrorel.androidtv.base.view.LogDataUseCase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.loggly.NetResult
import ar.com.valrorel.androidtv.core.features.prm.models.BuildType
import ar.com.valrorel.androidtv.core.features.prm.models.ContentSourceModel
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.features.prm.models.RegisterModel
import ar.com.valrorel.androidtv.core.features.prm.models.RegisterResponseModel
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.parseResult
import ar.com.valrorel.core.accounts.domain.IAccountsRepository

import com.google.gson.GsonBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class PRMRepositoryImp(
    retrofit: Retrofit,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val iAccountsRepository: IAccountsRepository,
    private val logDataUseCase: LogDataUseCase
) :
    PRMRepository {

    private val service = retrofit.create(PRMAPI::class.java)

    override suspend fun register(): Flow<RegisterResponseModel> {
        // The registration path runs only when the config exists and `playbackSdk.enable` is
        // explicitly false; a null config or null `playbackSdk` makes the comparison `null ==
        // false`, which is false, so a default empty response is emitted instead.
        return if (remoteConfigRepositoryDb.getRemoteConfig()?.playbackSdk?.enable == false) {
            flow {
                var dashUllFlag = false
                // Remote config is read again inside the flow, at collection time; the ULL
                // platform is chosen only when `dashULL` is enabled and the device type is STB.
                remoteConfigRepositoryDb.getRemoteConfig()?.let {
                    it.dashULL?.let { dash ->
                        if (dash.enable && deviceType == DeviceType.STB) {
                            dashUllFlag = true
                        }
                    }
                }

                val clientDevice = iAccountsRepository.getClientDevice().firstOrNull()

                // Falls back to "AndroidTV_FF" when the result is a failure or `prmDeviceOs` is
                // empty; if the device flow emits nothing, `deviceOs` is null and the elvis
                // operators below supply the same fallback.
                val deviceOs =
                    clientDevice?.fold(
                        success = { it.prmDeviceOs.ifEmpty { "AndroidTV_FF" } },
                        failure = { "AndroidTV_FF" }
                    )

                val jwt = sharedPreferencesRepository.getJwt()
                val model = when {
                    dashUllFlag -> RegisterModel(platform = ATV_DASH_ULL, deviceOs = deviceOs ?: "AndroidTV_FF")
                    else -> RegisterModel(deviceOs = deviceOs ?: "AndroidTV_FF")
                }

                // Logging happens only on success, but the raw Response is emitted either way;
                // after `flowOn`, a missing body, as with an error status, maps to a default
                // `RegisterResponseModel`.
                service.register(jwt = jwt, requestBody = model.toRequestBody()).apply {
                    if (isSuccessful) {
                        logDataUseCase(this.raw(), "PRM", "HIGH", "prm4", "REGISTER")
                    }
                    emit(this)
                }

            }.flowOn(Dispatchers.IO).map { it.body() ?: RegisterResponseModel() }
        } else flow {
            emit(RegisterResponseModel())
        }
    }

    @Deprecated("Change for the call to the core")
    override suspend fun getContentSource(
        jwtForPRM: String,
        id: String,
        contentType: String,
        drmId: String?,
        concurrency: Boolean
    ): Flow<NetResult<ContentSourceModel>> {
        return flow {
            // On STB production builds the caller's concurrency value is replaced with null; every
            // other device and build combination passes it through unchanged.
            val concurrencyParam = when {
                deviceType == DeviceType.STB && buildType == BuildType.PROD -> null
                else -> concurrency
            }
            // A null `drmId` is sent as an empty string rather than null.
            val response = service.getContentSource(
                jwtForPRM = jwtForPRM,
                id = id,
                contentType = contentType,
                drmId = drmId.orEmpty(),
                concurrency = concurrencyParam,
            )

            if (response.isSuccessful) {
                logDataUseCase(
                    response = response.raw(),
                    category = "PRM",
                    level = "HIGH",
                    type = "prm4",
                    module = "contentSource"
                )
            }

            // The response is emitted whether or not it succeeded; `parseResult` turns it into the
            // `NetResult` the caller receives.
            emit(response)
        }
            .flowOn(Dispatchers.IO)
            .parseResult()
    }

    /**
     * Generic extension that serializes any value with Gson and wraps it as a JSON request body;
     * here it is applied to `RegisterModel`.
     */
    private fun <T> T.toRequestBody(): RequestBody =
        serializeToJson(this).toRequestBody("application/json".toMediaTypeOrNull())

    /**
     * A new Gson instance is built on every call, with HTML escaping disabled so characters such
     * as `<` and `=` stay literal in the JSON.
     */
    private fun <T> serializeToJson(value: T): String =
        GsonBuilder().disableHtmlEscaping().create().toJson(value)

    companion object {
        // Platform value placed in `RegisterModel` when the dash ULL condition in `register`
        // holds.
        const val ATV_DASH_ULL = "ATV-DASH-ULL"
    }
}
