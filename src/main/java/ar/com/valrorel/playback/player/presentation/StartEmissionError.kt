package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.common.utils.ErrorNetwork

// Errors while starting an emission are ignored.
internal suspend fun startEmissionError(network: ErrorNetwork) {
}
