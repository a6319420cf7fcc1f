/*
 * Invoking the use case hands back the repository's premium packs Flow as is, adding no filtering,
 * mapping or error handling of its own.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksResponse
import ar.com.valrorel.androidtv.subscriptions.domain.repository.SubscriptionsRepository

import kotlinx.coroutines.flow.Flow

class GetPremiumPacksUseCase (
    private val subscriptionsRepository: SubscriptionsRepository
) {
    operator fun invoke(
    ): Flow<PacksResponse> = subscriptionsRepository.getPremiumPacks()
}
