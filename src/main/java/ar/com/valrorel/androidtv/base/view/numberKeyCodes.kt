/*
 * Turns digit presses on the remote into channel tune-in events. Each event carries the original
 * key event and the digit it stands for, sent on the view model's events channel.
 */
package ar.com.valrorel.androidtv.base.view

import android.view.KeyEvent

/**
 * with(model) makes eventsChannel inside the block resolve to the view model's channel.
 */
suspend fun numberKeyCodesAction(event: KeyEvent?, model: BaseActivityViewModel) = with(model) {
    if (event != null) {
        // Only key-down is handled, so releasing a digit key sends no second event.
        if (event.action == KeyEvent.ACTION_DOWN) {
            // Each branch maps KEYCODE_n to the integer n. For example, pressing 7 sends
            // StartTuneInChannelTier(event, 7). There is no else branch, so key codes outside 0 to
            // 9 are dropped silently.
            when (event.keyCode) {
                KeyEvent.KEYCODE_0 ->
                    eventsChannel.send(
                        BaseEvents.StartTuneInChannelTier(event, 0),
                    )
                KeyEvent.KEYCODE_1 ->
                    eventsChannel.send(
                        BaseEvents.StartTuneInChannelTier(event, 1),
                    )
                KeyEvent.KEYCODE_2 ->
                    eventsChannel.send(
                        BaseEvents.StartTuneInChannelTier(event, 2),
                    )
                KeyEvent.KEYCODE_3 ->
                    eventsChannel.send(
                        BaseEvents.StartTuneInChannelTier(event, 3),
                    )
                KeyEvent.KEYCODE_4 ->
                    eventsChannel.send(
                        BaseEvents.StartTuneInChannelTier(event, 4),
                    )
                KeyEvent.KEYCODE_5 ->
                    eventsChannel.send(
                        BaseEvents.StartTuneInChannelTier(event, 5),
                    )
                KeyEvent.KEYCODE_6 ->
                    eventsChannel.send(
                        BaseEvents.StartTuneInChannelTier(event, 6),
                    )
                KeyEvent.KEYCODE_7 ->
                    eventsChannel.send(
                        BaseEvents.StartTuneInChannelTier(event, 7),
                    )
                KeyEvent.KEYCODE_8 ->
                    eventsChannel.send(
                        BaseEvents.StartTuneInChannelTier(event, 8),
                    )
                // Adding another key means adding another branch here, since the digit is written
                // out in each case rather than computed from the key code.
                KeyEvent.KEYCODE_9 ->
                    eventsChannel.send(
                        BaseEvents.StartTuneInChannelTier(event, 9),
                    )
            }
        }
    }
}
