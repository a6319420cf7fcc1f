/*
 * Supplies a GetDeviceTypeUseCase built on the Context resolved from the Koin scope, so that scope
 * must hold a Context definition or get throws.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import android.content.Context
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.GetDeviceTypeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetDeviceTypeUseCaseFactory : (Scope, ParametersHolder) -> GetDeviceTypeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDeviceTypeUseCase {
        return GetDeviceTypeUseCase(scope.get<Context>())
    }
}
