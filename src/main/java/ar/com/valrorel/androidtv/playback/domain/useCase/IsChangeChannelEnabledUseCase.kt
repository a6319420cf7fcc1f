/*
 * Allows a channel change whenever the repository reports enabled, checking again on each call.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.playback.domain.IDrmMutexRepository

class IsChangeChannelEnabledUseCase(private val iDrmMutexRepository: IDrmMutexRepository) {
    operator fun invoke() = iDrmMutexRepository.isEnabled()
}
