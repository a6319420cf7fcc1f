/*
 * Builds a GetParentalControlUseCaseImpl around the ParentalControlRepository found in the Koin
 * scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.db.repository.ParentalControlRepository
import ar.com.valrorel.androidtv.playback.GetParentalControlUseCaseImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [GetParentalControlUseCaseImpl]
 */
class GetParentalControlUseCaseFactory : Lambda<GetParentalControlUseCaseImpl>(2),
    Function2<Scope, ParametersHolder, GetParentalControlUseCaseImpl> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetParentalControlUseCaseImpl {
        // The explicit type annotation is what lets the reified get infer which definition to look
        // up; without it the call would have no type to resolve.
        val parentalControlRepository: ParentalControlRepository = scope.get()

        return GetParentalControlUseCaseImpl(parentalControlRepository)
    }
}
