/*
 * Returns a new GetChannelIsPatchedUseCaseImpl on each call, built with no arguments, so nothing
 * is read from the Koin scope or the parameters holder.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.playback.GetChannelIsPatchedUseCaseImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [GetChannelIsPatchedUseCaseImpl]
 */
class GetChannelIsPatchedUseCaseFactory : Lambda<GetChannelIsPatchedUseCaseImpl>(2),
    Function2<Scope, ParametersHolder, GetChannelIsPatchedUseCaseImpl> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetChannelIsPatchedUseCaseImpl {
        return GetChannelIsPatchedUseCaseImpl()
    }
}
