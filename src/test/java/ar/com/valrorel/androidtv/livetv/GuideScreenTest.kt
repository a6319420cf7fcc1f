package ar.com.valrorel.androidtv.livetv

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.startup.AppInitializer
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.channels.data.api.ChannelService
import ar.com.valrorel.core.login.data.local.LoginDataCache
import com.russhwolf.settings.SettingsInitializer
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job 1 on screen: the guide, in the app that FlowApp and BaseActivity start, shows what is on air. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideScreenTest {

    private val tv = LiveTv()

    init {
        tv.startOnline()
    }

    /** The texts on screen. */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun runUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun theGuideShowsTheChannelsAndTheirProgrammesOnAir() {
        // A session as the login leaves it: the customer's session token and the profile's JWT.
        val login = Request.Builder().url("${tv.host}auth/v2/provision/login").post(
            """{"emailOrNumber":"ana@correo.example","password":"clave1234"}""".toRequestBody("application/json".toMediaType())
        ).build()
        KoinJavaComponent.get<LoginDataCache>(LoginDataCache::class.java).sessionToken =
            OkHttpClient().newCall(login).execute().use { JSONObject(it.body!!.string()).getString("token") }
        tv.signIn()
        tv.preferences.setAccountId("2001")
        val now = System.currentTimeMillis()
        val onAir = runBlocking {
            ChannelService(tv.retrofit).getBulkChannelContent(
                tv.preferences.jwt, "[706]".toRequestBody("application/json".toMediaType()), 18, now, now + 1
            ).first().first().title!!
        }

        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val navigation = Navigation.findNavController(activity, R.id.nav_host_fragment)
        runUntil("the splash to end") { navigation.currentDestination?.id != R.id.nav_fragment_splash }
        navigation.navigate(R.id.tvGuideFragment)
        runUntil("the guide's programmes") { activity.window.decorView.texts().containsAll(listOf("Guía de TV", "2", onAir)) }
    }
}
