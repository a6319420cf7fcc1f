/*
 * Declares the Koin module that wires the player's use cases, the DRM mutex repository and the DRM
 * mutex into the dependency graph. Each get() is resolved by the type of the constructor parameter
 * it fills, at the moment a definition is requested. So dependencies may come from other loaded
 * modules, and a missing one fails only when something asks for it. Every entry is a factory that
 * builds a new object per request, except DrmMutex, which is a single shared by all requesters.
 */
package ar.com.valrorel.playback.player.di

import ar.com.valrorel.playback.player.data.DrmMutexRepositoryImpl
import ar.com.valrorel.playback.player.data.local.DrmMutex
import ar.com.valrorel.playback.player.domain.IDrmMutexRepository
import ar.com.valrorel.playback.player.domain.usecase.ChangeEpisodeUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetBingePostplayStateUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetContentInformationUseCase
import ar.com.valrorel.playback.player.domain.usecase.GetNextProgramContentLiveNowUseCase
import ar.com.valrorel.playback.player.domain.usecase.IsChangeChannelEnabledUseCase
import ar.com.valrorel.playback.player.domain.usecase.PlayContentUseCase
import ar.com.valrorel.playback.player.domain.usecase.SetContentToPlayUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.usecase.SendAnalyticsPlayerEventUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.usecase.SendAnalyticsPopupComponentUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.usecase.GetContentEventUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.usecase.RedshiftEventUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.youbora.usecase.YouboraFatalErrorUseCase
import ar.com.valrorel.playback.player.domain.usecase.swipeChannel.GetSwipeChannelUseCase
import ar.com.valrorel.playback.player.domain.usecase.swipeChannel.GetValidChannelUseCase
import ar.com.valrorel.playback.player.domain.usecase.swipeChannel.SwipeChannelUseCase
import org.koin.dsl.bind
import org.koin.dsl.module

val playbackPlayerModule = module {
    factory {
        GetContentInformationUseCase(getContentTypeUseCase = get())
    }
    factory { GetSwipeChannelUseCase() }
    factory { GetValidChannelUseCase(getChannelContentUseCase = get()) }
    factory {
        // Each time this is built, it pulls a fresh GetValidChannelUseCase and
        // GetSwipeChannelUseCase from the factories above.
        SwipeChannelUseCase(
            getValidChannelUseCase = get(),
            getSwipeChannelUseCase = get(),
            getImagesUseCase = get(),
            getCurrentContentUseCase = get()
        )
    }
    factory {
        SetContentToPlayUseCase(
            setCurrentContentUseCase = get(),
            getContentModelUseCase = get(),
            getChannelContentUseCase = get(),
            getSeasonsUseCase = get(),
            getConfigRepository = get(),
            getChannelsUseCase = get(),
            getCurrentContentUseCase = get(),
            contentRepository = get(),
        ).apply {
            // The channel list that zapping steps through, fetched whenever a player's use cases
            // are built (the activity's PlayerNavViewModel builds them at start).
            loadChannels()
        }
    }
    factory {
        // SetContentToPlayUseCase is a factory with loadChannels in its apply block, so each
        // resolution of PlayContentUseCase builds a new one and starts another channel load.
        PlayContentUseCase(
            setContentToPlayUseCase = get(),
            getContentToPlayUseCase = get(),
            getParentalControlUseCase = get(),
            purchaseContentUseCase = get(),
            getContentSourceUseCase = get(),
            setCurrentContentUseCase = get(),
            checkPacksUpdateUseCase = get(),
            redshiftMediator = get(),
            redshiftEventUseCase = get()
        )
    }
    factory { ChangeEpisodeUseCase(iEpisodeAndSeasonRepository = get()) }
    factory { YouboraFatalErrorUseCase(get()) }
    factory { GetBingePostplayStateUseCase(get()) }
    factory { GetContentEventUseCase() }
    // Positional get() calls are matched by each parameter's type rather than its position, so no
    // names are needed here.
    factory { RedshiftEventUseCase(get(), get()) }
    factory { SendAnalyticsPlayerEventUseCase(get(), get()) }
    factory { SendAnalyticsPopupComponentUseCase(get()) }

    factory { IsChangeChannelEnabledUseCase(get()) }
    // bind also registers this definition under IDrmMutexRepository, so callers asking for the
    // interface receive a new DrmMutexRepositoryImpl each time.
    factory { DrmMutexRepositoryImpl(get()) } bind IDrmMutexRepository::class
    // single keeps one DrmMutex for the Koin context. As a factory, each requester would get its
    // own instance instead of this one shared object.
    single { DrmMutex() }

    factory { GetNextProgramContentLiveNowUseCase(get()) }
}
