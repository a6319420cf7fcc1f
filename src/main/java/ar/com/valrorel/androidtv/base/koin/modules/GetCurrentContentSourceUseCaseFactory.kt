/*
 * Builds a GetCurrentContentSourceUseCase by resolving its thirteen collaborators from a Koin
 * scope and passing them straight to its constructor. Because the class is a Function2 over Scope
 * and ParametersHolder, it has the shape of a Koin definition lambda and can be handed to Koin as
 * one. The ParametersHolder is never read, so any parameters supplied at injection time have no
 * effect on the instance built.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.youbora.domain.usecase.OldYouboraTracker
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.prm.repository.PRMRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.playback.domain.useCase.GetCurrentContentSourceUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.GetPlayerErrorCodeUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SendAnalyticsFatalErrorUseCase
import ar.com.valrorel.core.content.domain.useCases.SetCurrentContentDrm
import ar.com.valrorel.prm.domain.PrmTokenCacheRepository
import ar.com.valrorel.prm.domain.useCase.GetCurrentContentUseCase
import ar.com.valrorel.prm.domain.useCase.concurrency.ConcurrencyCheckStartUseCase
import ar.com.valrorel.prm.domain.useCase.concurrency.ConcurrencyCheckStopUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetCurrentContentSourceUseCaseFactory : Function2<Scope, ParametersHolder, GetCurrentContentSourceUseCase> {
    /**
     * Every call constructs a new use case. Whether Koin reuses the result is decided by how this
     * factory is registered, not by this method.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetCurrentContentSourceUseCase {
        // All dependencies are resolved by type before construction starts. If any one of them has
        // no definition in the scope, Koin throws at that get call and no use case is created.
        val sessionManagement = scope.get<SessionManagement>()
        val sharedprefs = scope.get<SharedPreferencesRepository>()
        val prm = scope.get<PRMRepository>()
        val oldYouboraTracker = scope.get<OldYouboraTracker>()
        val connectivity = scope.get<ConnectivityManager>()
        val db = scope.get<RemoteConfigRepositoryDb>()
        val getCurrentContentUseCase = scope.get<GetCurrentContentUseCase>()
        val sendAnalyticsFatalErrorUseCase = scope.get<SendAnalyticsFatalErrorUseCase>()
        val concurrencyCheckStopUseCase = scope.get<ConcurrencyCheckStopUseCase>()
        val concurrencyCheckStartUseCase = scope.get<ConcurrencyCheckStartUseCase>()
        val prmTokenCacheRepository = scope.get<PrmTokenCacheRepository>()
        val getPlayerErrorCodeUseCase = scope.get<GetPlayerErrorCodeUseCase>()
        val drm = scope.get<SetCurrentContentDrm>()
        // Arguments are passed by position, so their order here has to match the constructor's
        // parameter list exactly.
        return GetCurrentContentSourceUseCase(sessionManagement, sharedprefs, prm, oldYouboraTracker, connectivity, db, getCurrentContentUseCase, sendAnalyticsFatalErrorUseCase, concurrencyCheckStopUseCase, concurrencyCheckStartUseCase, prmTokenCacheRepository, getPlayerErrorCodeUseCase, drm)
    }
}
