/*
 * Builds a ClearCacheUseCase by resolving its two repository dependencies from the given Koin
 * scope. Because the class is itself a (Scope, ParametersHolder) function, an instance can serve
 * as a Koin definition.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.base.view.clearCache.ClearCacheUseCase
import ar.com.valrorel.core.content.domain.repository.IExtraBufferRepository
import ar.com.valrorel.core.content.domain.repository.ILowLatencyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ClearCacheUseCaseFactory : (Scope, ParametersHolder) -> ClearCacheUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ClearCacheUseCase {
        val extraBufferRepository: IExtraBufferRepository = scope.get()
        val lowLatencyRepository: ILowLatencyRepository = scope.get()
        return ClearCacheUseCase(extraBufferRepository, lowLatencyRepository)
    }
}
