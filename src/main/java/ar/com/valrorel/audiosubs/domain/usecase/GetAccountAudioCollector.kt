/*
 * Turns an upstream Unit-or-error result into the account audio value: a Fail is forwarded
 * unchanged, and a Success triggers one repository read.
 */
package ar.com.valrorel.audiosubs.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

 class GetAccountAudioCollector (
  private val flowCollector: FlowCollector<Either<String, ErrorNetwork>?>,
  private val useCase: GetAccountAudioUseCase
) : FlowCollector<Either<Unit, ErrorNetwork>> {
  override suspend fun emit(value: Either<Unit, ErrorNetwork>) {
    when (value) {
      is Either.Fail -> {
        flowCollector.emit(value)
      }
      is Either.Success -> {
        // Only the first value is taken, and an empty flow emits null downstream.
        useCase.iAudioSubtitleConfigRepository.getAccountAudio().firstOrNull().also { flowCollector.emit(it) }
      }
    }
  }
}
