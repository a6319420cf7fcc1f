/*
 * Builds a PurchaseContentUseCase from a ContentRepository, a SetContentPurchaseUseCase and an
 * IsPlaybackSdkActiveUseCase resolved from the Koin scope, creating a new use case on each call.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.core.content.domain.useCases.SetContentPurchaseUseCase
import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.domain.usecase.IsPlaybackSdkActiveUseCase
import ar.com.valrorel.playback.content.domain.usecase.PurchaseContentUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PurchaseContentUseCaseFactory : Lambda<PurchaseContentUseCase>(2),
    Function2<Scope, ParametersHolder, PurchaseContentUseCase> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PurchaseContentUseCase {
        val contentRepository = scope.get<ContentRepository>()
        val setContentPurchase = scope.get<SetContentPurchaseUseCase>()
        // SetBookMarkUseCaseFactory resolves IsPlaybackSdkActiveUseCase as well. Whether both
        // receive the same instance depends on how that type is registered in the scope.
        val isPlaybackSdkActive = scope.get<IsPlaybackSdkActiveUseCase>()
        return PurchaseContentUseCase(
            contentRepository,
            setContentPurchase,
            isPlaybackSdkActive
        )
    }
}
