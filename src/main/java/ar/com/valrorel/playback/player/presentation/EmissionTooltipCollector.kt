/*
 * Updates the view model's content state from a flow of tooltip decisions. The emissions button
 * stays highlighted only while the tooltip should show; otherwise it becomes unfocused. Network
 * errors leave the state untouched.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.playback.player.presentation.ui.view.buttons.EmissionsButtonState
import kotlinx.coroutines.flow.FlowCollector

internal class EmissionTooltipCollector(private val viewModel: NewPlayerViewModel) : FlowCollector<Either<Boolean, ErrorNetwork>> {
    override suspend fun emit(value: Either<Boolean, ErrorNetwork>) {
        value.fold(
            { shouldShowTooltip ->
                val emissionsButtonState = viewModel.contentState.value.emissionsButtonState
                // Reads contentState and writes _contentState. For example, true with HIGHLIGHT
                // stays HIGHLIGHT, while false with HIGHLIGHT, or true with any other state,
                // becomes UNFOCUS.
                viewModel._contentState.value =
                    viewModel.contentState.value.copy(
                        emissionsButtonState = if (shouldShowTooltip.not() || emissionsButtonState != EmissionsButtonState.HIGHLIGHT)
                            EmissionsButtonState.UNFOCUS
                        else
                            emissionsButtonState
                    )
            },
            { errorNetwork -> }
        )
    }
}
