/*
 * Holds the audio player's UI state in a StateFlow and drives the audio service. Play, pause and
 * stop each call the matching service function with the given Context first and then replace the
 * state with an updated copy. If a service call throws, the state is not changed. After each call,
 * stateToUI holds the action the control should offer next, and realState holds what is happening
 * now. Execute chooses between play and pause from a requested state.
 */
package ar.com.valrorel.androidtv.playback.audio.presentation.viewmodel

import android.content.Context

import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.playback.audio.domain.Audio
import ar.com.valrorel.androidtv.playback.audio.domain.service.pauseAudioService
import ar.com.valrorel.androidtv.playback.audio.domain.service.startAudioService
import ar.com.valrorel.androidtv.playback.audio.domain.service.stopAudioService
import ar.com.valrorel.androidtv.playback.audio.presentation.view.AudioState
import ar.com.valrorel.androidtv.playback.audio.presentation.view.AudioUIState
import ar.com.valrorel.androidtv.playback.audio.presentation.view.mapToAudio

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AudioComponentViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Only the methods below write this; uiState exposes it read-only.
     */
    private val _uiState: MutableStateFlow<AudioUIState> = MutableStateFlow(
        AudioUIState()
    )

    val uiState: StateFlow<AudioUIState> =
        _uiState.asStateFlow()

    /**
     * Mapped again from the latest state on every read, so it reflects the most recent play, pause
     * or stop.
     */
    val currentAudio: Audio
        get() = uiState.value.mapToAudio()

    /**
     * The service is started before the state changes. Afterwards the button offers PAUSE and the
     * real state is PLAY.
     */
    fun play(context: Context, name:String , imageUrl:String, url:String) {
        startAudioService(context, url, name)
        _uiState.value = _uiState.value.copy(
            name = name,
            imageUrl = imageUrl,
            url = url,
            stateToUI = AudioState.PAUSE,
            realState = AudioState.PLAY
        )
    }

    /**
     * The reverse of play: the control then offers PLAY while the real state is PAUSE, and the
     * track fields are replaced by the arguments.
     */
    fun pause(context: Context, name:String , imageUrl:String, url:String) {
        pauseAudioService(context)
        _uiState.value = _uiState.value.copy(
            name = name,
            imageUrl = imageUrl,
            url = url,
            stateToUI = AudioState.PLAY,
            realState = AudioState.PAUSE
        )
    }

    /**
     * Name, imageUrl and url are kept, so currentAudio still describes the last track after
     * stopping.
     */
    fun stop(context: Context) {
        stopAudioService(context)
        _uiState.value = _uiState.value.copy(
            stateToUI = AudioState.PLAY,
            realState = AudioState.STOP
        )
    }

    /**
     * Any state other than PLAY or PAUSE also starts playback. For example, a request with
     * AudioState.STOP calls play and ends with realState PLAY.
     */
    fun execute(context: Context, name:String , imageUrl:String, url:String, state: AudioState) {
        when (state) {
            AudioState.PLAY -> play(context, name, imageUrl, url)
            AudioState.PAUSE -> pause(context, name,imageUrl, url)
            else -> play(context, name,imageUrl, url)
        }

    }
    fun goToMusic() {
    }

}
