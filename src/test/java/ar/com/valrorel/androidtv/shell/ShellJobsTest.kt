package ar.com.valrorel.androidtv.shell

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseActivityViewModel
import ar.com.valrorel.androidtv.base.view.BaseEvents
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.login.data.local.LoginDataCache
import ar.com.valrorel.androidtv.navPanel.MenuEvents
import ar.com.valrorel.androidtv.navPanel.MenuViewModel
import ar.com.valrorel.androidtv.navPanel.menuFadeAnimation
import ar.com.valrorel.androidtv.splash.ConfigEvents
import ar.com.valrorel.androidtv.splash.ConfigViewModel
import ar.com.valrorel.androidtv.splash.SplashFragmentDirections
import ar.com.valrorel.androidtv.splash.SplashViewModel
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The jobs of the start and shell part, through the view models that the splash, BaseActivity and
 * the menus use, from the Koin that FlowApp (the manifest's Application) starts, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShellJobsTest {

    private val app: Context = RuntimeEnvironment.getApplication()

    init {
        // What the manifest's androidx.startup provider runs at start: Settings() gets the context.
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
    }

    @After
    fun tearDown() {
        publishForceUpdate(minimum = 904030000, mandatory = 904000000)
    }

    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)

    /** Every event the flow sends from now on, in order. */
    private fun <T> record(flow: Flow<T>): List<T> {
        val seen = mutableListOf<T>()
        CoroutineScope(Dispatchers.Main).launch { flow.collect { seen.add(it) } }
        return seen
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The app's own delays run on the main looper's clock, which moves with the wall clock here.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** A session as the login opens it: the customer's session token. */
    private fun login(): String {
        val body = """{"emailOrNumber":"ana@correo.example","password":"clave1234"}"""
        val request = Request.Builder().url("https://web.tvapp.example.ar/auth/v2/provision/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()).getString("token") }
    }

    /** What the release team does: publishes the force-update file of the app's flavour. */
    private fun publishForceUpdate(minimum: Int, mandatory: Int) {
        val body = """{"flavor":"ott","env":"prod","minimum":$minimum,"mandatory":$mandatory}"""
        val request = Request.Builder().url("https://static.tvapp.example/_standin/force_update")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
    }

    /** The splash's checks end in pre-login without a session, in the profiles with one. */
    @Test
    fun startGoesToPreLoginWithoutSessionAndToProfilesWithOne() {
        val config = get<ConfigViewModel>()
        val configEvents = record(config.events)
        config.getConfig(0, false)
        waitFor("the config's checks") { configEvents.isNotEmpty() }
        assertEquals(ConfigEvents.GetOttDeviceForSdk, configEvents.first())

        val splash = get<SplashViewModel>()
        val events = record(splash.events)
        splash.getRcAndCheckNeededLogin(false)
        waitFor("the splash's next screen") { events.isNotEmpty() }
        assertEquals(SplashViewModel.SplashEvents.NavigateToPreLogin, events.first())

        get<LoginDataCache>().sessionToken = login()
        get<SharedPreferencesRepository>().setAccountId("2001")
        splash.getRcAndCheckNeededLogin(false)
        waitFor("the splash's next screen with a session") { events.size > 1 }
        assertEquals(SplashViewModel.SplashEvents.NavigateToProfiles, events[1])
    }

    /** The force-update file asks for an update, with skip above the mandatory version. */
    @Test
    fun updateDialogFollowsTheForceUpdateFile() {
        val config = get<ConfigViewModel>()
        val events = record(config.events)
        publishForceUpdate(minimum = 904040000, mandatory = 904000000)
        config.getConfig(0, false)
        waitFor("the version check") { events.isNotEmpty() }
        assertEquals(ConfigEvents.UpdateAvailable, events.first())

        publishForceUpdate(minimum = 904040000, mandatory = 904040000)
        config.getConfig(0, false)
        waitFor("the version check again") { events.size > 1 }
        assertEquals(ConfigEvents.UpdateNeeded, events[1])
    }

    /** The menu's logout asks first; once confirmed, the shell logs out and goes to the splash. */
    @Test
    fun menuLogoutAsksAndThenLogsOutToTheSplash() {
        get<LoginDataCache>().sessionToken = login()
        val base = get<BaseActivityViewModel>()
        val baseEvents = record(base.events)
        val menu = get<MenuViewModel>()
        val menuEvents = record(menu.events)
        menu.logOutOnClick()
        waitFor("the confirmation") { menuEvents.isNotEmpty() }
        assertEquals(MenuEvents.ShowLogOutDialog, menuEvents.first())

        menu.logout()
        waitFor("the splash") { BaseEvents.NavigateToSplash in baseEvents }
        assertEquals("", get<LoginDataCache>().sessionToken)
    }

    /** The legacy menu collapsed and expanded again within its 250 ms fade: its shade ends shown, not hidden by the old fade-out. */
    @Test
    fun menuExpandedAgainDuringItsFadeOutStaysShown() {
        // Frames come with the main thread's clock, so the fades take their 250 ms.
        ShadowChoreographer.setPaused(true)
        val shade = View(app)
        shade.menuFadeAnimation(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shade.menuFadeAnimation(true)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(View.VISIBLE, shade.visibility)
        assertEquals(1f, shade.alpha, 0f)
    }

    /** The remote's digits, GUIDE, LAST_CHANNEL and the deep links become BaseActivity's events. */
    @Test
    fun remoteKeysBecomeShellEvents() {
        val base = get<BaseActivityViewModel>()
        val events = record(base.events)
        fun down(code: Int) = KeyEvent(KeyEvent.ACTION_DOWN, code)
        base.numberKeyCodes(down(KeyEvent.KEYCODE_7))
        base.keyCodesActions(down(KeyEvent.KEYCODE_GUIDE))
        base.keyCodesActions(down(KeyEvent.KEYCODE_LAST_CHANNEL))
        base.processDeepLinkUri(android.net.Uri.parse("content://livetv"))
        base.processDeepLinkUri(android.net.Uri.parse("keycode://escape"))
        waitFor("the key events") { events.size >= 5 }
        assertTrue(events[0] is BaseEvents.StartTuneInChannelTier)
        assertEquals(
            listOf(BaseEvents.NavigateToTVGuide, BaseEvents.NavigateToLastPlayed, BaseEvents.NavigateToTVGuide, BaseEvents.CloseApp),
            events.drop(1).filter { it !is BaseEvents.ConnectionON }.take(4)
        )

        base.setChannelNumberTxt(7)
        base.setChannelNumberTxt(0)
        base.setChannelNumberTxt(6)
        base.tuneInChannel()
        assertEquals(706L, base.channelNumber)
    }

    /** Back after more than 6 h in the background, the app starts again from the splash. */
    @Test
    fun backAfterSixHoursGoesToTheSplash() {
        // A Wi-Fi network that reaches the internet, as the TV has.
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        cm.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java).activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val nav = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor("the pre-login") { nav.currentDestination?.id == R.id.nav_fragment_pre_login }

        controller.pause().stop()
        get<SharedPreferencesRepository>().setLastCurrentTimeStopApp(System.currentTimeMillis() - 6 * 3_600_000L - 60_000L)
        controller.start()
        waitFor("the splash") { nav.currentDestination?.id == R.id.nav_fragment_splash }
    }

    /** A weak Wi-Fi signal at the splash opens the low-RSSI warning. */
    @Test
    fun weakWifiOpensTheLowRssiWarning() {
        val splash = get<SplashViewModel>()
        val events = record(splash.events)
        splash.checkRssi(2)
        shadowOf(Looper.getMainLooper()).idle()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val weak = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).setTransportInfo(WifiInfo.Builder().setRssi(-80).build())
        }
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), weak) }
        waitFor("the RSSI reading") { events.isNotEmpty() }
        assertEquals(SplashViewModel.SplashEvents.LowConnection(2), events.first())

        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val nav = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        nav.navigate(SplashFragmentDirections.actionNavFragmentSplashToNavFragmentLowRssi(2))
        waitFor("the warning") { nav.currentDestination?.id == R.id.fragment_low_rssi }
    }

    /** A set-top box's adapter signs its MAC into the bearer JWT (a data class claim: jjwt-orgjson could not write it). */
    @Test
    fun setTopBoxSignsItsMac() {
        val adapter = ar.com.valrorel.androidtv.base.deviceAdapter.ZteDeviceAdapterImpl()
        adapter.setDeviceInfoInterface(device.SetTopBox.vendorService())
        val payload = adapter.getBearerJWT().removePrefix("Bearer ").split('.')[1]
        assertEquals("A47B2C1055E3", JSONObject(String(java.util.Base64.getUrlDecoder().decode(payload)))
            .getJSONObject("data").getString("macAddress"))
    }
}
