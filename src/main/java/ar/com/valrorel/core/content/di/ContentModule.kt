/*
 * Registers the content library with Koin. One CoreApi, the two caches and the two buffer
 * repositories are singletons shared by all users, while each use case is a factory built anew on
 * every injection.
 */
package ar.com.valrorel.core.content.di

import ar.com.valrorel.core.content.data.local.CurrentContentCache
import ar.com.valrorel.core.content.data.local.NotPurchasedCache
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.content.domain.repository.ExtraBufferRepository
import ar.com.valrorel.core.content.domain.repository.IExtraBufferRepository
import ar.com.valrorel.core.content.domain.repository.ILowLatencyRepository
import ar.com.valrorel.core.content.domain.repository.LowLatencyRepository
import ar.com.valrorel.core.content.domain.useCases.GetBingeWatchingUseCase
import ar.com.valrorel.core.content.domain.useCases.GetChannelContentUseCase
import ar.com.valrorel.core.content.domain.useCases.GetContentUseCase
import ar.com.valrorel.core.content.domain.useCases.GetCurrentContentDrm
import ar.com.valrorel.core.content.domain.useCases.GetCurrentContentUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailModelUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailSeriesUseCase
import ar.com.valrorel.core.content.domain.useCases.GetProgramInfoUseCase
import ar.com.valrorel.core.content.domain.useCases.GetSeasonUseCase
import ar.com.valrorel.core.content.domain.useCases.SetContentPurchaseUseCase
import ar.com.valrorel.core.content.domain.useCases.SetCurrentContentDrm
import ar.com.valrorel.core.content.domain.useCases.SetCurrentContentUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/** The content library: its client of the web API (the app provides the StoreMediator) and use cases. */
val contentModule = module {
    // get() resolves the StoreMediator, which this module does not declare, so the app's modules
    // must provide it; the default OkHttp client is used.
    single { CoreApi(get()) }
    // The current-content cache must be a single instance so that the Set and Get use cases read
    // and write the same state.
    singleOf(::CurrentContentCache)
    singleOf(::NotPurchasedCache)
    // Bound to the interfaces, so callers reach only clearCache while the implementations stay
    // internal.
    single<IExtraBufferRepository> { ExtraBufferRepository() }
    single<ILowLatencyRepository> { LowLatencyRepository() }
    // Factories build a new use case for each request; factoryOf fills their constructors from the
    // singletons above.
    factoryOf(::GetContentUseCase)
    factoryOf(::GetDetailSeriesUseCase)
    factoryOf(::GetSeasonUseCase)
    factoryOf(::GetProgramInfoUseCase)
    factoryOf(::GetDetailModelUseCase)
    factoryOf(::SetContentPurchaseUseCase)
    factoryOf(::GetChannelContentUseCase)
    factoryOf(::GetBingeWatchingUseCase)
    // The current-content and DRM use cases all receive the one CurrentContentCache, so what a
    // setter stores, the getters read back.
    factoryOf(::GetCurrentContentUseCase)
    factoryOf(::SetCurrentContentUseCase)
    factoryOf(::GetCurrentContentDrm)
    factoryOf(::SetCurrentContentDrm)
}
