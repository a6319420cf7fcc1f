/*
 * Binds ITooltipRepository to ITooltipRepositoryImpl and registers the three tooltip use cases,
 * all as factories. Each injection gets a new object, while the count and the flag live in the
 * TooltipDatabase.
 */
package ar.com.valrorel.core.tooltipcomponent.di

import ar.com.valrorel.core.tooltipcomponent.data.ITooltipRepositoryImpl
import ar.com.valrorel.core.tooltipcomponent.domain.ITooltipRepository
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.EmissionButtonAppearancesUseCase
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.EmissionButtonInteractionUseCase
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.NeedShowEmissionTooltipUseCase
import org.koin.dsl.module

/** The tooltip library, on the TooltipDatabase of the database library. */
val tooltipComponentModule = module {
    factory<ITooltipRepository> { ITooltipRepositoryImpl(get()) }
    factory { EmissionButtonAppearancesUseCase(get()) }
    factory { NeedShowEmissionTooltipUseCase(get()) }
    factory { EmissionButtonInteractionUseCase(get()) }
}
