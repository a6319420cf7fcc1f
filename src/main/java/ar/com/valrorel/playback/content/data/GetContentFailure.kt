/*
 * Turns a thrown exception into a failed Either holding an ErrorNetwork and emits it to the given
 * collector, so errors in a content flow arrive as values.
 */
package ar.com.valrorel.playback.content.data

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import kotlinx.coroutines.flow.FlowCollector

internal class GetContentFailure {
    suspend operator fun invoke(
        collector: FlowCollector<Either<ContentModelLegacy, ErrorNetwork>>,
        e: Throwable
    ) {
        // A null exception message becomes an empty string.
        collector.emit(
            Either.Fail(
                value = ErrorNetwork(
                    message = e.message ?: ""
                )
            )
        )
    }
}
