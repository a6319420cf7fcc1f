/*
 * Clears the extra-buffer repository's cache and then the low-latency repository's cache in one
 * call; if the first call throws, the second never runs.
 */
package ar.com.valrorel.androidtv.base.view.clearCache

import ar.com.valrorel.core.content.domain.repository.IExtraBufferRepository
import ar.com.valrorel.core.content.domain.repository.ILowLatencyRepository

class ClearCacheUseCase(
    private val iExtraBufferRepository: IExtraBufferRepository,
    private val iLowLatencyRepository: ILowLatencyRepository,
) {

    operator fun invoke(){
        iExtraBufferRepository.clearCache()
        iLowLatencyRepository.clearCache()
    }
}
