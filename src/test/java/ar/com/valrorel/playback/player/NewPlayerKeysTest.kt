/*
 * Runs the whole app under Robolectric with a paused looper against LiveTv started online. A
 * remote config overlay turns player_v2 on before sign-in and start-up. The test opens the new
 * player through the activity's nav view model and types digits as key events on the activity. It
 * reads the tuned channel number from the primary navigation fragment's view model, and waits on
 * each expected state with LiveTv's runUntil.
 */
package ar.com.valrorel.playback.player

import android.os.SystemClock
import android.view.KeyEvent
import androidx.navigation.Navigation
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.livetv.LiveTv
import ar.com.valrorel.playback.player.presentation.NewPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The new player (playerV2 laid over the stand-in's remote config) in the app that BaseActivity
 * starts: a number typed in the player tunes that channel, and the next player opened does not get
 * that number again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class NewPlayerKeysTest {

    private val tv = LiveTv().also { it.startOnline() }

    @Test
    fun digitsTypedInThePlayerTuneTheirChannel() {
        tv.layOver("remote_config", """{"base":{"player_v2":{"enable":true}}}""")
        tv.signInToTheApp()
        val activity = tv.startTheApp()
        val navigation = Navigation.findNavController(activity, R.id.nav_host_fragment)

        fun type(vararg digits: Int) = digits.forEach { digit ->
            val now = SystemClock.uptimeMillis()
            // Each digit is a down and an up that share one down time, with the up stamped 80 ms
            // later, so the pair reads as one short press. KEYCODE_0 + digit maps 0..9 onto
            // KEYCODE_0..KEYCODE_9 because those key codes are consecutive.
            activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit, 0))
            activity.dispatchKeyEvent(KeyEvent(now, now + 80, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + digit, 0))
        }
        // Gives null whenever the primary fragment is not a NewPlayerFragment or no content is
        // loaded, and the wait after popBackStack relies on that.
        fun channel() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment as? NewPlayerFragment)
            ?.viewModel?.contentState?.value?.contentData?.channelNumber

        // What BaseActivity does 3 s after a number typed outside the player: the new player on that channel.
        fun open(number: String) = activity.navViewModel.playContent(number, contentType = "TV_SCHEDULE",
            startTime = System.currentTimeMillis(), endTime = System.currentTimeMillis() + 120_000
        ) { navigation.navigate(NavGraphDirections.actionGlobalNewPlayer(it?.statusCode)) }

        open("2")
        tv.runUntil("channel 2 to play") { channel() == 2 }
        type(1, 0, 1)
        tv.runUntil("channel 101 to play") { channel() == 101 }

        navigation.popBackStack()
        tv.runUntil("the player to close") { channel() == null }
        open("5")
        tv.runUntil("channel 5 to play") { channel() == 5 }
        // Keeps running for about 3 s of wall-clock time after channel 5 plays, long enough for
        // the 101 typed earlier to be tuned if it carried over, before the final check.
        val end = System.currentTimeMillis() + 3_000
        tv.runUntil("a while") { System.currentTimeMillis() > end }
        assertEquals("the next player tuned the number typed in the last one", 5, channel())
    }
}
