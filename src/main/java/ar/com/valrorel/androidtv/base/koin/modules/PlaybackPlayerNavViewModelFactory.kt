/*
 * Assembles a PlayerNavViewModel for Koin from five scope dependencies: the play-content use case,
 * session management, the PRM repository, shared preferences and the analytics player-event use
 * case. The result is exposed only as ViewModel.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import androidx.lifecycle.ViewModel
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.prm.repository.PRMRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.playback.PlayerNavViewModel
import ar.com.valrorel.playback.player.domain.usecase.PlayContentUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.usecase.SendAnalyticsPlayerEventUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlaybackPlayerNavViewModelFactory : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Kotlin evaluates the five scope.get calls left to right, so they resolve in constructor
     * order, and any type missing from the scope makes the lookup fail before the view model is
     * built.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): ViewModel = PlayerNavViewModel(
        scope.get<PlayContentUseCase>(),
        scope.get<SessionManagement>(),
        scope.get<PRMRepository>(),
        scope.get<SharedPreferencesRepository>(),
        scope.get<SendAnalyticsPlayerEventUseCase>()
    )
}
