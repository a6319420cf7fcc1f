/*
 * Assembles a GetEmissionsUseCaseLegacy from a ContentRepository and the ConnectivityManager from
 * base.utils, not Android's system service, both looked up in the Koin scope each time the factory
 * runs.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.playback.domain.useCase.GetEmissionsUseCaseLegacy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetEmissionsUseCaseLegacyFactory : (Scope, ParametersHolder) -> GetEmissionsUseCaseLegacy {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetEmissionsUseCaseLegacy {
        // The arguments are positional: the content repository first, then the connectivity
        // manager.
        return GetEmissionsUseCaseLegacy(
            scope.get<ContentRepository>(),
            scope.get<ConnectivityManager>()
        )
    }
}
