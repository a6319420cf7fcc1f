/*
 * Answers two feature-flag questions for login: new account activation comes straight from the
 * stored remote config, and the login SDK check is delegated to IsFfLoginSdkEnabledUseCase.
 */
package ar.com.valrorel.androidtv.login.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class ValidationsOttUseCase(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val isFfLoginSdkEnabledUseCase: IsFfLoginSdkEnabledUseCase) {

    suspend fun isNewAccountActivationEnabled() : Boolean {
        return remoteConfigRepositoryDb.getRemoteConfig()?.accountNewActivation?.isEnable == true
    }

    suspend fun isFfLoginSdkEnabled(): Boolean {
        return isFfLoginSdkEnabledUseCase.invoke()
    }

}
