/*
 * Koin module binding IRemoteConfigRepository to IRemoteConfigRepositoryImp, built from the
 * Database the container provides.
 */
package ar.com.valrorel.core.remoteconfig.di

import ar.com.valrorel.core.database.Database
import ar.com.valrorel.core.remoteconfig.data.IRemoteConfigRepositoryImp
import ar.com.valrorel.core.remoteconfig.domain.repository.IRemoteConfigRepository
import org.koin.dsl.module

val remoteConfigModule = module {
    // factory builds a new repository instance on every injection rather than sharing one.
    factory<IRemoteConfigRepository> {
        IRemoteConfigRepositoryImp(
            get<Database>()
        )
    }
}
