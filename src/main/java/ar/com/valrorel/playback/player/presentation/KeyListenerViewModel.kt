/*
 * Relays key events and channel numbers between whoever sends them and one component that
 * registers callbacks. Key events and typed channel numbers sit in state flows for observers to
 * collect. setEventFromPlayer stores a pair of callbacks, and sendKeyEvent and saveCurrentChannel
 * only forward to them.
 */
package ar.com.valrorel.playback.player.presentation

import android.view.KeyEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class KeyListenerViewModel : ViewModel() {
    /**
     * Seeded with a key-down of KEYCODE_UNKNOWN so collectors get a value before any real key is
     * set.
     */
    private val _keyEvents = MutableStateFlow(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_UNKNOWN))
    /**
     * Keeps collecting the source for 5 seconds after the last subscriber leaves, so a quick
     * resubscribe reuses the same sharing.
     */
    val keyEvents: StateFlow<KeyEvent> = _keyEvents
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_UNKNOWN)
        )

    private val _newChannelNumber = MutableStateFlow<String>("")
    /**
     * As a StateFlow it skips equal values: setting "12" and then "12" again emits only once.
     */
    val newChannelNumber: StateFlow<String> = _newChannelNumber
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = ""
        )

    /**
     * Both callbacks start as no-ops, so forwarding before registration does nothing; each
     * setEventFromPlayer call replaces both together.
     */
    private var _eventFromPlayer: (KeyEvent) -> Unit = {}
    private var _currentChannelId: (String) -> Unit = {}

    fun setKeyEvent(keyEvent: KeyEvent) {
        _keyEvents.value = keyEvent
    }


    fun setEventFromPlayer(
        event: (KeyEvent) -> Unit,
        channel: (String) -> Unit,
    ) {
        _eventFromPlayer = event
        _currentChannelId = channel
    }

    fun sendKeyEvent(event: KeyEvent) {
        _eventFromPlayer.invoke(event)
    }

    fun saveCurrentChannel(channelId: String) {
        _currentChannelId.invoke(channelId)
    }

    fun setNewChannelNumber(channelNumber: String) {
        _newChannelNumber.value = channelNumber
    }

}
