/*
 * Starts playback of one Emission by passing its content fields to playContentUseCase, then
 * collecting the returned flow with StartEmissionCollector; collect suspends until that flow
 * completes.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.playback.emissions.domain.Emission

internal suspend fun NewPlayerViewModel.startEmissionCoroutine(emission: Emission) {
    emission.apply {
        // The content type is always TV_SCHEDULE, never restarted.
        playContentUseCase(
            channelId = content.channelId,
            contentId = content.id,
            serieId = content.seriesId,
            uri = content.uri,
            contentType = "TV_SCHEDULE",
            startTime = content.startTime,
            endTime = content.endTime,
            isRestart = false
        ).collect(StartEmissionCollector(this@startEmissionCoroutine))
    }
}
