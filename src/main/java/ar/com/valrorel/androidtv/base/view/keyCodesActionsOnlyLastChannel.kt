/*
 * A narrower key handler that only reacts to a last-channel key-down. Every other key, action or
 * null event is ignored.
 */
package ar.com.valrorel.androidtv.base.view

import android.view.KeyEvent

suspend fun keyCodesActionsOnlyLastChannelAction(event: KeyEvent?, model: BaseActivityViewModel) = with(model) {
    if (event != null &&
        event.action == KeyEvent.ACTION_DOWN &&
        event.keyCode == KeyEvent.KEYCODE_LAST_CHANNEL
    ) {
        eventsChannel.send(BaseEvents.NavigateToLastPlayed)
    }
}
