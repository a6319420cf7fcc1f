/*
 * Builds an IsDrmActiveImplUseCase on top of the RemoteConfigRepositoryDb resolved from the Koin
 * scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.detail.domain.usecase.IsDrmActiveImplUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [IsDrmActiveImplUseCase]
 */
class IsDrmActiveUseCaseFactory : Lambda<IsDrmActiveImplUseCase>(2), Function2<Scope, ParametersHolder, IsDrmActiveImplUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IsDrmActiveImplUseCase {
        // The lookup uses the concrete RemoteConfigRepositoryDb type, so a binding registered only
        // under some other type would not match here.
        val db = scope.get<RemoteConfigRepositoryDb>()
        return IsDrmActiveImplUseCase(db)
    }
}
