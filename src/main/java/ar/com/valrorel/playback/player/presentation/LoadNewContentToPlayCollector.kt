/*
 * Routes each result of the play-content flow. Successes go to the step built from the view model,
 * and errors go to the error handler along with the content that failed.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import kotlinx.coroutines.flow.FlowCollector

internal class LoadNewContentToPlayCollector(
    private val viewModel: NewPlayerViewModel,
    private val contentModelLegacy: ContentModelLegacy
) : FlowCollector<Either<Unit, ErrorNetwork>> {
    override suspend fun emit(value: Either<Unit, ErrorNetwork>) {
        // The Unit success value is passed to the function that loadNewContentToPlayStep returns.
        value.suspendFold(
            { loadNewContentToPlayStep(viewModel)(it) },
            { viewModel.loadNewContentToPlayErrorHandler(contentModelLegacy, it) }
        )
    }
}
