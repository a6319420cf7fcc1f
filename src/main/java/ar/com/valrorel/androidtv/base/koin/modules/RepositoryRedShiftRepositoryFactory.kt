/*
 * Registers a RedShiftRepositoryImpl with Koin, pairing the RedShiftService with the shared
 * preferences repository, both looked up in the calling scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.redshift.data.RedShiftRepositoryImpl
import ar.com.valrorel.androidtv.analytics.redshift.data.RedShiftService
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryRedShiftRepositoryFactory : Lambda<RedShiftRepositoryImpl>(2),
    Function2<Scope, ParametersHolder, RedShiftRepositoryImpl> {
    /**
     * The service comes first and the preferences second, matching the constructor, and a missing
     * definition for either makes Koin throw before any repository is built.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): RedShiftRepositoryImpl = RedShiftRepositoryImpl(
        scope.get<RedShiftService>(), scope.get<SharedPreferencesRepository>()
    )
}
