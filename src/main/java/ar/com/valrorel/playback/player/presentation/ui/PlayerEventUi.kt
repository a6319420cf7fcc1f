package ar.com.valrorel.playback.player.presentation.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Which part of the player's UI is on screen. */
enum class UiState { DrmTrickOverlayMenu }

sealed class PlayerEventUi {
    data class PlayerUiEvent(val state: UiState) : PlayerEventUi()
}

data class TrickModeOverlayUiEvent(val uiEvent: PlayerEventUi)

/** The player's overlays report here the UI they show; the last report is kept. */
object PlayerEventUiManager {
    private val _uiEvent = MutableStateFlow<TrickModeOverlayUiEvent?>(null)
    val uiEvent: StateFlow<TrickModeOverlayUiEvent?> = _uiEvent.asStateFlow()

    fun setUiEvent(event: TrickModeOverlayUiEvent) {
        _uiEvent.value = event
    }
}
