/*
 * Builds a GetPlayerErrorCodeUseCase from the GetConfigRepository held in the Koin scope, creating
 * a new use case on every call.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.usecase.GetPlayerErrorCodeUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [GetPlayerErrorCodeUseCase]
 */
class GetPlayerErrorCodeUseCaseFactory : Lambda<GetPlayerErrorCodeUseCase>(2),
    Function2<Scope, ParametersHolder, GetPlayerErrorCodeUseCase> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetPlayerErrorCodeUseCase {
        // The declared type drives the lookup; if the scope has no GetConfigRepository definition,
        // get throws before the use case is built.
        val repo: GetConfigRepository = scope.get()
        return GetPlayerErrorCodeUseCase(repo)
    }
}
