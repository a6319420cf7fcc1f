package ar.com.valrorel.core.contentConfig.di

import ar.com.valrorel.core.contentConfig.domain.usecase.ShowEmissionsUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/** The content-config library; it uses the content library's CoreApi. */
val contentConfigModule = module {
    factoryOf(::ShowEmissionsUseCase)
}
