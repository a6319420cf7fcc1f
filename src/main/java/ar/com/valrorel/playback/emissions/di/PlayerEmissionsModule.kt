/*
 * Registers emission and tooltip use cases and the tooltip repository with Koin, each created anew
 * per injection.
 */
package ar.com.valrorel.playback.emissions.di

import ar.com.valrorel.core.database.tooltip.TooltipDatabase
import ar.com.valrorel.core.tooltipcomponent.data.ITooltipRepositoryImpl
import ar.com.valrorel.core.tooltipcomponent.domain.ITooltipRepository
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.EmissionButtonAppearancesUseCase
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.EmissionButtonInteractionUseCase
import ar.com.valrorel.core.tooltipcomponent.domain.usecase.NeedShowEmissionTooltipUseCase
import ar.com.valrorel.playback.emissions.domain.usecase.GetEmissionsUseCase
import org.koin.dsl.bind
import org.koin.dsl.module

val playbackEmissionsModule = module {
    factory {
        // get() resolves the constructor's parameter type from the Koin graph at creation time.
        GetEmissionsUseCase(get())
    }
    factory {
        NeedShowEmissionTooltipUseCase(get())
    }
    factory {
        EmissionButtonInteractionUseCase(get())
    }
    factory {
        EmissionButtonAppearancesUseCase(get())
    }
    // bind lets requests for ITooltipRepository resolve to this implementation; a TooltipDatabase
    // definition must be loaded or creation fails.
    factory {
        ITooltipRepositoryImpl(
            get<TooltipDatabase>(),
        )
    }.bind(ITooltipRepository::class)
}
