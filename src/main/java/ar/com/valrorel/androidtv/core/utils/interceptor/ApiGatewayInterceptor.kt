/*
 * Sends each request on, and when a response on a path containing one of the three path constants
 * comes back 401 or 403, it either logs the session out or refreshes the token and replays the
 * request. intercept decides which of these happens. renewTokenSdk collects the refresh flow,
 * updates the session state and the stored jwt, and returns either the replayed response or the
 * original one. The retryAccount flag is shared across calls, so only one caller at a time starts
 * a refresh.
 */
package ar.com.valrorel.androidtv.core.utils.interceptor

import ar.com.valrorel.androidtv.base.utils.deviceType
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.accounts.domain.useCases.RefreshMamushkaTokenUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.koin.core.component.KoinComponent

import java.net.HttpURLConnection

class ApiGatewayInterceptor(
    val sharedPreferencesRepository: SharedPreferencesRepository,
    val sessionManagement: SessionManagement,
    private val refreshMamushkaTokenUseCase: RefreshMamushkaTokenUseCase
) : Interceptor, KoinComponent {

    /**
     * Allows one token refresh until it is set back to true by a completed or failed retry, a refresh
     * failure or a missing account, so a 401 or 403 while it is false is returned unchanged.
     */
    @Volatile
    private var retryAccount = true

    override fun intercept(chain: Interceptor.Chain): Response {
        // The original request is always sent first, and its response is returned as is unless the
        // checks below lead to a replay.
        var mainResponse = chain.proceed(chain.request())

        val mainRequest = chain.request()
        val path = chain.request().url.encodedPath
        // Matching uses contains on the encoded path, so "/x/api/v1/items" also matches.
        if (path.contains(API_PATH) || path.contains(CACHE_TOKEN_PATH) || path.contains(
                EVENTS_PATH)) {
            val responseCode = mainResponse.code
            if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED || responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                // runBlocking holds the calling thread until the refresh flow finishes, so the
                // returned response already reflects the refresh.
                runBlocking(Dispatchers.IO) {
                    val accountId = sharedPreferencesRepository.accountId
                    // An account id of "0" or a blank one counts as having no account, which leads
                    // to a logout instead of a refresh.
                    if (accountId != "0" && accountId.isNotBlank()) {
                        // Reads and clears the flag in one synchronized step, so of two concurrent
                        // 401s only the first refreshes and the second keeps its original
                        // response.
                        if (synchronized(this@ApiGatewayInterceptor) { retryAccount.also { retryAccount = false } }) {
                            mainResponse = renewTokenSdk(accountId, chain, mainRequest, mainResponse)
                        }
                    } else {
                        retryAccount = true
                        sessionManagement.setState(SessionState.SessionLogout())
                    }
                }
            }
        }

        return mainResponse
    }

    private suspend fun renewTokenSdk(
        id: String, chain: Interceptor.Chain, mainRequest: Request, response: Response,
    ): Response {
        var mainResponse = response

        // isDeco is true only when the device type is STB.
        refreshMamushkaTokenUseCase(
            profileId = id,
            isDeco = deviceType == DeviceType.STB
        ).subscribeAndroid().collectLatest { result: Either<String?, ErrorNetwork?> ->
            when (result) {
                is Either.Success -> {
                    sessionManagement.setState(SessionState.SessionActive)
                    // A null token leaves the stored jwt unchanged, and the replay then sends that
                    // older value.
                    result.value?.let {
                        sharedPreferencesRepository.jwt = it
                    }
                    mainResponse.close()

                    try {
                        // If the delay throws, the collector returns early and the already closed
                        // original response is what gets returned.
                        delay(1000)
                    } catch (ex: Exception) {
                        mainResponse.close()
                        return@collectLatest
                    }
                    try {
                        val newRequest = mainRequest.newBuilder()
                            .header("Authorization", sharedPreferencesRepository.jwt)
                            .build()
                        // The replay reuses the original request with only the Authorization
                        // header replaced by the stored jwt.
                        mainResponse = chain.proceed(newRequest)
                        retryAccount = true
                    } catch (ex: Exception) {
                        mainResponse.close()
                        retryAccount = true
                        throw ex
                    }
                }

                is Either.Fail -> {
                    result.value?.throwable?.printStackTrace()
                    retryAccount = true
                    // For example, a non-STB device whose refresh failed with "500" moves to
                    // SessionRefreshSdk, while an STB device, or a failure code of "401" or "403",
                    // logs out.
                    if (deviceType != DeviceType.STB && result.value?.statusCode != "401" && result.value?.statusCode != "403") {
                        sessionManagement.setState(SessionState.SessionRefreshSdk)
                    } else {
                        sessionManagement.setState(SessionState.SessionLogout())
                    }
                }
            }
        }
        // Returns the replayed response after a successful refresh, otherwise the original
        // response.
        return mainResponse
    }
}

const val API_PATH = "/api/v1/"
const val CACHE_TOKEN_PATH = "/auth/v2/cachetoken"
const val EVENTS_PATH = "/events/v1/"
