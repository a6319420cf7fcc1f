package ar.com.valrorel.androidtv.search

import android.os.Looper
import android.view.KeyCharacterMap
import androidx.navigation.Navigation
import androidx.test.platform.app.InstrumentationRegistry
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.keyboard.KeyboardButton
import ar.com.valrorel.androidtv.livetv.LiveTv
import ar.com.valrorel.androidtv.livetv.texts
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** On screen: what the legacy search's keyboard types is searched as it is typed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchScreenTest {

    private val tv = LiveTv().apply { startOnline() }



    @Test
    fun whatTheKeyboardTypesIsSearched() {
        tv.signInToTheApp()
        // A TV has no touch screen: its views take the remote's focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

        val activity = tv.startTheApp()
        val navigation = Navigation.findNavController(activity, R.id.nav_host_fragment)
        navigation.navigate(NavGraphDirections.actionGlobalSearchFragment(""))
        tv.runUntil("the keyboard's focus") { activity.currentFocus is KeyboardButton }
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("carrera".toCharArray())
            .forEach {
                activity.dispatchKeyEvent(it)
                // As a user types with the remote: each letter's search is answered before the next one.
                Thread.sleep(150)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            }
        tv.runUntil("the result in " + navigation.currentDestination?.label) { "La gran carrera" in activity.window.decorView.texts() }
    }
}
