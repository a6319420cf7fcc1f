package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

internal class EmissionsButtonCollector(
    private val viewModel: NewPlayerViewModel,
    private val seasonId: String,
    private val type: String,
    private val seasonUri: String,
) : FlowCollector<Either<Boolean, ErrorNetwork>> {
    override suspend fun emit(value: Either<Boolean, ErrorNetwork>) {
        // emissionsButtonShow is true only when the flow asks for it and the season has
        // emissions; errors give false. The contentState snapshot being copied is read before
        // emissionsCheck runs.
        viewModel._contentState.value =
            viewModel.contentState.value.copy(
                emissionsButtonShow = value.suspendFold(
                    { shouldEmissionTooltip ->
                        viewModel.emissionsCheck(
                            seasonId = seasonId,
                            type = type,
                            seasonUri = seasonUri,
                            shouldEmissionTooltip = shouldEmissionTooltip
                        )
                    },
                    { errorNetwork -> viewModel.emissionsCheckFallback(errorNetwork) }
                )
            )
    }
}
