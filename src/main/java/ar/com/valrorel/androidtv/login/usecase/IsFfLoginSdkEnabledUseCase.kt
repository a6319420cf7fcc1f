/*
 * Reads the login SDK flag from the stored remote config and treats a missing config, section or
 * flag as disabled.
 */
package ar.com.valrorel.androidtv.login.usecase

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

class IsFfLoginSdkEnabledUseCase (private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb){

     suspend operator fun invoke() : Boolean = remoteConfigRepositoryDb.getRemoteConfig()?.loginSdk?.isEnable ?: false

}
