/*
 * Declares a Koin module that wires the playback content feature: the episodes view model, use
 * cases built around a ContentRepository, the repository implementation and a player module
 * repository. Each get() is resolved by type from the Koin graph when its owning definition is
 * created, so build order follows the dependency chain rather than the order of the declarations.
 */
package ar.com.valrorel.playback.content.di

import android.os.Bundle
import ar.com.valrorel.playback.content.data.ContentRepositoryImpl
import ar.com.valrorel.playback.content.data.local.PlayerModuleRepository
import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.domain.usecase.DeleteContentFromDBUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetAdjacentEpisodeUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetBingeModelUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetChannelContentUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetChannelsUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetContentModelUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetCookieUseCase
import ar.com.valrorel.playback.content.domain.usecase.GetSeasonsUseCase
import ar.com.valrorel.playback.content.domain.usecase.SetCookieUseCase
import ar.com.valrorel.playback.content.presentation.viewmodel.ContentEpisodesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val playbackContentModule = module {

    // The Bundle is not looked up in the graph, so callers must pass it as a definition parameter,
    // for example with parametersOf, when they request this view model.
    viewModel { (arguments: Bundle) ->
        ContentEpisodesViewModel(
            arguments = arguments,
            contentRepository = get(),
            getSeasonsUseCase = get(),
            purchaseContentUseCase = get(),
            sendContentMediator = get()
        )
    }

    // A factory builds a new use case on every request, so callers never share use case state.
    factory {
        GetContentModelUseCase(contentRepository = get())
    }
    factory {
        GetSeasonsUseCase(contentRepository = get())
    }
    factory {
        GetAdjacentEpisodeUseCase(contentRepository = get())
    }
    factory {
        GetBingeModelUseCase(
            contentRepository = get(),
            getBingeWatchingUseCase = get(),
            isPlaybackSdkActiveUseCase = get(),
            getImagesUseCase = get()
        )
    }
    factory {
        DeleteContentFromDBUseCase(contentRepository = get())
    }
    factory {
        GetChannelContentUseCase(contentRepository = get())
    }
        factory { GetChannelsUseCase(contentRepository = get()) }
    // bind also registers this factory under ContentRepository, the type the use cases request;
    // without it, their get() calls would find no definition.
    factory {
        ContentRepositoryImpl(
            service = get(),
            database = get(),
            getChannelsUseCase = get(),
            playerModuleRepository = get(),
            getContentUseCase = get(),
            isPlaybackSdkActiveUseCase = get(),
            getChannelContentUseCase = get()
        )
    } bind ContentRepository::class
    // single keeps one PlayerModuleRepository, so each ContentRepositoryImpl built here receives
    // the same instance.
    single { PlayerModuleRepository() }

    factory {
        SetCookieUseCase(contentRepository = get())
    }
    factory {
        GetCookieUseCase(contentRepository = get())
    }
}
