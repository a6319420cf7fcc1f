/*
 * Registers the audio and subtitle library with Koin. A single AudioSubtitleRepository is stored
 * in the private SharedPreferences file "core_audiosubs" and takes its CoreApi from the graph. It
 * is exposed under all three repository interfaces. Each use case is a factory, so every injection
 * gets a new instance whose constructor arguments are resolved from these bindings.
 */
package ar.com.valrorel.audiosubs.di

import android.content.Context
import ar.com.valrorel.audiosubs.data.AudioSubtitleRepository
import ar.com.valrorel.audiosubs.domain.IAudioSubtitleClassificationRepository
import ar.com.valrorel.audiosubs.domain.IAudioSubtitleConfigRepository
import ar.com.valrorel.audiosubs.domain.IAudioSubtitleVideoAccountRepository
import ar.com.valrorel.audiosubs.domain.usecase.AudioSubtitlePullConfigUseCase
import ar.com.valrorel.audiosubs.domain.usecase.GetAccountAudioUseCase
import ar.com.valrorel.audiosubs.domain.usecase.GetAccountSubtitleUseCase
import ar.com.valrorel.audiosubs.domain.usecase.GetAudioOptionsUseCase
import ar.com.valrorel.audiosubs.domain.usecase.GetNeedToUpdateCacheUseCase
import ar.com.valrorel.audiosubs.domain.usecase.GetSelectedAudioSubtitleUseCase
import ar.com.valrorel.audiosubs.domain.usecase.GetSubtitleFormatUseCase
import ar.com.valrorel.audiosubs.domain.usecase.GetSubtitleOptionsUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetAccountParametersUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetAudioSubsSdkUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetAudioTrackUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetNeedToUpdateCacheUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetSubtitleFormatColorUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetSubtitleFormatSizeUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetSubtitleFormatUseCase
import ar.com.valrorel.audiosubs.domain.usecase.SetSubtitleTrackUseCase
import com.russhwolf.settings.SharedPreferencesSettings
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.binds
import org.koin.dsl.module

/** The audio and subtitle library: its settings, and the web API client of the content library. */
val audioSubsModule = module {
    // Only one instance may exist, because accountId and the selected classification live in
    // memory. With a second instance, a selectClassification or setAccountParameters call on one
    // would not change the keys the other reads.
    single {
        AudioSubtitleRepository(
            SharedPreferencesSettings(androidContext().getSharedPreferences("core_audiosubs", Context.MODE_PRIVATE)),
            get(),
        )
    } binds arrayOf(
        IAudioSubtitleConfigRepository::class,
        IAudioSubtitleClassificationRepository::class,
        IAudioSubtitleVideoAccountRepository::class,
    )
    // Each use case below depends only on the repository interfaces bound above. They all reach
    // the same repository, so its selected classification is shared between them.
    factoryOf(::AudioSubtitlePullConfigUseCase)
    factoryOf(::GetNeedToUpdateCacheUseCase)
    factoryOf(::SetNeedToUpdateCacheUseCase)
    factoryOf(::GetAccountAudioUseCase)
    factoryOf(::GetAccountSubtitleUseCase)
    factoryOf(::GetAudioOptionsUseCase)
    factoryOf(::GetSubtitleOptionsUseCase)
    factoryOf(::GetSelectedAudioSubtitleUseCase)
    factoryOf(::SetAudioTrackUseCase)
    factoryOf(::SetSubtitleTrackUseCase)
    factoryOf(::GetSubtitleFormatUseCase)
    factoryOf(::SetSubtitleFormatUseCase)
    factoryOf(::SetSubtitleFormatColorUseCase)
    factoryOf(::SetSubtitleFormatSizeUseCase)
    factoryOf(::SetAccountParametersUseCase)
    factoryOf(::SetAudioSubsSdkUseCase)
}
