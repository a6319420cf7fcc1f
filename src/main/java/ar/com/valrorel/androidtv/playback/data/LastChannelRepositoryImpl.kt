/*
 * Stores and reads the last watched channel for each account, using the account id from shared
 * preferences as the key into ConfigAccountRepository.
 */
package ar.com.valrorel.androidtv.playback.data

import ar.com.valrorel.androidtv.core.db.repository.ConfigAccountRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.playback.player.domain.usecase.ILastChannelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LastChannelRepositoryImpl(
    private val configAccountRepository: ConfigAccountRepository,
    private val sharedPreferencesRepository: SharedPreferencesRepository
):
    ILastChannelRepository {
    companion object {
        const val DEFAULT_CHANNEL = "706"
    }
    override fun saveLastChannel(channelId: String) {
        // Runs on a new IO scope without waiting: the caller returns at once, and the write is not
        // tied to any lifecycle or awaited.
        CoroutineScope(Dispatchers.IO).launch {
            val accountId = sharedPreferencesRepository.getAccountId()
            configAccountRepository.changeLastChannel(channelId, accountId)
        }
    }

    /**
     * Cold flow that queries again on every collection and emits exactly one value,
     * DEFAULT_CHANNEL when the account has no stored channel.
     */
    override fun getLastChannel(): Flow<String> = flow {
        val accountId = sharedPreferencesRepository.getAccountId()
        val lastChannel = configAccountRepository.getLastChannelOf(accountId)

        emit(lastChannel ?:DEFAULT_CHANNEL)

    }
}
