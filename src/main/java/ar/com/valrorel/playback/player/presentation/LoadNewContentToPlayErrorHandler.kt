/*
 * Turns a playback network error into a player error code for the content's channel and publishes
 * it as the player's error state.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

internal suspend fun NewPlayerViewModel.loadNewContentToPlayErrorHandler(
    contentModelLegacy: ContentModelLegacy,
    errorNetwork: ErrorNetwork
) {
    // A channel id that is not a valid integer is sent as 0.
    playerErrorNotification.setErrorState(
        getPlayerErrorCodeUseCase(
            errorNetwork,
            contentModelLegacy.channelId.toIntOrNull() ?: 0
        )
    )
}
