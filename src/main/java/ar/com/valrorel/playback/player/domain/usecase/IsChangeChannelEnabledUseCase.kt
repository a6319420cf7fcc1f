/*
 * Thin wrapper over IDrmMutexRepository: invoke reports whether it is enabled, and the other two
 * methods release or acquire the DRM mutex by delegating.
 */
package ar.com.valrorel.playback.player.domain.usecase

import ar.com.valrorel.playback.player.domain.IDrmMutexRepository

class IsChangeChannelEnabledUseCase(private val iDrmMutexRepository: IDrmMutexRepository) {
    operator fun invoke() = iDrmMutexRepository.isEnabled()
    fun releaseDrmMutex() = iDrmMutexRepository.releaseDrm()
    fun acquireDrmMutex() = iDrmMutexRepository.acquireDrm()
}
