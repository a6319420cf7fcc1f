/*
 * Turns an exception raised during a purchase into a failed Either built by buildErrorNetwork and
 * emits it to the collector of purchased resources.
 */
package ar.com.valrorel.playback.content.data

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.buildErrorNetwork
import ar.com.valrorel.playback.content.torefactor.ContentModel
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseFailure {
    suspend operator fun invoke(collector: FlowCollector<Either<ContentModel.Resource, ErrorNetwork>>, e: Throwable) {
        collector.emit(
            Either.fail(
                e.buildErrorNetwork()
            )
        )
    }
}
