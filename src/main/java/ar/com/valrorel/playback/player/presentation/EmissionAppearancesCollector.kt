package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.playback.player.presentation.ui.view.buttons.EmissionsButtonState
import kotlinx.coroutines.flow.FlowCollector

class EmissionAppearancesCollector(
    private val model: NewPlayerViewModel
) : FlowCollector<Either<Boolean, ErrorNetwork>> {

    /**
     * Error results are ignored. false always unfocuses, even a hidden button; true only changes
     * state when needed.
     */
    override suspend fun emit(value: Either<Boolean, ErrorNetwork>) {
        value.fold(
            success = {
                if (!it) {
                    // Unfocus is applied unconditionally, so repeated false results rewrite the
                    // same state.
                    model._contentState.value = model.contentState.value.copy(
                        emissionsButtonState = EmissionsButtonState.UNFOCUS
                    )
                } else if (model.contentState.value.emissionsButtonState != EmissionsButtonState.HIGHLIGHT && model.contentState.value.emissionsButtonShow) {
                    // Highlight only a visible button that isn't highlighted yet
                    model._contentState.value =
                        model.contentState.value.copy(
                            emissionsButtonState = EmissionsButtonState.HIGHLIGHT
                        )
                }
            },
            failure = {
            }
        )
    }
}
