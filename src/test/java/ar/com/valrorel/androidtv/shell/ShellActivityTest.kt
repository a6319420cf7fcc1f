package ar.com.valrorel.androidtv.shell

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.genericFragment.GenericErrorFragment
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.clearCache.ClearCacheWorker
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.AuthDBRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.AuthModel
import ar.com.valrorel.androidtv.livetv.LiveTv
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.parentalControl.ParentalControlState
import ar.com.valrorel.androidtv.sectionMenu.SectionMenuAdapter
import ar.com.valrorel.androidtv.sectionMenu.SectionMenuFragment
import com.russhwolf.settings.SettingsInitializer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The shell's jobs through BaseActivity itself, as the launcher starts it after FlowApp, against
 * the backend stand-in: the section menu (sections on), the remote's HOME and CH+, the background
 * rules and the no-internet retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
class ShellActivityTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    private val host = "https://web.tvapp.example.ar/"

    init {
        // What the manifest's androidx.startup provider runs at start: Settings() gets the context.
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        network(internet = true)
        // A TV has no touch screen: views take focus from the remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** A Wi-Fi network; with internet, the connection check's ping gets through. */
    private fun network(internet: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            if (internet) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    private fun call(path: String, method: String, body: String, authorization: String = ""): String {
        val request = Request.Builder().url(host + path).header("Authorization", authorization)
            .method(method, body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return it.body!!.string() }
    }

    /** What the profile choice stores once the profiles screen has them: the chosen profile. */
    private fun choose(profileId: String) {
        waitFor("the profiles stored") { runBlocking { get<AccountRepository>().findByAccountId(profileId) } != null }
        runBlocking { get<AuthDBRepository>().insert(AuthModel(selectedAccountId = profileId)) }
    }

    private fun start(): ActivityController<BaseActivity> = Robolectric.buildActivity(BaseActivity::class.java).setup()

    private val ActivityController<BaseActivity>.nav: NavController
        get() = (get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun ActivityController<BaseActivity>.press(code: Int) {
        val now = SystemClock.uptimeMillis()
        get().dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0))
        get().dispatchKeyEvent(KeyEvent(now, now + 80, KeyEvent.ACTION_UP, code, 0))
        // Past the screens' key-repeat guard.
        waitFor("the key's effect") { SystemClock.uptimeMillis() > now + 500 }
    }

    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Menus and keys: with sections on, the section menu lists the nav panel, HOME opens and closes it, an item opens its screen; CH+ and a digit tune. */
    @Test
    fun withSectionsOnTheSectionMenuOpensItsScreensAndTheRemoteKeysWork() {
        call("_stub/data/remote_config", "PATCH", """{"base":{"sections":{"isEnable":true,"menuItems":["1","2","4"]}}}""")
        LiveTv().signInToTheApp("2001")
        val tv = start()
        waitFor("the splash to end") { tv.nav.currentDestination?.id !in listOf(null, R.id.nav_fragment_splash) }
        choose("2001")
        tv.nav.navigate(NavGraphDirections.actionGlobalNavFragmentSection("240", true))
        val menu = { tv.get().supportFragmentManager.findFragmentByTag("SectionMenuFragment") as? SectionMenuFragment }
        val items = { (menu()?.binding?.menuList?.adapter as? SectionMenuAdapter)?.currentList.orEmpty().map { it.name } }
        waitFor("the section menu") { items() == listOf("Inicio", "Películas", "Guía de TV") }
        // The stand-in's news for the profile open over the page first (the communication tool); the test closes them.
        waitFor("the news") { tv.nav.currentDestination?.id == R.id.communication_tool_fragment }
        tv.nav.popBackStack()
        // The page's first stripe takes the focus and closes the menu as it comes.
        waitFor("the page's focus") { tv.get().findViewById<View>(R.id.nav_host_fragment).hasFocus() }

        tv.press(KeyEvent.KEYCODE_MOVE_HOME)
        assertEquals(true, menu()!!.getMenuState())
        assertEquals(true, menu()!!.binding!!.menuList.hasFocus())
        tv.press(KeyEvent.KEYCODE_MOVE_HOME)
        assertEquals(false, menu()!!.getMenuState())

        // The zapping and a typed number open the player; the test leaves it at once, as the player has tests of its own.
        var players = 0
        tv.nav.addOnDestinationChangedListener { nav, destination, _ ->
            if (destination.id == R.id.playerFragment) { players++; nav.popBackStack() }
        }
        tv.press(KeyEvent.KEYCODE_7)
        assertEquals(View.VISIBLE, tv.get().activityBaseBinding!!.channelNumberTuneTxt.visibility)
        waitFor("the typed channel's player, 3 s later") { players == 1 }
        tv.press(KeyEvent.KEYCODE_CHANNEL_UP)
        waitFor("the zapping's player") { players == 2 }
        menu()!!.binding!!.menuList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor("the guide") { tv.nav.currentDestination?.id == R.id.tvGuideFragment }
        // A number typed just before the activity goes (a restart) is not tuned through the destroyed one.
        tv.press(KeyEvent.KEYCODE_7)
        tv.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    /** The top menu's flag on with no top items (none of navbarTop in the nav panel): BACK on a page opens the section menu. */
    @Test
    fun withTheTopMenuOnButNoTopItemsBackOpensTheSectionMenu() {
        // Frames on the main thread's clock, as in the start harness: the top menu's home shimmer animates endlessly.
        ShadowChoreographer.setPaused(true)
        call("_stub/data/remote_config", "PATCH",
            """{"base":{"sections":{"isEnable":true,"menuItems":["1","2","4"],"navbarTop":[],"navbarLeft":["1","2","4"]},"topMenu":{"isEnable":true}}}""")
        LiveTv().signInToTheApp("2001")
        val tv = start()
        waitFor("the splash to end") { tv.nav.currentDestination?.id !in listOf(null, R.id.nav_fragment_splash) }
        choose("2001")
        tv.nav.navigate(NavGraphDirections.actionGlobalNavFragmentSection("240", true))
        waitFor("the news") { tv.nav.currentDestination?.id == R.id.communication_tool_fragment }
        tv.nav.popBackStack()
        waitFor("the page's focus") { tv.get().findViewById<View>(R.id.nav_host_fragment).hasFocus() }
        // The page shows the (empty) top menu; BACK does not wait for it to take the focus.
        waitFor("the top menu") { tv.get().activityBaseBinding!!.topMenuContainer.visibility == View.VISIBLE }
        tv.press(KeyEvent.KEYCODE_BACK)
        assertEquals(true, (tv.get().supportFragmentManager.findFragmentByTag("SectionMenuFragment") as SectionMenuFragment).getMenuState())
    }

    /** Background rules: ClearCacheWorker every 2 h when connected; run as WorkManager runs it, it refreshes the remote config. */
    @Test
    fun clearCacheWorkerRunsEveryTwoHoursOnANetworkAndRefreshesTheRemoteConfig() {
        val tv = start()
        // The splash has the country and the remote config by then.
        waitFor("the splash to end") { tv.nav.currentDestination?.id !in listOf(null, R.id.nav_fragment_splash) }
        tv.get().setClearCacheWorker()
        val work = WorkManager.getInstance(app)
        val periodic = work.getWorkInfosForUniqueWork("ClearCacheWorker").get().single()
        assertEquals(2 * 3_600_000L, periodic.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(NetworkType.CONNECTED, periodic.constraints.requiredNetworkType)

        call("_stub/data/remote_config", "PATCH", """{"base":{"sections":{"isEnable":true}}}""")
        // The remote config is fetched again from the second run on.
        repeat(2) {
            val run = OneTimeWorkRequestBuilder<ClearCacheWorker>().build()
            work.enqueue(run)
            waitFor("the worker") { work.getWorkInfoById(run.id).get()!!.state.isFinished }
            assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(run.id).get()!!.state)
        }
        assertEquals(true, runBlocking { get<RemoteConfigRepositoryDb>().getRemoteConfig()!!.sections.isEnable })
    }

    /** Background rules: the app stopped with the screen off turns parental control back on for a profile that has it. */
    @Test
    fun screenOffReArmsParentalControl() {
        // Tomás's profile has parental control.
        LiveTv().signInToTheApp("2002")
        val tv = start()
        waitFor("the splash to end") { tv.nav.currentDestination?.id !in listOf(null, R.id.nav_fragment_splash) }
        choose("2002")
        val parental = get<ParentalControlManager>()
        parental.disableParentalControl()

        shadowOf(app.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        tv.pause().stop()
        waitFor("parental control") { parental.parentalControlState.value == ParentalControlState.ParentalControlON }
    }

    /** Start-up errors: without internet the splash shows the error; its retry, once online, goes on to the pre-login. */
    @Test
    fun noInternetAtStartRetriesOnceOnline() {
        network(internet = false)
        val tv = start()
        val error = { tv.get().supportFragmentManager.fragments.filterIsInstance<GenericErrorFragment>().firstOrNull() }
        waitFor("the no-internet error") { error()?.view?.texts()?.contains("Sin conexión a internet") == true }

        network(internet = true)
        error()!!.requireView().findViewById<View>(R.id.btnPositive).performClick()
        waitFor("the pre-login") { tv.nav.currentDestination?.id == R.id.nav_fragment_pre_login }
    }
}
