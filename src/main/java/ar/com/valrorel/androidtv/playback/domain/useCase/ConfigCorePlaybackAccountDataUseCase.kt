/*
 * Pushes the stored account session into the playback-related SDKs each time it is invoked. First
 * it enables or disables the audio/subtitle SDK from remote config. Then it sets account
 * parameters, starts a background audio/subtitle config refresh when the cache reports it is
 * needed, and finally sets analytics account data. The refresh is launched rather than awaited, so
 * invoke can return, and the analytics step can run, before that pull completes.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.analytics.domain.usecase.SetAccountDataUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.GetDeviceTypeUseCase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.audiosubs.domain.usecase.AudioSubtitlePullConfigUseCase
import ar.com.valrorel.audiosubs.domain.usecase.GetNeedToUpdateCacheUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetAccountParametersUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetAudioSubsSdkUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class ConfigCorePlaybackAccountDataUseCase(
    private val setAccountParametersUseCase: SetAccountParametersUseCase,
    val audioSubtitlePullConfigUseCase: AudioSubtitlePullConfigUseCase,
    val getNeedToUpdateCacheUseCase: GetNeedToUpdateCacheUseCase,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val setAccountDataUseCase: SetAccountDataUseCase,
    private val getDeviceTypeUseCase: GetDeviceTypeUseCase,
    private val setAudioSubsSdkUseCase: SetAudioSubsSdkUseCase,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
) {

    suspend operator fun invoke() {
        // A missing remote config or missing playbackSdk section counts as disabled.
        setAudioSubsSdkUseCase(
            remoteConfigRepositoryDb.getRemoteConfig()?.playbackSdk?.enable ?: false,
        )
        setAccountParametersUseCase(
            sharedPreferencesRepository.accountId.toString(),
            sharedPreferencesRepository.customerId,
            "tv",
            sharedPreferencesRepository.jwt,
        )
        // This uses a fresh scope tied to no caller, so the refresh is not cancelled along with
        // whoever invoked this use case.
        CoroutineScope(Dispatchers.IO).launch {
            // Only the first emitted value is used; an empty flow skips the refresh. When the
            // first fold branch receives true, the config is pulled once, and the second branch
            // does nothing.
            getNeedToUpdateCacheUseCase().subscribeAndroid().firstOrNull()?.suspendFold({ need ->
                if (need) {
                    audioSubtitlePullConfigUseCase().subscribeAndroid().firstOrNull()
                }
            }, {})
        }
        setAccountDataUseCase(
            sharedPreferencesRepository.deviceId,
            getDeviceTypeUseCase().toString(),
            sharedPreferencesRepository.jwt,
        )
    }
}
