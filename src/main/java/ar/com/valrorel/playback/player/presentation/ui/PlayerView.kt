package ar.com.valrorel.playback.player.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ar.com.valrorel.playback.common.presentation.ui.theme.brand800
import ar.com.valrorel.playback.common.presentation.ui.view.utils.PlayerAnimations
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.action.DomainAction
import ar.com.valrorel.playback.player.presentation.ui.player.Player
import ar.com.valrorel.playback.player.presentation.ui.player.ValsaFenContainer
import ar.com.valrorel.playback.player.presentation.ui.view.LoadingSpinner

import kotlin.time.Duration
import kotlin.time.DurationUnit

import kotlinx.coroutines.delay

@Composable
fun PlayerView(
    forceControlsHidden: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    player: Player,
    domainAction: DomainAction,
    sourceDataState: MutableState<SourceData>
) {
    //Teniendo en cuenta si varios taponazos consecutivos
    val tapCount = remember { mutableStateOf(0) }
    //Visibilidad imagen canal
    val viewChannelImg = remember { mutableStateOf(true) }
    // Estado para bloquear clics consecutivos rápidos
    val isRecentlyTapped = remember { mutableStateOf(false) }
    // Temporizador que manejará las múltiples teclas DPAD_OK
    // Se ejecuta cuando `tapCount` cambia
    LaunchedEffect(key1 = tapCount.value) {
        // With zero taps nothing is blocked. A new count cancels the running effect and restarts
        // the wait.
        if (tapCount.value > 0) {
            // Si hay taps, bloquear eventos
            isRecentlyTapped.value = true
            // Espera a que se cumpla el tiempo que definimos para ocultar los controles
            delay(PlayerAnimations().timeToHideControls.toLong(DurationUnit.MILLISECONDS))
            // Desbloquear
            isRecentlyTapped.value = false
        }
    }
    // Detectar si la fuente de interacción está presionada
    val isPressed by source.collectIsPressedAsState()

    // This check runs in an effect keyed on ended, so the bookmark save and finish calls run once
    // each time playback ends.
    LaunchedEffect(player.ended) {
        if (player.ended) {
            domainAction.saveBookmark(player.duration.toInt())
            domainAction.finishCurrentContent()
        }
    }

    // Efecto de detección del botón OK pulsado
    LaunchedEffect(isPressed) {
        if (isPressed && !isRecentlyTapped.value) {
            tapCount.value++
            domainAction.callEmissionAppearances()
        }
    }

    ValsaFenContainer(modifier = modifier.fillMaxSize(), player = player) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

            // With no source loaded, the logo flag is reset so the next content shows the channel
            // logo again.
            if (player.player?.source == null) {
                viewChannelImg.value = true
            }
            //Logo del canal
            if (sourceDataState.value.contentData.channelImage.isNotEmpty() && viewChannelImg.value) {
                ChannelLoadingScreen(
                    sourceDataState.value.contentData.channelImage, sourceDataState.value.contentData.channelNumber
                )
                // Once loading ends, the logo is dropped if playback started. Otherwise the
                // controls are forced hidden while the logo stays on screen.
                if (player.loading.not()) {
                    if (player.playing) {
                        viewChannelImg.value = false
                    } else {
                        forceControlsHidden.value = true
                    }
                }
            } else {//Spinner en cualquier otro caso de reproducción
                // The lambda reads player.loading each time it is called, so the spinner follows
                // the current state.
                LoadingSpinner(
                    color = brand800,
                    delay = Duration.ZERO,
                    visible = { player.loading }
                )
            }
        }
    }
}
