package ar.com.valrorel.core.filters.di

import ar.com.valrorel.core.filters.domain.useCases.GetFiltersLegacyUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/** The filters library; it uses the content library's CoreApi. */
val filtersModule = module {
    factoryOf(::GetFiltersLegacyUseCase)
}
