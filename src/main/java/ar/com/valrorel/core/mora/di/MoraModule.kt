package ar.com.valrorel.core.mora.di

import ar.com.valrorel.core.login.di.CORE_SETTINGS
import ar.com.valrorel.core.mora.domain.MoraState
import ar.com.valrorel.core.mora.domain.useCases.MoraShownInEPGUseCase
import ar.com.valrorel.core.mora.domain.useCases.ShowMoraInEPGUseCase
import org.koin.dsl.module

/** The arrears ("mora") library; it reads the packs of the session that the login library keeps. */
val moraModule = module {
    single { MoraState(get(CORE_SETTINGS)) }
    factory { ShowMoraInEPGUseCase(get(), get()) }
    factory { MoraShownInEPGUseCase(get()) }
}
