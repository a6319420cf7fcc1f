/*
 * Builds an AnalyticsMediatorImpl by resolving an Android Context, a LogglyRepository and a
 * SharedPreferencesRepository from the Koin scope and passing them to the constructor. It returns
 * a new instance on every call.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import android.content.Context
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.playback.domain.AnalyticsMediatorImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [AnalyticsMediatorImpl]
 */
class AnalyticsMediatorFactory : Lambda<AnalyticsMediatorImpl>(2), Function2<Scope, ParametersHolder, AnalyticsMediatorImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AnalyticsMediatorImpl {

        // Each scope.get call throws if the scope has no definition for the requested type, so a
        // missing binding stops construction here and nothing is returned.
        val context = scope.get<Context>()
        val logglyRepository = scope.get<LogglyRepository>()
        val sharedPreferencesRepository = scope.get<SharedPreferencesRepository>()

        return AnalyticsMediatorImpl(context,logglyRepository, sharedPreferencesRepository)
    }
}
