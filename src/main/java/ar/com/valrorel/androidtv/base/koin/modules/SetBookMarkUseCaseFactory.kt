/*
 * Builds a SetBookMarkUseCase from the PushBookmarkUseCase and the IsPlaybackSdkActiveUseCase
 * found in the Koin scope, creating a new use case per call.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.domain.useCases.PushBookmarkUseCase
import ar.com.valrorel.playback.bookmark.domain.useCases.SetBookMarkUseCase
import ar.com.valrorel.playback.content.domain.usecase.IsPlaybackSdkActiveUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [SetBookMarkUseCase]
 */
class SetBookMarkUseCaseFactory : Lambda<SetBookMarkUseCase>(2), Function2<Scope, ParametersHolder, SetBookMarkUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetBookMarkUseCase {
        val pushBookmarkUseCase = scope.get<PushBookmarkUseCase>()
        val isPlaybackSdkActive = scope.get<IsPlaybackSdkActiveUseCase>()

        // The two arguments are positional: the push use case comes first and the SDK check
        // second, matching the constructor's order.
        return SetBookMarkUseCase(pushBookmarkUseCase, isPlaybackSdkActive)
    }
}
