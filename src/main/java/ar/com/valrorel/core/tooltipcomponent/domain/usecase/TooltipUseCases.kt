/*
 * Runs each tooltip repository call inside a FlowWrapper on one shared IO scope and emits its
 * result as a success.
 */
package ar.com.valrorel.core.tooltipcomponent.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.tooltipcomponent.domain.ITooltipRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flow

/**
 * SupervisorJob keeps one failed block from cancelling the scope that the other use cases share.
 */
private val tooltipScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * The block runs only when the flow is collected, and an exception it throws is passed on rather
 * than turned into a failed Either.
 */
private fun <T> answer(block: () -> T): FlowWrapper<Either<T, ErrorNetwork>> =
    FlowWrapper(tooltipScope, flow { emit(Either.success(block())) })

class EmissionButtonAppearancesUseCase(private val repository: ITooltipRepository) {
    operator fun invoke() = answer { repository.emissionButtonAppeared() }
}

class NeedShowEmissionTooltipUseCase(private val repository: ITooltipRepository) {
    operator fun invoke() = answer { repository.needShowEmissionTooltip() }
}

class EmissionButtonInteractionUseCase(private val repository: ITooltipRepository) {
    /**
     * Emits Either.success(Unit) after the flag is saved.
     */
    operator fun invoke() = answer { repository.emissionButtonInteracted() }
}
