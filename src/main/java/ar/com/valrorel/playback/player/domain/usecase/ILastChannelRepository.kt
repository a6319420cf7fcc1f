/*
 * Contract to read the stored last channel id as a Flow and save a new one.
 */
package ar.com.valrorel.playback.player.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ILastChannelRepository {
    fun getLastChannel(): Flow<String>
    fun saveLastChannel(channelId: String)
}
