/*
 * Returns a new GoToDIPUseCaseImpl, built with no arguments, on each call, without reading
 * anything from the Koin scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.playback.GoToDIPUseCaseImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GoToDIPUseCaseFactory : Lambda<GoToDIPUseCaseImpl>(2), Function2<Scope, ParametersHolder, GoToDIPUseCaseImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GoToDIPUseCaseImpl {
        return GoToDIPUseCaseImpl()
    }
}
