/*
 * Turns an upstream Unit-or-error result into the account subtitle value: a Fail is forwarded
 * unchanged, and a Success triggers one repository read.
 */
package ar.com.valrorel.audiosubs.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

 class GetAccountSubtitleCollector (
  private val flowCollector: FlowCollector<Either<String, ErrorNetwork>?>,
  private val useCase: GetAccountSubtitleUseCase
) : FlowCollector<Either<Unit, ErrorNetwork>> {
  override suspend fun emit(value: Either<Unit, ErrorNetwork>) {
    when (value) {
      is Either.Fail -> {
        flowCollector.emit(value)
      }
      is Either.Success -> {
        // firstOrNull stops the flow after its first value and yields null if the flow ends empty,
        // so downstream may receive null.
        useCase.iAudioSubtitleConfigRepository.getAccountSubtitle().firstOrNull().also {
            flowCollector.emit(it) }
      }
    }
  }
}
