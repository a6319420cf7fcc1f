/*
 * Fills the packs config cache from one of two sources, the remote API or the local config, and
 * emits the value it stored. Both flows run on the IO dispatcher, delete the cached entry before
 * inserting the new one, and emit only after the write. Because the fetch comes first, a failed
 * request leaves the old cache untouched.
 */
package ar.com.valrorel.androidtv.subscriptions.data.repository

import ar.com.valrorel.androidtv.base.utils.Constants
import ar.com.valrorel.androidtv.subscriptions.data.local.PacksLocalConfig
import ar.com.valrorel.androidtv.subscriptions.data.remote.service.PacksConfigService
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig
import ar.com.valrorel.androidtv.subscriptions.domain.repository.PacksRemoteConfigRepository

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PacksRemoteConfigRepositoryImp(
	private val service: PacksConfigService,
	private val packsRemoteConfigRepositoryDb: PacksRemoteConfigRepositoryDb,
	private val packsLocalConfig: PacksLocalConfig
): PacksRemoteConfigRepository {


	/**
	 * This is a cold flow: nothing is fetched until it is collected, and each collection makes a
	 * new request and rewrites the cache.
	 */
	override fun getPacksRemoteConfig(): Flow<PacksRemoteConfig> =
		flow {
			val response = service.getPacksRemoteConfig()
			// cached config expires two hours from now
			response.expiration = Date().time + Constants.REMOTE_CONFIG_EXPIRATION_TIME_IN_MILLIS
			// Delete runs before insert so the fresh response replaces the previous entry; if
			// insert throws, the old entry is already gone and the error reaches the collector.
			packsRemoteConfigRepositoryDb.delete()
			packsRemoteConfigRepositoryDb.insert(response)
			emit(response)
		}.flowOn(Dispatchers.IO)

	override fun updatePacksConfigWithLocalJSON(): Flow<PacksRemoteConfig> =
		flow {
			// Unlike the remote path, no expiration is set here, so the stored value keeps
			// whatever expiration the local config already has.
			val response = packsLocalConfig.getPacksLocalConfig()
			packsRemoteConfigRepositoryDb.delete()
			packsRemoteConfigRepositoryDb.insert(response)
			emit(response)
		}.flowOn(Dispatchers.IO)

}
