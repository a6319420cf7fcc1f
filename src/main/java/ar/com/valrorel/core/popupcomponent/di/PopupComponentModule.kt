package ar.com.valrorel.core.popupcomponent.di

import ar.com.valrorel.core.popupcomponent.data.PopupComponentRepository
import ar.com.valrorel.core.popupcomponent.domain.usecase.GetPopupComponentUseCase
import ar.com.valrorel.core.popupcomponent.domain.usecase.PullPopupComponentUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/** The popup library, on the web API client of the content library. */
val popupComponentModule = module {
    singleOf(::PopupComponentRepository)
    factoryOf(::GetPopupComponentUseCase)
    factoryOf(::PullPopupComponentUseCase)
}
