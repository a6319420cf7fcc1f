/*
 * Renders the special transmission popup in a Compose activity, presses the centre key on the
 * decor view and expects buttonOnClick to run. Because the looper is paused, each idle call is
 * what lets composition, focus and key handling take place.
 */
package ar.com.valrorel.androidtv.playback.popupComponent

import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ar.com.valrorel.androidtv.playback.popupComponent.domain.PopupComponent
import ar.com.valrorel.androidtv.playback.popupComponent.presentation.PopupComponentView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** The old player's special transmission popup: its "watch live" button, focused, is pressed by the centre key. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class PopupWatchLiveTest {

    @Test
    fun theCentreKeyPressesWatchLive() {
        var pressed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            PopupComponentView(PopupComponent("", "Transmisión especial", "Ver en vivo", "2", true, true), buttonOnClick = { pressed = true })
        }
        // Five seconds of fake time let the composition settle and the button take focus before
        // any key is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // A full press needs both down and up, and the looper is idled after each one so the click
        // handler can run.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DPAD_CENTER))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("watch live was not pressed", pressed)
    }
}
