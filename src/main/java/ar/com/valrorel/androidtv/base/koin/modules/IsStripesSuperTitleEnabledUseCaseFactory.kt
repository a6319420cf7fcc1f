/*
 * Creates an IsStripesSuperTitleEnabledUseCase over the RemoteConfigRepositoryDb found in the Koin
 * scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.home.domain.usecase.IsStripesSuperTitleEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IsStripesSuperTitleEnabledUseCaseFactory
    : (Scope, ParametersHolder) -> IsStripesSuperTitleEnabledUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsStripesSuperTitleEnabledUseCase {
        // Fails with Koin's resolution error if the scope has no RemoteConfigRepositoryDb
        // definition.
        return IsStripesSuperTitleEnabledUseCase(scope.get<RemoteConfigRepositoryDb>())
    }
}
