package ar.com.valrorel.androidtv.player

import android.view.KeyEvent
import android.view.View
import androidx.navigation.Navigation
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.livetv.LiveTv
import ar.com.valrorel.androidtv.livetv.texts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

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
        tv.signInToTheApp()
        val activity = tv.startTheApp()
        val navigation = Navigation.findNavController(activity, R.id.nav_host_fragment)

        // What BaseActivity does 3 s after the number keys 7: the player, given the channel's number.
        navigation.navigate(NavGraphDirections.actionGlobalPlayer(ContentModel(), channelNumber = 7))
        tv.runUntil("channel 7 to play") { PlayerSingleton.getInstance(activity).isPlaying }
        val start = PlayerSingleton.getInstance(activity).currentPosition
        tv.runUntil("its position to move") { PlayerSingleton.getInstance(activity).currentPosition > start + 1000 }

        // Up on the player's view that holds the focus while the overlay is hidden.
        val dummy = activity.findViewById<View>(R.id.dummyFocus)
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dummy.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DPAD_UP)) }
        tv.runUntil("the zap to channel 10") { "10" in activity.window.decorView.texts() }
    }


}
