/*
 * Builds the RedShiftLogFactory that the Log*UseCaseCreator classes resolve, wrapping the
 * RedShiftTimeRegister found in the Koin scope. Injection parameters are ignored.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftTimeRegister
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.RedShiftLogFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RedShiftLogFactoryCreator : Function2<Scope, ParametersHolder, RedShiftLogFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RedShiftLogFactory {
        val timeRegister: RedShiftTimeRegister = scope.get()
        return RedShiftLogFactory(timeRegister)
    }
}
