/*
 * Hosts a Compose audio player and drives it through two state holders. playRadio and pauseRadio
 * post a RadioEvent into radioEventState, and focus changes on the root view are copied into
 * focusState. The composable hands back its current Audio through getCurrentAudio; it is stored in
 * playerState and read by the play and pause queries. The close callback hides the player view and
 * resets focusState. The binding exists only from onCreateView until onDestroyView, so playRadio
 * and pauseRadio must be called while the view exists.
 */
package ar.com.valrorel.androidtv.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.databinding.FragmentSectionRadioBinding
import ar.com.valrorel.androidtv.playback.audio.domain.Audio
import ar.com.valrorel.androidtv.playback.audio.presentation.view.AudioComponentView
import ar.com.valrorel.androidtv.playback.audio.presentation.view.AudioState
import ar.com.valrorel.core.content.domain.models.contentSlot.Radio

/**
 * [RadioFragment] hosts the Compose audio player used to play radios.
 */
class RadioFragment : Fragment() {
    private var _binding: FragmentSectionRadioBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    private var playerState: Audio? = null

    private var focusState: MutableState<Boolean> = mutableStateOf(false)
    private var radioEventState: MutableState<RadioEvent?> = mutableStateOf(null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (_binding == null) _binding = FragmentSectionRadioBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * True for a known player in any state except STOP, so both PLAY and PAUSE count.
     */
    fun isPlayerInPlayOrPause() = playerState != null && playerState?.state != AudioState.STOP
    private fun isPlayerInPlay() = playerState != null && playerState?.state == AudioState.PLAY

    /**
     * Needs both a matching URL and the PLAY state, so a paused player on the same radio returns
     * false.
     */
    fun isPlayingThisRadio(radio: Radio) = playerState != null && playerState?.url == radio.uri && isPlayerInPlay()


    override fun onStart() {
        super.onStart()
        binding.root.setOnFocusChangeListener { _, hasFocus -> focusState.value = hasFocus }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        with(binding.radioPlayer) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AudioComponentView(
                    radioEventState = radioEventState,
                    closeOnClick = {
                        visibility = View.GONE
                        focusState.value = false
                    },
                    getCurrentAudio = { playerState = it },
                    focus = focusState,
                )
            }
        }
    }

    fun playRadio(radio: Radio) {
        // Shown before the event is posted; closeOnClick hides it again.
        binding.radioPlayer.setVisible(true)
        radioEventState.value = radio.toRadioEvent(true)
    }

    fun pauseRadio(radio: Radio) {
        // Only posts the event and leaves visibility unchanged, so a hidden player stays hidden.
        radioEventState.value = radio.toRadioEvent(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
