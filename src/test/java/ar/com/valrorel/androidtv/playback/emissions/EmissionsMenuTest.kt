/*
 * Drives the emissions dialog with D-pad keys on a paused main looper, then checks the callback
 * and which windows are shown. Three emissions with ids 1 to 3 are listed. Down moves focus from
 * the first row to the second, and centre selects it, so the callback records only "2".
 */
package ar.com.valrorel.androidtv.playback.emissions

import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManagerGlobal
import androidx.fragment.app.FragmentActivity
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.playback.emissions.domain.Emission
import ar.com.valrorel.androidtv.playback.emissions.presentation.EmissionsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** The old player's emissions menu: down then the centre key plays the second emission and closes the menu. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class EmissionsMenuTest {

    @Test
    fun downAndCentreChooseTheSecondEmission() {
        val chosen = mutableListOf<String>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val emissions = (1..3).map { Emission("1$it/12", "08:00 a 12:00", ContentModel().apply { id = "$it" }) }
        EmissionsDialogFragment(emissions) { chosen += it.id }.show(activity.supportFragmentManager, "emissions")
        // In paused mode nothing runs until the looper is idled, and two seconds of fake time let
        // the dialog attach and lay out before keys arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The dialog's window is the most recently added root view, so keys go straight to it
        // rather than to the activity.
        val menu = WindowManagerGlobal.getInstance().windowViews.last()
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).forEach { key ->
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { menu.dispatchKeyEvent(KeyEvent(it, key)) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("2"), chosen)
        // Exactly one shown window means only the activity remains after the choice dismissed the
        // dialog.
        assertEquals("the menu is still shown", 1, WindowManagerGlobal.getInstance().windowViews.count { it.isShown })
    }
}
