package ar.com.valrorel.androidtv.player

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.startup.AppInitializer
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.livetv.LiveTv
import ar.com.valrorel.core.login.data.local.LoginDataCache
import com.russhwolf.settings.SettingsInitializer
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The old player's screen (playerV2 off, as the stand-in's remote config has it) in the app that
 * FlowApp and BaseActivity start: a channel tuned by its number plays and its position moves; up
 * zaps to the next channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class PlayerScreenTest {

    private val tv = LiveTv()

    init {
        tv.startOnline()
    }

    /** The player is a process-wide singleton: the next test builds its own. */
    @After
    fun stop() = PlayerSingleton.releasePlayer()

    @Test
    fun aChannelTunedByNumberPlaysAndUpZapsToTheNext() {
        val login = Request.Builder().url("${tv.host}auth/v2/provision/login").post(
            """{"emailOrNumber":"ana@correo.example","password":"clave1234"}""".toRequestBody("application/json".toMediaType())
        ).build()
        KoinJavaComponent.get<LoginDataCache>(LoginDataCache::class.java).sessionToken =
            OkHttpClient().newCall(login).execute().use { JSONObject(it.body!!.string()).getString("token") }
        tv.signIn()
        tv.preferences.setAccountId("2001")
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val navigation = Navigation.findNavController(activity, R.id.nav_host_fragment)
        runUntil("the splash to end") { navigation.currentDestination?.id != R.id.nav_fragment_splash }

        // What BaseActivity does 3 s after the number keys 7: the player, given the channel's number.
        navigation.navigate(NavGraphDirections.actionGlobalPlayer(ContentModel(), channelNumber = 7))
        runUntil("channel 7 to play") { PlayerSingleton.getInstance(activity).isPlaying }
        val start = PlayerSingleton.getInstance(activity).currentPosition
        runUntil("its position to move") { PlayerSingleton.getInstance(activity).currentPosition > start + 1000 }

        // Up on the player's view that holds the focus while the overlay is hidden.
        val dummy = activity.findViewById<View>(R.id.dummyFocus)
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dummy.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DPAD_UP)) }
        runUntil("the zap to channel 10") { "10" in activity.window.decorView.texts() }
    }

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
}
