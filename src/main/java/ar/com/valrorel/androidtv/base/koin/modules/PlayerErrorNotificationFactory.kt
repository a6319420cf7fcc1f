/*
 * Builds a PlayerErrorNotificationV2 from a GetConfigRepository and a GetPlayerErrorCodeUseCase,
 * both taken from the Koin scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.usecase.GetPlayerErrorCodeUseCase
import ar.com.valrorel.playback.player.presentation.PlayerErrorNotificationV2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerErrorNotificationFactory : Lambda<PlayerErrorNotificationV2>(2),
    Function2<Scope, ParametersHolder, PlayerErrorNotificationV2> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PlayerErrorNotificationV2 {
        val getConfigRepository = scope.get<GetConfigRepository>()
        // GetPlayerErrorCodeUseCaseFactory builds this use case from a GetConfigRepository too, so
        // when that factory serves this lookup both collaborators resolve GetConfigRepository from
        // the same scope.
        val getPlayerErrorCodeUseCase = scope.get<GetPlayerErrorCodeUseCase>()
        return PlayerErrorNotificationV2(getConfigRepository, getPlayerErrorCodeUseCase)
    }
}
