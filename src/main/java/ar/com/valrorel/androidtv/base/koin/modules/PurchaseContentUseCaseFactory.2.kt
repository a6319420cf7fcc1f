package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.playback.domain.useCase.PurchaseContentUseCase
import ar.com.valrorel.playback.content.domain.usecase.PurchaseContentUseCase as RemotePurchaseContentUseCase
import ar.com.valrorel.playback.player.domain.usecase.CheckPacksUpdateUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.usecase.RedshiftEventUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two classes are named PurchaseContentUseCase. The import alias keeps the remote playback one
 * apart from the one built here.
 */
internal class PurchaseContentUseCaseFactory : Function2<Scope, ParametersHolder, PurchaseContentUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PurchaseContentUseCase {
        val reuc = scope.get<RedshiftEventUseCase>()
        val cpuuc = scope.get<CheckPacksUpdateUseCase>()
        val pcuc = scope.get<RemotePurchaseContentUseCase>()
        val db = scope.get<RemoteConfigRepositoryDb>()
        // Arguments are positional, so their order must match the constructor's.
        return PurchaseContentUseCase(reuc, cpuuc, pcuc, db)
    }
}
