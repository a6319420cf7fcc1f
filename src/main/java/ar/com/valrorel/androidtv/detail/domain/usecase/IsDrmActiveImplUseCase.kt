/*
 * Answers IsDrmActiveUseCase from the locally stored remote configuration, reporting whether its
 * DRM section is switched on.
 */
package ar.com.valrorel.androidtv.detail.domain.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.playback.content.domain.usecase.IsDrmActiveUseCase

class IsDrmActiveImplUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
): IsDrmActiveUseCase {

    override suspend operator fun invoke(): Boolean {
        // A missing config, a missing drmConfig or a null enable all give false, so only an
        // explicit true turns DRM on.
        return remoteConfigRepositoryDb.getRemoteConfig()?.drmConfig?.enable==true
    }
}
