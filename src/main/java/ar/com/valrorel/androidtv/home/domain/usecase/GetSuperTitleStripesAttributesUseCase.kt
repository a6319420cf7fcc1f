/*
 * Returns the stored remote config's stripe attributes, but only while the stripes super-title
 * flag use case reports enabled.
 */
package ar.com.valrorel.androidtv.home.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig

class GetSuperTitleStripesAttributesUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val isStripesSuperTitleEnabledUseCase: IsStripesSuperTitleEnabledUseCase,
) {
    suspend operator fun invoke(): List<RemoteConfig.StripeAttributes?> {
        if (!isStripesSuperTitleEnabledUseCase()) {
            return emptyList()
        }
        // A missing config or null attribute list yields an empty list, so the list itself is
        // never null, though its entries may be.
        return remoteConfigRepositoryDb.getRemoteConfig()?.stripesAttributes
            ?: emptyList()
    }
}
