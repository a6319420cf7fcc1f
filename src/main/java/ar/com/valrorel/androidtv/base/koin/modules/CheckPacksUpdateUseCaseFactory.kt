/*
 * Builds a CheckPacksUpdateUseCase from four dependencies resolved out of the Koin scope: a
 * PlayerErrorNotificationV2, the use cases for the last packs update timestamp and for the account
 * service packs, and a GetConfigRepository.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.core.accounts.domain.useCases.GetAccountServicePacksUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetTimestampLastPacksUpdateUseCase
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.usecase.CheckPacksUpdateUseCase
import ar.com.valrorel.playback.player.presentation.PlayerErrorNotificationV2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [CheckPacksUpdateUseCase]
 */
class CheckPacksUpdateUseCaseFactory : Lambda<CheckPacksUpdateUseCase>(2),
    Function2<Scope, ParametersHolder, CheckPacksUpdateUseCase> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CheckPacksUpdateUseCase {
        // PlayerErrorNotificationFactory builds this type from the scope, so resolving it here may
        // in turn resolve its GetConfigRepository and GetPlayerErrorCodeUseCase.
        val playerErrorNotification = scope.get<PlayerErrorNotificationV2>()
        val getTimestampLastPacks = scope.get<GetTimestampLastPacksUpdateUseCase>()
        val getServicePacks = scope.get<GetAccountServicePacksUseCase>()
        val remoteConfigRepository = scope.get<GetConfigRepository>()

        // The arguments are positional and must follow the constructor's parameter order.
        return CheckPacksUpdateUseCase(
            playerErrorNotification,
            getTimestampLastPacks,
            getServicePacks,
            remoteConfigRepository
        )
    }
}
