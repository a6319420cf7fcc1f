/*
 * Holds a source flow of raw results. When invoked, it collects that flow through a
 * LegacyContentCollector, so each item reaches the given collector as parsed legacy content or as
 * an error.
 */
package ar.com.valrorel.playback.content.data

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LegacyContentTransform(
    private val source: Flow<Either<Any, ErrorNetwork>>
) {
    suspend operator fun invoke(collector: FlowCollector<Either<ContentModelLegacy, ErrorNetwork>>) {
        source.collect(LegacyContentCollector(collector))
    }
}
