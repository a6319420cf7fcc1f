package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.playback.emissions.domain.Emission

/**
 * Suspends until the play flow completes.
 */
internal suspend fun NewPlayerViewModel.startEmissionCoroutine(emission: Emission) {
    emission.apply {
        // The content uri is passed as type; context is always TV_SCHEDULE, never seamless.
        playContentUseCase(
            channelId = content.channelId,
            id = content.id,
            seriesId = content.seriesId,
            type = content.uri,
            context = "TV_SCHEDULE",
            startTime = content.startTime,
            endTime = content.endTime,
            seamless = false
        ).collect(StartEmissionCollector(this@startEmissionCoroutine))
    }
}
