/*
 * Takes concurrency check results, success or network error, and drops every one, giving the flow
 * a collector that does nothing.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.prm.domain.entity.ConcurrencyCheck
import kotlinx.coroutines.flow.FlowCollector

internal object StopConcurrencyCheckCollector : FlowCollector<Either<ConcurrencyCheck, ErrorNetwork>> {
    override suspend fun emit(value: Either<ConcurrencyCheck, ErrorNetwork>) {
        // do nothing
    }
}
