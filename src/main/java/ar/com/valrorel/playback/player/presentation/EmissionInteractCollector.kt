/*
 * Discards every emitted interaction result, success or error, so collecting only drives the
 * upstream flow.
 */
package ar.com.valrorel.playback.player.presentation

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

object EmissionInteractCollector : FlowCollector<Either<Unit, ErrorNetwork>> {
    override suspend fun emit(value: Either<Unit, ErrorNetwork>) { }
}
