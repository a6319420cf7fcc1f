/*
 * Reads the locally stored remote configuration and reports whether its playbackSdk flag is on.
 */
package ar.com.valrorel.androidtv.detail.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsPlaybackSdkUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {

    suspend operator fun invoke(): Boolean {
        // Any null along the chain counts as false.
        return remoteConfigRepositoryDb.getRemoteConfig()?.playbackSdk?.enable==true
    }
}
