/*
 * Feeds each result of starting an emission back into NewPlayerViewModel, acting as the flow
 * collector for that request.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.FlowCollector

internal class StartEmissionCollector(private val model: NewPlayerViewModel) :
    FlowCollector<Either<Unit, ErrorNetwork>> {
    override suspend fun emit(value: Either<Unit, ErrorNetwork>) {
        // The first branch takes the Unit side as success; the second branch receives the
        // ErrorNetwork.
        value.suspendFold({
            model.startEmissionSuccess(it)
        }, {
            startEmissionError(it)
        })
    }
}
