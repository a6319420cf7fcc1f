/*
 * Koin definition that builds LastChannelRepositoryImpl from the ConfigAccountRepository and
 * SharedPreferencesRepository found in the calling scope; any parameters passed when resolving it
 * are ignored.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.db.repository.ConfigAccountRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.playback.data.LastChannelRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LastChannelRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Both lookups run on each invoke, so an unregistered dependency fails here at resolution
        // time rather than at startup.
        return LastChannelRepositoryImpl(
            scope.get<ConfigAccountRepository>(),
            scope.get<SharedPreferencesRepository>()
        )
    }
}
