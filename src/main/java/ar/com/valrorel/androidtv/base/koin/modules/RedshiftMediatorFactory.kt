/*
 * Builds a RedshiftMediatorImpl from a RedShiftStrategy, a RedShiftTimeRegister and a
 * RedShiftLogFactory resolved from the Koin scope, returning a new mediator per call.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftStrategy
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftTimeRegister
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedshiftMediatorImpl
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.RedShiftLogFactory
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [RedshiftMediatorImpl]
 */
class RedshiftMediatorFactory : Lambda<RedshiftMediatorImpl>(2), Function2<Scope, ParametersHolder, RedshiftMediatorImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RedshiftMediatorImpl {
        // All three lookups run before the constructor, so if any binding is missing, get throws
        // and no partly wired mediator is created.
        val redShiftStrategy = scope.get<RedShiftStrategy>()
        val redShiftTimeRegister = scope.get<RedShiftTimeRegister>()
        val redShiftLogfactory = scope.get<RedShiftLogFactory>()
        return RedshiftMediatorImpl(redShiftStrategy, redShiftTimeRegister, redShiftLogfactory)
    }
}
