/*
 * Exposes the premium and OTT pack lists as single-value flows, each making one authenticated API
 * call on the IO dispatcher. Both read the JWT from shared preferences when collected, not when
 * the flow is created.
 */
package ar.com.valrorel.androidtv.subscriptions.data.repository

import ar.com.valrorel.androidtv.core.features.auth.repository.AuthAPI
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksResponse
import ar.com.valrorel.androidtv.subscriptions.domain.repository.SubscriptionsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Retrofit

class SubscriptionsRepositoryImp(retrofit: Retrofit,
								 private val sharedPreferencesRepository: SharedPreferencesRepository,
) : SubscriptionsRepository {

	/**
	 * The Retrofit proxy is built once at construction and shared by both flows.
	 */
	private var service: AuthAPI = retrofit.create(AuthAPI::class.java)

	/**
	 * Emits the API result as is; request errors reach the collector.
	 */
	override fun getPremiumPacks(): Flow<PacksResponse> =
		flow {
			emit(service.getPremiumPacks(sharedPreferencesRepository.getJwt()))
		}.flowOn(Dispatchers.IO)

	override fun getOTTPacks(): Flow<PacksResponse> =
		flow {
			// OTT packs use the V3 endpoint and, like the premium flow, emit once per collection.
			emit(service.getOTTPacksV3(sharedPreferencesRepository.getJwt()))
		}.flowOn(Dispatchers.IO)
}
