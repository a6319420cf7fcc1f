package ar.com.valrorel.androidtv.search

import android.os.Looper
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.platform.app.InstrumentationRegistry
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.keyboard.KeyboardButton
import ar.com.valrorel.androidtv.livetv.LiveTv
import ar.com.valrorel.core.login.data.local.LoginDataCache
import java.time.Duration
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

/** Job 4 on screen: what the legacy search's keyboard types is searched as it is typed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchScreenTest {

    private val tv = LiveTv().apply { startOnline() }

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
    fun whatTheKeyboardTypesIsSearched() {
        val login = Request.Builder().url("${tv.host}auth/v2/provision/login").post(
            """{"emailOrNumber":"ana@correo.example","password":"clave1234"}""".toRequestBody("application/json".toMediaType())
        ).build()
        KoinJavaComponent.get<LoginDataCache>(LoginDataCache::class.java).sessionToken =
            OkHttpClient().newCall(login).execute().use { JSONObject(it.body!!.string()).getString("token") }
        tv.signIn()
        tv.preferences.setAccountId("2001")
        // A TV has no touch screen: its views take the remote's focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val navigation = Navigation.findNavController(activity, R.id.nav_host_fragment)
        runUntil("the splash to end") { navigation.currentDestination?.id != R.id.nav_fragment_splash }
        navigation.navigate(NavGraphDirections.actionGlobalSearchFragment(""))
        runUntil("the keyboard's focus") { activity.currentFocus is KeyboardButton }
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("carrera".toCharArray())
            .forEach {
                activity.dispatchKeyEvent(it)
                // As a user types with the remote: each letter's search is answered before the next one.
                Thread.sleep(150)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            }
        runUntil("the result in " + navigation.currentDestination?.label) { "La gran carrera" in activity.window.decorView.texts() }
    }
}
