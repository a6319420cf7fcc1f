/*
 * Reports whether stripe super titles are enabled, according to the stored remote config.
 */
package ar.com.valrorel.androidtv.home.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsStripesSuperTitleEnabledUseCase(private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb) {

    suspend operator fun invoke(): Boolean {
        // A null config or a missing stripesSuperTitle entry yields false.
        return remoteConfigRepositoryDb.getRemoteConfig()?.stripesSuperTitle?.isEnable ?: false
    }
}
