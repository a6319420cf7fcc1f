package ar.com.valrorel.core.sdk.data.remote

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.buildErrorNetwork
import ar.com.valrorel.core.sdk.data.models.SDKPlatform
import ar.com.valrorel.core.sdk.data.models.SDKState
import ar.com.valrorel.core.sdk.data.models.SdkDevice
import ar.com.valrorel.core.sdk.data.models.SdkInterceptorState
import ar.com.valrorel.core.sdk.data.models.SdkMinervaRCInfo
import com.minervanetworks.m11.client.sdk.AuthState
import com.minervanetworks.m11.client.sdk.storage.PermanentStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * The middleware SDK: it registers the device with the middleware and keeps the device's state.
 * The middleware answers, for the device, one of READY (the device may use the service), LOGIN
 * (a user must log in), PENDING, MIGRATED or LOGOUT (with its status).
 *
 * The middleware's address (urlM11; urlM10 is the former middleware, which this SDK does not use)
 * comes from remote config, unless the SDK was built to read its own JSON configuration
 * (isSDKConfigJSON), which holds the same fields as SdkMinervaRCInfo.
 */
class MinervaSdk(
    val device: SdkDevice,
    private val jsonSdk: String,
    private val isSDKConfigJSON: Boolean,
    private val json: Json,
) {
    var state: SDKState? = null
        private set

    val authState: AuthState
        get() = when (state) {
            null -> AuthState.NONE
            SDKState.Ready -> AuthState.READY
            else -> AuthState.LOGIN_REQUIRED
        }

    private val _interceptorState = MutableStateFlow(SdkInterceptorState())
    val interceptorState: StateFlow<SdkInterceptorState> get() = _interceptorState

    private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build()

    fun setInterceptorState(state: SdkInterceptorState) {
        _interceptorState.value = state
    }

    suspend fun initialize(info: SdkMinervaRCInfo, device: SdkDevice, mscsActive: Boolean): Either<SDKState, ErrorNetwork> =
        withContext(Dispatchers.IO) {
            val config = if (isSDKConfigJSON) json.decodeFromString<SdkMinervaRCInfo>(jsonSdk) else info
            // With a cached platform, the one that answered last time is presented again.
            val platform = PermanentStore.getString(PLATFORM_KEY)
                ?.takeIf { config.cacheDefaultPlatform }
                ?.let { SDKPlatform.valueOf(it) }
                ?: config.platform
            val body = json.encodeToString(InitRequest(config.operator, platform, mscsActive, device))
            val request = Request.Builder()
                .url(config.urlM11.trimEnd('/') + "/device/init")
                .post(body.toRequestBody("application/json".toMediaType()))
                .build()
            try {
                client.newCall(request).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    if (!response.isSuccessful) {
                        _interceptorState.value = SdkInterceptorState(
                            isForceLogin = response.code == 401,
                            responseCode = response.code,
                            responseMessage = response.message,
                            isShowError = true,
                        )
                        return@withContext Either.fail(ErrorNetwork(serialError = text, statusCode = response.code.toString()))
                    }
                    PermanentStore.putString(PLATFORM_KEY, platform.name)
                    val answer = json.decodeFromString<InitResponse>(text)
                    val newState = when (answer.state) {
                        "READY" -> SDKState.Ready
                        "LOGIN" -> SDKState.Login
                        "PENDING" -> SDKState.Pending
                        "MIGRATED" -> SDKState.Migrated(answer.statusCode.toString())
                        else -> SDKState.Logout(answer.statusCode)
                    }
                    state = newState
                    Either.success(newState)
                }
            } catch (e: Exception) {
                Either.fail(e.buildErrorNetwork())
            }
        }

    @Serializable
    private data class InitRequest(val operator: String, val platform: SDKPlatform, val mscsActive: Boolean, val device: SdkDevice)

    @Serializable
    private data class InitResponse(val state: String, val statusCode: Int = 0)

    private companion object {
        const val PLATFORM_KEY = "sdk_platform"
    }
}
