/*
 * Returns true only when the tooltip is requested and the season's emissions list is non-empty.
 */
package ar.com.valrorel.playback.player.presentation

internal suspend fun NewPlayerViewModel.emissionsCheck(
    seasonId: String,
    type: String,
    seasonUri: String,
    shouldEmissionTooltip: Boolean
): Boolean {
    return if (shouldEmissionTooltip) {
        if (getEmissionsUseCase(
                seasonId,
                type,
                seasonUri
            ).isNotEmpty()
        ) {
            // Flags the tooltip before reporting true.
            needToShowEmissionTooltip()
            true
        } else false
    } else {
        false
    }
}
