/*
 * Builds a ConfigCorePlaybackAccountDataUseCase for Koin by resolving its eight collaborators from
 * the given scope and passing them to its constructor. Because the class implements the (Scope,
 * ParametersHolder) function type, an instance can stand in for a Koin definition lambda.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.analytics.domain.usecase.SetAccountDataUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.GetDeviceTypeUseCase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.playback.domain.useCase.ConfigCorePlaybackAccountDataUseCase
import ar.com.valrorel.audiosubs.domain.usecase.AudioSubtitlePullConfigUseCase
import ar.com.valrorel.audiosubs.domain.usecase.GetNeedToUpdateCacheUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetAccountParametersUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetAudioSubsSdkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigCorePlaybackAccountDataUseCaseFactory
    : (Scope, ParametersHolder) -> ConfigCorePlaybackAccountDataUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigCorePlaybackAccountDataUseCase {
        // Arguments are positional and resolved left to right, so their order must match the
        // constructor. If any of these types has no definition in the scope, Koin's get throws and
        // no use case is created.
        return ConfigCorePlaybackAccountDataUseCase(
            scope.get<SetAccountParametersUseCase>(),
            scope.get<AudioSubtitlePullConfigUseCase>(),
            scope.get<GetNeedToUpdateCacheUseCase>(),
            scope.get<SharedPreferencesRepository>(),
            scope.get<SetAccountDataUseCase>(),
            scope.get<GetDeviceTypeUseCase>(),
            scope.get<SetAudioSubsSdkUseCase>(),
            scope.get<RemoteConfigRepositoryDb>()
        )
    }
}
