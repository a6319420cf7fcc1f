/*
 * Translates remote-control key presses into navigation events on the view model's channel: the
 * guide, the last played channel, and channel zapping.
 */
package ar.com.valrorel.androidtv.base.view

import android.view.KeyEvent

suspend fun keyCodesActionsAction(event: KeyEvent?, model: BaseActivityViewModel) = with(model) {
    if (event != null) {
        // Only key-down is handled, so releasing a key sends nothing, and a null event or an
        // unlisted key sends nothing either.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_GUIDE -> eventsChannel.send(
                    BaseEvents.NavigateToTVGuide,
                )
                KeyEvent.KEYCODE_LAST_CHANNEL -> eventsChannel.send(
                    BaseEvents.NavigateToLastPlayed,
                )
                // Channel up and down send the same zapping event, so the direction is not
                // carried.
                KeyEvent.KEYCODE_CHANNEL_UP -> eventsChannel.send(BaseEvents.ChannelZapping)
                KeyEvent.KEYCODE_CHANNEL_DOWN -> eventsChannel.send(BaseEvents.ChannelZapping)
            }
        }
    }
}
