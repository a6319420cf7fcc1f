/*
 * Builds the Retrofit clients used across the app, one function per backend. Most of them pass a
 * base URL, the stored device id, a fixed app version string and the session state to
 * RetrofitBuilder and return its instance. The region-dependent clients get their host from
 * getBaseUrl, so the region in SharedPreferencesRepository must be set before those functions run.
 * Clients that call the gateway or PRM endpoints also attach an interceptor built from the same
 * preferences, session and token-refresh use case. The location and weather clients skip
 * RetrofitBuilder and use the plain OkHttp setup in retrofitInstance instead.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.utils.RetrofitBuilder
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.interceptor.ApiGatewayInterceptor
import ar.com.valrorel.androidtv.core.utils.interceptor.PRMInterceptor
import ar.com.valrorel.core.accounts.domain.useCases.RefreshMamushkaTokenUseCase
import com.facebook.stetho.okhttp3.StethoInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val OPEN_WEATHER_BASE_URL = "https://musicapp.cabletv.example/api/openweather/data/2.5/"
const val LOCATION_BASE_URL = "http://ip-api.com/"
/**
 * Only the geo client receives this as RetrofitBuilder's timeout; every other RetrofitBuilder
 * client keeps that builder's default.
 */
const val GEO_TIMEOUT = 10L
/**
 * Each path ends in "/" because Retrofit rejects a base URL whose path lacks a trailing slash. The
 * path is appended straight after the region extension.
 */
const val API_PATH = "api/v1/"
const val EVENTS_PATH = "events/v1/"
const val GEO_PATH = "geo/v1/"
const val PRM_PATH = "prm/v1/"
const val LOGGLY_BASE_URL = "https://logs-01.loggly.com/inputs/YOUR_LOGGLY_TOKEN/"

fun provideRetrofitLoggly(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement
) = RetrofitBuilder(
    baseUrl = LOGGLY_BASE_URL,
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState
).instance


/**
 * The region extension is joined to the host with no separator. It is read on every call, so a
 * client keeps the region that was current when it was built, and a later region change reaches
 * only clients built afterwards.
 */
fun getBaseUrl(sharedPreferencesRepository: SharedPreferencesRepository): String {
    return "https://web.tvapp.example${sharedPreferencesRepository.region.extension}"
}


/**
 * ApiGatewayInterceptor gets the token-refresh use case along with the preferences and session,
 * which RetrofitBuilder itself never receives.
 */
fun provideRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement,
    refreshMamushkaTokenUseCase: RefreshMamushkaTokenUseCase
) = RetrofitBuilder(
    baseUrl = "${getBaseUrl(sharedPreferencesRepository)}${API_PATH}",
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState,
    listInterceptor = listOf(
        ApiGatewayInterceptor(
            sharedPreferencesRepository,
            sessionState,
            refreshMamushkaTokenUseCase
        )
    )
).instance

/**
 * This matches provideRetrofit except for EVENTS_PATH. The interceptor wiring is repeated in
 * provideRetrofit and provideAuthRetrofit, so an edit to it has to be made in each.
 */
fun provideEventRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement,
    refreshMamushkaTokenUseCase: RefreshMamushkaTokenUseCase
) = RetrofitBuilder(
    baseUrl = "${getBaseUrl(sharedPreferencesRepository)}${EVENTS_PATH}",
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState,
    listInterceptor = listOf(
        ApiGatewayInterceptor(
            sharedPreferencesRepository,
            sessionState,
            refreshMamushkaTokenUseCase
        )
    )
).instance

/**
 * No path is appended here, so the region extension alone must end in "/" for Retrofit to accept
 * the URL. Endpoints on this client must also carry their full path.
 */
fun provideAuthRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement,
    refreshMamushkaTokenUseCase: RefreshMamushkaTokenUseCase
) = RetrofitBuilder(
    baseUrl = getBaseUrl(sharedPreferencesRepository),
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState,
    listInterceptor = listOf(
        ApiGatewayInterceptor(
            sharedPreferencesRepository,
            sessionState,
            refreshMamushkaTokenUseCase
        )
    )
).instance

fun provideConfigRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement
) = RetrofitBuilder(
    baseUrl = "https://static.tvapp.example/",
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState
).instance

fun provideConfigRCRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement
) = RetrofitBuilder(
    baseUrl = "https://jsons.tvapp.example/",
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState
).instance

/**
 * Takes the same arguments as provideConfigRCRetrofit.
 */
fun providePacksConfigRCRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement
) = RetrofitBuilder(
    baseUrl = "https://jsons.tvapp.example/",
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState
).instance

fun provideRetailDecoRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement
) = RetrofitBuilder(
    baseUrl = "https://retail.tvapp.example/retail/v1/",
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState
).instance


/**
 * The empty interceptor list means no ApiGatewayInterceptor is attached. GEO_TIMEOUT replaces the
 * builder's default timeout.
 */
fun provideGeoRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement
) = RetrofitBuilder(
    baseUrl = "${getBaseUrl(sharedPreferencesRepository)}${GEO_PATH}",
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState,
    listInterceptor = listOf(),
    timeout = GEO_TIMEOUT
).instance

/**
 * Shares the API_PATH base with provideRetrofit but attaches no ApiGatewayInterceptor.
 */
fun provideIpClientRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement
): Retrofit {
    return RetrofitBuilder(
        baseUrl = "${getBaseUrl(sharedPreferencesRepository)}${API_PATH}",
        deviceId = sharedPreferencesRepository.deviceId,
        versionApp = "3.103.3",
        sessionState = sessionState
    ).instance
}

fun provideLocationClientRetrofit(): Retrofit {
    return retrofitInstance(LOCATION_BASE_URL)
}

fun provideWeatherRetrofit(): Retrofit {
    return retrofitInstance(OPEN_WEATHER_BASE_URL)
}

/**
 * This client is built without RetrofitBuilder, so none of its device or session settings apply.
 * Stetho is added as a network interceptor, so it sees requests as they go over the wire. Read and
 * connect each wait 25 seconds, while the write timeout stays at OkHttp's default.
 */
fun retrofitInstance(baseUrl: String): Retrofit {
    val client = OkHttpClient.Builder()
        .addNetworkInterceptor(StethoInterceptor())
        .readTimeout(25, TimeUnit.SECONDS)
        .connectTimeout(25, TimeUnit.SECONDS)
        .build()
    // Gson maps response bodies to the types declared in the service interface. baseUrl throws
    // IllegalArgumentException unless the URL ends in "/", which both callers' constants do.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * Works like provideRetrofit, but under PRM_PATH and with PRMInterceptor in place of
 * ApiGatewayInterceptor. Both interceptors take the same three dependencies.
 */
fun provideContentPRMRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement,
    refreshMamushkaTokenUseCase: RefreshMamushkaTokenUseCase
) = RetrofitBuilder(
    baseUrl = "${getBaseUrl(sharedPreferencesRepository)}${PRM_PATH}",
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState,
    listInterceptor = listOf(
        PRMInterceptor(
            sharedPreferencesRepository,
            sessionState,
            refreshMamushkaTokenUseCase
        )
    )
).instance

fun provideAuthEasyLoginRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement
) = RetrofitBuilder(
    baseUrl = "https://easylogin.tvapp.example/",
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState
).instance

/**
 * Like the config and retail clients, this one has a fixed host that does not depend on the stored
 * region.
 */
fun provideBundleRetrofit(
    sharedPreferencesRepository: SharedPreferencesRepository,
    sessionState: SessionManagement
) = RetrofitBuilder(
    baseUrl = "https://packsactivation.tvapp.example/",
    deviceId = sharedPreferencesRepository.deviceId,
    versionApp = "3.103.3",
    sessionState = sessionState
).instance
