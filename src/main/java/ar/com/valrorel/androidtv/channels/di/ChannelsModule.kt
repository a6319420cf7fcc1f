/*
 * Koin definitions for the channels feature. IChannelsRepository resolves to
 * IChannelsRepositoryImp, and Koin fills its five constructor arguments from other modules by
 * type. Each of the four use cases is built fresh on every request.
 */
package ar.com.valrorel.androidtv.channels.di

import ar.com.valrorel.androidtv.channels.data.repository.IChannelsRepositoryImp
import ar.com.valrorel.androidtv.channels.domain.repository.IChannelsRepository
import ar.com.valrorel.androidtv.channels.domain.useCases.AddProgramListToLocalCacheUseCase
import ar.com.valrorel.androidtv.channels.domain.useCases.GetBulkChannelContentUseCase
import ar.com.valrorel.androidtv.channels.domain.useCases.GetChannelContentUseCase
import ar.com.valrorel.androidtv.channels.domain.useCases.GetChannelsUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The app's channels: one repository, whose cache of channels and programs every screen shares,
 * and its use cases.
 */
val channelsModule = module {
    // Each get() resolves one constructor parameter by type; if any of the five types has no
    // definition, resolution fails when this single is first created.
    single<IChannelsRepository> { IChannelsRepositoryImp(get(), get(), get(), get(), get()) }
    // factoryOf makes a new instance on every injection and resolves each constructor parameter
    // with get().
    factoryOf(::GetChannelsUseCase)
    factoryOf(::GetBulkChannelContentUseCase)
    factoryOf(::GetChannelContentUseCase)
    factoryOf(::AddProgramListToLocalCacheUseCase)
}
