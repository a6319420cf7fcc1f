package ar.com.valrorel.androidtv.player

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import kotlinx.coroutines.flow.FlowCollector

/**
 * start leaves the collector untouched, so the first value comes from the flow.
 */
internal class UpdateLiveContentStarter() {
    // Nothing is emitted when the live content flow starts
    suspend fun start(collector: FlowCollector<Either<ContentModelLegacy, ErrorNetwork>>) {
    }
}
