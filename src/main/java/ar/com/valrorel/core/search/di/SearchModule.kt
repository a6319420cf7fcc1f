package ar.com.valrorel.core.search.di

import ar.com.valrorel.core.search.domain.useCases.SearchAllLegacyUseCase
import ar.com.valrorel.core.search.domain.useCases.SearchAllUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/** The search library; it uses the content library's CoreApi. */
val searchModule = module {
    factoryOf(::SearchAllUseCase)
    factoryOf(::SearchAllLegacyUseCase)
}
