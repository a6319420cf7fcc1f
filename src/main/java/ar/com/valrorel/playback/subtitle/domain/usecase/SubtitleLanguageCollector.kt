/*
 * Discards every Either<Unit, ErrorNetwork> value from the subtitle-track flow; collecting with it
 * only drives that flow to completion.
 */
package ar.com.valrorel.playback.subtitle.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

internal object SubtitleLanguageCollector : FlowCollector<Either<Unit, ErrorNetwork>> {
    override suspend fun emit(value: Either<Unit, ErrorNetwork>) {
        // The result is ignored
    }

}
