/*
 * Forwards a program list and its position unchanged to the repository's local cache, keeping no
 * state and adding no checks of its own.
 */
package ar.com.valrorel.androidtv.channels.domain.useCases

import ar.com.valrorel.androidtv.channels.domain.models.ContentModelEpgLite
import ar.com.valrorel.androidtv.channels.domain.repository.IChannelsRepository

class AddProgramListToLocalCacheUseCase(private val iChannelsRepository: IChannelsRepository) {
    operator fun invoke(programList: List<ContentModelEpgLite>, position: Int){
        iChannelsRepository.addProgramListToLocalCache(programList, position)
    }
}
