package ar.com.valrorel.core.network.di

import ar.com.valrorel.core.network.data.UserIdRepositoryImpl
import ar.com.valrorel.core.network.domain.repository.UserIdRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The network library: the ids of the signed-in user. */
val networkModule = module {
    single<UserIdRepository> { UserIdRepositoryImpl(androidContext()) }
}
