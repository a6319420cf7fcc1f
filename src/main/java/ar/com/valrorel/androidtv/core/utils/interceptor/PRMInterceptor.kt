/*
 * Makes an OkHttp interceptor that reacts only to 401 or 403 responses from two PRM paths. A
 * failed register call marks PRM expired, and a usable account id then leads to a token refresh
 * followed by a fresh PRM registration; without one the session is logged out. A failed content
 * source call registers PRM again and replays the request with the stored PRM JWT. All coroutine
 * work runs inside runBlocking on Dispatchers.IO, so the OkHttp thread waits for it. The
 * retryRegister flag is shared between these paths.
 */
package ar.com.valrorel.androidtv.core.utils.interceptor

import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.features.auth.models.PRMState
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.features.prm.repository.PRMRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.accounts.domain.useCases.RefreshMamushkaTokenUseCase
import ar.com.valrorel.core.common.utils.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

const val PRM_REGISTER_PATH = "/prm/v1/register"
const val PRM_CONTENT_SOURCE_PATH = "/prm/v1/contentSource"

class PRMInterceptor(
    val sharedPreferencesRepository: SharedPreferencesRepository,
    val sessionManagement: SessionManagement,
    private val refreshMamushkaTokenUseCase: RefreshMamushkaTokenUseCase
) : Interceptor, KoinComponent {

    private val prmRegisterRepository: PRMRepository by inject()
    /**
     * Lets one token refresh start per failed registration. It is cleared before renewTokenSdk
     * runs and set back to true by a registration emission, by an HttpException other than
     * 401/403, by a failed refresh, or by a refresh that returns no token.
     */
    private var retryRegister = true

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The first response is fetched before any check, and it is returned as is unless its code
        // is 401 or 403.
        var mainResponse = chain.proceed(chain.request())
        val mainRequest = chain.request()
        val path = chain.request().url.encodedPath

        if (mainResponse.code == HttpURLConnection.HTTP_UNAUTHORIZED ||
            mainResponse.code == HttpURLConnection.HTTP_FORBIDDEN
        ) {

            // On auth failures, refresh the PRM registration and retry content source requests
            runBlocking(Dispatchers.IO) {
                when (path) {
                    PRM_REGISTER_PATH -> {
                        sessionManagement.setPRMState(PRMState.Expired)
                        val accountId = sharedPreferencesRepository.getAccountId()
                        // An account id of "0" or a blank id counts as no account, so the session
                        // is logged out and the gate reopens.
                        if (accountId != "0" && accountId.isNotBlank()) {
                            if (retryRegister) {
                                retryRegister = false
                                renewTokenSdk(accountId)
                            }
                        } else {
                            retryRegister = true
                            sessionManagement.setState(SessionState.SessionLogout())
                        }
                    }
                    PRM_CONTENT_SOURCE_PATH -> {
                        registerPRM()
                        // Closes the failed response so its connection is released before the same
                        // chain makes a second call.
                        mainResponse.close()
                        val newRequest =
                            mainRequest
                                .newBuilder()
                                .header("Authorization", sharedPreferencesRepository.getPRMJwt())
                                .build()
                        mainResponse = chain.proceed(newRequest)
                    }
                }
            }
        }
        return mainResponse
    }

    private suspend fun registerPRM() {
        prmRegisterRepository
            .register()
            .catch {e->
                if (e is HttpException) {
                    when (e.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                        }
                        else -> {
                            retryRegister = true
                        }
                    }
                }
                sessionManagement.setPRMState(PRMState.Expired)
                e.printStackTrace()
            }
            .collect {
                retryRegister = true
                // A null item or a blank token counts as a failed registration and marks PRM
                // expired.
                if (it?.tokenForPRM?.isNotBlank() == true) {
                    sharedPreferencesRepository.setPRMJwt(it.tokenForPRM)
                    sessionManagement.setPRMState(PRMState.Active)
                } else {
                    sessionManagement.setPRMState(PRMState.Expired)
                }
            }
    }

    private suspend fun renewTokenSdk(id: String) {
        val isStb = getDeviceType() == DeviceType.STB
        refreshMamushkaTokenUseCase(id, isStb)
            .subscribeAndroid()
            .collectLatest {
                when (it) {
                    is Either.Success -> {
                        it.value?.let { mamushkaToken ->
                            sessionManagement.setState(SessionState.SessionActive)
                            sharedPreferencesRepository.setJwt(mamushkaToken)
                            registerPRM()
                        } ?: run {
                            retryRegister = true
                            sessionManagement.setState(SessionState.SessionRefreshSdk)
                        }
                    }
                    is Either.Fail -> {
                        it.value?.throwable?.printStackTrace()
                        retryRegister = true
                        // Any failure on an STB device, or a "401"/"403" status code, logs the
                        // user out. Other failures ask for an SDK refresh.
                        if (getDeviceType() == DeviceType.STB || it.value?.statusCode == "401" || it.value?.statusCode == "403")
                            sessionManagement.setState(SessionState.SessionLogout())
                        else
                            sessionManagement.setState(SessionState.SessionRefreshSdk)
                    }
                }
            }
    }
}
