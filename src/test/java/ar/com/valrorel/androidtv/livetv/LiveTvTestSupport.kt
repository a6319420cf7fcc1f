package ar.com.valrorel.androidtv.livetv

import com.russhwolf.settings.SettingsInitializer
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.startup.AppInitializer
import android.net.NetworkCapabilities
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import android.widget.TextView
import ar.com.valrorel.core.login.data.local.LoginDataCache
import java.time.Duration
import org.koin.java.KoinJavaComponent
import ar.com.valrorel.androidtv.core.db.FlowCoreRoomDatabase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.recordings.repository.RecRepository
import ar.com.valrorel.androidtv.core.features.recordings.repository.RecRepositoryImp
import ar.com.valrorel.androidtv.core.utils.RetrofitBuilder
import ar.com.valrorel.androidtv.home.domain.usecase.IsSdkRecUseCase
import ar.com.valrorel.androidtv.sharedPreferences.SharedPreferencesRepositoryImpl
import ar.com.valrorel.core.content.data.StoreMediator
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentSourceSentData
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.recordings.data.RecordingsRemote
import ar.com.valrorel.core.recordings.domain.useCases.DeleteRecSeriesUseCase
import ar.com.valrorel.core.recordings.domain.useCases.DeleteRecordingUseCase
import ar.com.valrorel.core.recordings.domain.useCases.DeleteScheduleUseCase
import ar.com.valrorel.core.recordings.domain.useCases.GetQuotaUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecAllEmissionsForSeriesUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecCheckUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecDetailSeasonUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecInfoUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecSingleEmissionUseCase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.json.JSONTokener
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import androidx.navigation.Navigation
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import retrofit2.Retrofit

/**
 * What the live-TV tests share: a signed-in profile at the backend stand-in and the app's own
 * classes built as its Koin modules build them.
 */
internal class LiveTv {
    val app = RuntimeEnvironment.getApplication()
    val preferences = SharedPreferencesRepositoryImpl(app).apply { setRegion(Country.Argentina.regionId) }
    val remoteConfig = RemoteConfigRepositoryDb(FlowCoreRoomDatabase.getDatabase(app).remoteConfigLocalDao())

    /** The region's web API host, as getBaseUrl gives it. */
    val host = "https://web.tvapp.example${preferences.getRegion().extension}"

    /** The client that provideRetrofit builds for the web API. */
    val retrofit: Retrofit = RetrofitBuilder(
        baseUrl = "${host}api/v1/",
        deviceId = "device-livetv",
        versionApp = "3.103.3",
        sessionState = SessionManagement()
    ).instance

    /**
     * The core libraries' client of the web API, with the profile's token (what StoreMediatorImpl
     * hands it; that class waits for base/utils in the build).
     */
    val coreApi = CoreApi(object : StoreMediator {
        override fun getAccountJWT(): String = preferences.jwt
        override fun storeLastContentSourceData(entity: ContentSourceSentData) = Unit
        override fun getString(key: String, defaultValue: String) = defaultValue
        override fun putString(key: String, value: String) = Unit
        override fun isFeatureFlagEnabled(name: String) = false
        override fun changeBookmarkDownloadModel(contentId: String, mark: Int) = Unit
        override fun getCastHostUrl() = ""
        override fun replaceHost(original: String, new: String) = original
        override fun getStoredMultiRightVuid() = ""
    })

    private val recordings = RecordingsRemote(coreApi)

    val recRepository: RecRepository = RecRepositoryImp(
        retrofit, preferences, IsSdkRecUseCase(remoteConfig), RecCheckUseCase(recordings),
        RecAllEmissionsForSeriesUseCase(recordings), DeleteScheduleUseCase(recordings),
        RecSingleEmissionUseCase(recordings), DeleteRecordingUseCase(recordings), DeleteRecSeriesUseCase(recordings),
        RecInfoUseCase(recordings), GetQuotaUseCase(recordings), RecDetailSeasonUseCase(recordings)
    )

    /**
     * Signs a profile in as the login does (credentials, then the profile's account token) and
     * keeps its JWT where the app keeps it.
     */
    fun signIn(email: String = "ana@correo.example", password: String = "clave1234", profileId: String = "2001"): String {
        val session = JSONObject(post("auth/v2/provision/login", "", JSONObject().put("emailOrNumber", email).put("password", password)))
        preferences.jwt = JSONTokener(post("auth/v2/provision/account", session.getString("token"), JSONObject().put("accountId", profileId)))
            .nextValue() as String
        return session.getString("token")
    }

    /** The session as the login and the profile choice leave it for the app that BaseActivity starts. */
    fun signInToTheApp(profileId: String = "2001") {
        KoinJavaComponent.get<LoginDataCache>(LoginDataCache::class.java).sessionToken = signIn(profileId = profileId)
        preferences.setAccountId(profileId)
    }

    /** Runs the main looper with its clock, at most 30 s, until the condition holds. */
    fun runUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Lays JSON over one of the stand-in's data files (`_stub/data/<file>`), as a start script's `data` line does. */
    fun layOver(file: String, json: String) {
        val request = Request.Builder().url("${host}_stub/data/$file").patch(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
    }

    /** BaseActivity as the launcher starts it, run until its splash has ended. */
    fun startTheApp(): BaseActivity {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val navigation = Navigation.findNavController(activity, R.id.nav_host_fragment)
        runUntil("the splash to end") { navigation.currentDestination?.id !in listOf(null, R.id.nav_fragment_splash) }
        return activity
    }

    private fun post(path: String, authorization: String, body: JSONObject): String {
        val request = Request.Builder().url(host + path)
            .header("Authorization", authorization)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { return it.body!!.string() }
    }

    /** Runs the main looper until the condition holds (the calls run on IO). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** What the app meets at start on a device: androidx.startup's Settings and a Wi-Fi network that reaches the internet. */
    fun startOnline() {
        // What the manifest's androidx.startup provider runs at start: Settings() gets the context.
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        // A Wi-Fi network that reaches the internet, which the splash checks first.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }
}

/** The texts on screen. */
internal fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The Compose nodes of the windows on screen (dialogs too), merged as a viewer reads them. */
internal fun composeNodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { it.composeNodes() }

private fun View.composeNodes(): List<SemanticsNode> = when {
    this is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeNodes() }
    else -> emptyList()
}

internal val SemanticsNode.texts get() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Presses the Compose button on screen that shows the text, as the remote's centre does. */
internal fun clickComposeText(text: String) = composeNodes().first { text in it.texts }.config[SemanticsActions.OnClick].action!!()
