/*
 * Builds the playback-layer GetContentUseCase for Koin by wrapping the core GetContentUseCase
 * together with the content repository, the connectivity manager and the remote config database
 * repository.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.core.content.domain.useCases.GetContentUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both use cases share the simple name GetContentUseCase, and the import binds it to the core one,
 * so the playback type is written fully qualified here.
 */
class RepositoryGetContentUseCaseFactory : Lambda<ar.com.valrorel.androidtv.playback.domain.useCase.GetContentUseCase>(2),
    Function2<Scope, ParametersHolder, ar.com.valrorel.androidtv.playback.domain.useCase.GetContentUseCase> {
    /**
     * The first lookup uses the imported name and so resolves the core use case, which becomes the
     * inner dependency of the playback one.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): ar.com.valrorel.androidtv.playback.domain.useCase.GetContentUseCase =
        ar.com.valrorel.androidtv.playback.domain.useCase.GetContentUseCase(
            scope.get<GetContentUseCase>(),
            scope.get<ContentRepository>(),
            scope.get<ConnectivityManager>(),
            scope.get<RemoteConfigRepositoryDb>()
        )
}
