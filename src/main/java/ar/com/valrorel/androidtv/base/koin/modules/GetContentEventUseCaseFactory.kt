/*
 * Koin definition that builds a GetContentEventUseCase with no dependencies, ignoring both the
 * scope and any parameters passed at resolution.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.GetContentEventUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetContentEventUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GetContentEventUseCase()
    }
}
