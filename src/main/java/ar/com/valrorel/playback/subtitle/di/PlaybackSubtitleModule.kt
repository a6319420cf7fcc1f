/*
 * Registers with Koin the audio and subtitle cast view model, the use cases it needs and one
 * repository over a single VideoTypeAndCategory instance. Use cases are factories, so each
 * injection builds a new one, while the repository and VideoTypeAndCategory are singles shared by
 * every use case. Many constructor arguments, such as setAudioTrackUseCase, have no definition in
 * this module. Koin resolves them at creation time, so a missing provider fails only when that
 * instance is first built.
 */
package ar.com.valrorel.playback.subtitle.di

import ar.com.valrorel.playback.subtitle.data.IVideoTypeAndCategoryRepositoryImpl
import ar.com.valrorel.playback.subtitle.data.local.VideoTypeAndCategory
import ar.com.valrorel.playback.subtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.playback.subtitle.domain.usecase.GetAudioOptionsSelectedUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.GetAudioSubtitleSelectUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.GetSubtitleFormatLastSelectedAccountUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.GetSubtitleFormatUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.GetSubtitleOptionsSelectedUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.SetAudioLanguageUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.SetSubtitleLanguageUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.SetVideoCategoryUseCase
import ar.com.valrorel.playback.subtitle.domain.usecase.SetVideoTypeUseCase
import ar.com.valrorel.playback.subtitle.presentation.AudioSubtitleCastViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val playbackSubtitleModule =
    module {
        // The viewModel scope ties the instance to its owner's ViewModelStore, so it survives
        // configuration changes and its use cases are resolved once per owner.
        viewModel {
            AudioSubtitleCastViewModel(
                setAudioLanguageUseCase = get(),
                setSubtitleLanguageUseCase = get(),
                getAudioOptionsSelectedUseCase = get(),
                getSubtitleOptionsSelectedUseCase = get(),
                castAudioSubMediator = get(),
                getChannelIsPatchedUseCase = get(),
            )
        }
        // Every get() of this use case builds a new object, so it cannot hold state between calls
        // except through the repository single below.
        factory {
            GetSubtitleFormatLastSelectedAccountUseCase(
                userIdRepository = get(),
                getAccountSubtitleUseCase = get(),
                getAccountAudioUseCase = get(),
                iVideoTypeAndCategoryRepository = get(),
            )
        }
        factory {
            SetVideoTypeUseCase(
                iVideoTypeAndCategoryRepository = get(),
            )
        }
        factory {
            SetVideoCategoryUseCase(
                iVideoTypeAndCategoryRepository = get(),
            )
        }
        factory {
            SetAudioLanguageUseCase(
                setAudioTrackUseCase = get(),
                iVideoTypeAndCategoryRepository = get(),
            )
        }
        factory {
            SetSubtitleLanguageUseCase(
                setSubtitleTrackUseCase = get(),
                iVideoTypeAndCategoryRepository = get(),
            )
        }
        factory {
            GetAudioSubtitleSelectUseCase(
                getSelectedAudioSubtitleUseCase = get(),
                iVideoTypeAndCategoryRepository = get(),
            )
        }
        // Wraps the audiosubs GetSubtitleFormatUseCase of the same name
        factory {
            // get() matches by the parameter's declared type, not its name, so the inner argument
            // resolves to whatever definition provides that type.
            GetSubtitleFormatUseCase(
                getSubtitleFormatUseCase = get(),
                iVideoTypeAndCategoryRepository = get(),
            )
        }
        factory {
            GetAudioOptionsSelectedUseCase(
                getAudioOptionsUseCase = get(),
                iVideoTypeAndCategoryRepository = get(),
            )
        }
        factory {
            GetSubtitleOptionsSelectedUseCase(
                getSubtitleOptionsUseCase = get(),
                iVideoTypeAndCategoryRepository = get(),
            )
        }
        // Registered only under the interface type, so a request for
        // IVideoTypeAndCategoryRepositoryImpl itself would not match this definition.
        single<IVideoTypeAndCategoryRepository> {
            IVideoTypeAndCategoryRepositoryImpl(
                videoTypeAndCategory = get(),
            )
        }
        // As a single, the repository and every use case share this one instance for the life of
        // the Koin context.
        single {
            VideoTypeAndCategory()
        }
    }
