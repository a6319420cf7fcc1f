/*
 * Declares Flow sources of PacksResponse, one for OTT packs and one for premium packs.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.repository

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksResponse

import kotlinx.coroutines.flow.Flow

interface SubscriptionsRepository {
    fun getOTTPacks(): Flow<PacksResponse>
    fun getPremiumPacks(): Flow<PacksResponse>
}
