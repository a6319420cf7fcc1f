/*
 * Koin wiring for episode loading, where the use case resolves its repository through the
 * interface binding below. Both are factories, so each injection gets a fresh instance.
 */
package ar.com.valrorel.playback.episodes.episodes.di

import ar.com.valrorel.playback.episodes.episodes.data.EpisodeAndSeasonRepositoryImpl
import ar.com.valrorel.playback.episodes.episodes.domain.IEpisodeAndSeasonRepository
import ar.com.valrorel.playback.episodes.episodes.domain.usecase.GetEpisodesUseCase
import org.koin.dsl.bind
import org.koin.dsl.module

val playbackEpisodesModule = module {
    factory {
        GetEpisodesUseCase(
            iEpisodeAndSeasonRepository = get(),
            getImagesUseCase = get()
        )
    }
    
    // Dependencies in order: ContentRepository, ContentService, IsPlaybackSdkActiveUseCase,
    // GetSeasonUseCase, GetDetailSeriesUseCase
    factory {
        // Each get() is resolved by the type of its constructor parameter, so any change to the
        // constructor must keep this call matching it; bind exposes the instance under
        // IEpisodeAndSeasonRepository.
        EpisodeAndSeasonRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }.bind(IEpisodeAndSeasonRepository::class)
}
