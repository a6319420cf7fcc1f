/*
 * Supplies Koin with a GetConfigRepositoryImpl that wires together the database-backed remote
 * config repository and the shared preferences repository, both taken from the scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.playback.GetConfigRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlaybackGetConfigRepositoryFactory : Lambda<GetConfigRepositoryImpl>(2),
    Function2<Scope, ParametersHolder, GetConfigRepositoryImpl> {
    /**
     * Arguments are positional, so the two lookups must stay in constructor order: remote config
     * first, then preferences.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): GetConfigRepositoryImpl = GetConfigRepositoryImpl(
        scope.get<RemoteConfigRepositoryDb>(),
        scope.get<SharedPreferencesRepository>()
    )
}
