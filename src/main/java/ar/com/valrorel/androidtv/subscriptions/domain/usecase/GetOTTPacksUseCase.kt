/*
 * Invoking the use case hands back the repository's OTT packs Flow as is, adding no filtering,
 * mapping or error handling of its own.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksResponse
import ar.com.valrorel.androidtv.subscriptions.domain.repository.SubscriptionsRepository

import kotlinx.coroutines.flow.Flow

class GetOTTPacksUseCase(
    private val subscriptionsRepository: SubscriptionsRepository

) {
    operator fun invoke(
    ): Flow<PacksResponse> = subscriptionsRepository.getOTTPacks()
}
