/*
 * Hands the list of channel ids to ignore to the repository and returns the resulting channel flow
 * unchanged, keeping no state of its own.
 */
package ar.com.valrorel.androidtv.channels.domain.useCases

import ar.com.valrorel.androidtv.channels.domain.models.ChannelsParentModel
import ar.com.valrorel.androidtv.channels.domain.repository.IChannelsRepository

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

class GetChannelsUseCase(private val iChannelsRepository: IChannelsRepository) {
    operator fun invoke(ignoreChannelsId: ArrayList<Int>): Flow<ChannelsParentModel> {
        return iChannelsRepository.getChannels(ignoreChannelsId)
    }
}
