/*
 * Creates a GetSuperTitleStripesAttributesUseCase from the remote config repository and an
 * IsStripesSuperTitleEnabledUseCase, both resolved from the Koin scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.home.domain.usecase.GetSuperTitleStripesAttributesUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsStripesSuperTitleEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetSuperTitleStripesAttributesUseCaseFactory
    : (Scope, ParametersHolder) -> GetSuperTitleStripesAttributesUseCase {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetSuperTitleStripesAttributesUseCase {
        // If the scope builds IsStripesSuperTitleEnabledUseCase with
        // IsStripesSuperTitleEnabledUseCaseFactory, that nested get also needs
        // RemoteConfigRepositoryDb, so this factory depends on that repository twice.
        return GetSuperTitleStripesAttributesUseCase(
            scope.get<RemoteConfigRepositoryDb>(),
            scope.get<IsStripesSuperTitleEnabledUseCase>()
        )
    }
}
