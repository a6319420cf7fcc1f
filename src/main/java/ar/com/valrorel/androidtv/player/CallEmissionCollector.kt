package ar.com.valrorel.androidtv.player

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.FlowCollector

/**
 * No-op [FlowCollector] that discards every emission.
 */
internal object CallEmissionCollector :
    FlowCollector<Either<Unit, ErrorNetwork>> {
    /**
     * Collecting with this still runs the flow; success and network errors are both dropped.
     */
    override suspend fun emit(value: Either<Unit, ErrorNetwork>) {
        /* No-op — the result is intentionally ignored. */
    }
}
