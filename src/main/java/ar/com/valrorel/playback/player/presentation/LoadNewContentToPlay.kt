/*
 * Starts playback of a legacy content model by passing its fields to the play use case and
 * collecting the resulting flow. A collector bound to this view model and the same content handles
 * each success or error emission.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

internal suspend fun NewPlayerViewModel.loadNewContentToPlay(
    contentModelLegacy: ContentModelLegacy,
    shouldRestartEpisode: Boolean
) {
    // Suspends until the flow completes, so the caller resumes only after every emission has been
    // handled.
    playContentUseCase(
        channelId = contentModelLegacy.channelId,
        contentId = contentModelLegacy.id,
        serieId = contentModelLegacy.seriesId,
        uri = contentModelLegacy.uri,
        contentType = contentModelLegacy.contentType,
        startTime = contentModelLegacy.startTime,
        endTime = contentModelLegacy.endTime,
        isRestart = contentModelLegacy.restartTV,
        shouldRestartEpisode = shouldRestartEpisode
    ).collect(
        LoadNewContentToPlayCollector(
            viewModel = this@loadNewContentToPlay,
            contentModelLegacy = contentModelLegacy
        )
    )
}
