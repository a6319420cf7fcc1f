/*
 * Implements IsPlaybackSdkActiveUseCase by handing the question straight to
 * GetConfigRepository.getPlaybackSDK, adding no logic of its own.
 */
package ar.com.valrorel.androidtv.detail.domain.usecase

import ar.com.valrorel.playback.content.domain.usecase.IsPlaybackSdkActiveUseCase
import ar.com.valrorel.playback.player.domain.GetConfigRepository

class IsPlaybackSdkActiveImplUseCase(
    private val getConfigRepository: GetConfigRepository
): IsPlaybackSdkActiveUseCase {

    override suspend operator fun invoke(): Boolean {
        return getConfigRepository.getPlaybackSDK()
    }

}
