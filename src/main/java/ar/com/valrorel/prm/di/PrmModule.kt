package ar.com.valrorel.prm.di

import ar.com.valrorel.prm.data.PrmRemote
import ar.com.valrorel.prm.domain.PrmTokenCacheRepository
import ar.com.valrorel.prm.domain.useCase.GetCurrentContentUseCase
import ar.com.valrorel.prm.domain.useCase.concurrency.ConcurrencyCheckStartUseCase
import ar.com.valrorel.prm.domain.useCase.concurrency.ConcurrencyCheckStopUseCase
import org.koin.dsl.module

/**
 * The PRM library. The app provides the StoreMediator (its stored PRM token and flags) and the
 * IGetPlayerErrorCodeMediator that hears of refused plays.
 */
val prmModule = module {
    single { PrmRemote() }
    single { PrmTokenCacheRepository() }
    factory { GetCurrentContentUseCase(get(), get(), get()) }
    factory { ConcurrencyCheckStartUseCase(get(), get(), get(), get()) }
    factory { ConcurrencyCheckStopUseCase(get(), get(), get()) }
}
