package ar.com.valrorel.core.channels.di

import ar.com.valrorel.core.channels.data.ChannelsRemote
import ar.com.valrorel.core.channels.domain.useCases.GetBulkChannelsContentUseCase
import ar.com.valrorel.core.channels.domain.useCases.GetChannelsUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/** The channels library: its calls go through the content library's client of the web API. */
val channelsModule = module {
    factoryOf(::ChannelsRemote)
    factoryOf(::GetChannelsUseCase)
    factoryOf(::GetBulkChannelsContentUseCase)
}
