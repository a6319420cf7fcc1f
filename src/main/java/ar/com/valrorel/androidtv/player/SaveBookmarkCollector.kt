/*
 * Collector for bookmark-save results that discards every emitted value, success or error, so that
 * collecting only drives the flow.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.FlowCollector

internal object SaveBookmarkCollector : FlowCollector<Either<String, ErrorNetwork>> {
    override suspend fun emit(value: Either<String, ErrorNetwork>) = Unit
}
