/*
 * Turns each highlight result from the flow into the player's emissions button state, and ignores
 * network errors.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.playback.emissions.presentation.view.EmissionsButtonState
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

internal class ShowMetadataCollector(
    private val model: PlayerViewModel,
) : FlowCollector<Either<Boolean, ErrorNetwork>> {
    override suspend fun emit(value: Either<Boolean, ErrorNetwork>) {
        value.fold({ isHighlighted ->
            if (!isHighlighted) {
                model._emissionsButtonState.value = EmissionsButtonState.UNFOCUS
            } else if (model._emissionsButtonState.value != EmissionsButtonState.HIGHLIGHT) {
                model._emissionsButtonState.value = EmissionsButtonState.HIGHLIGHT
            }
        }, {})
    }
}
