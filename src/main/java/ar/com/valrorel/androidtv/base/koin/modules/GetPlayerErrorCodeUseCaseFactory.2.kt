package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.playback.domain.useCase.GetConcurrencyErrorOrDefaultUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.GetPlayerErrorCodeUseCase
import ar.com.valrorel.playback.player.domain.usecase.CheckPacksUpdateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection-time parameters are ignored. All three collaborators come from the scope, and
 * resolution throws if any one has no definition there.
 */
class GetPlayerErrorCodeUseCaseFactory : (Scope, ParametersHolder) -> GetPlayerErrorCodeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPlayerErrorCodeUseCase {
        return GetPlayerErrorCodeUseCase(
            scope.get<GetConcurrencyErrorOrDefaultUseCase>(),
            scope.get<RemoteConfigRepositoryDb>(),
            scope.get<CheckPacksUpdateUseCase>()
        )
    }
}
