/*
 * Registers the app's use cases, mediators and a few repositories and caches with Koin, so other
 * classes can receive them by type. Each `factory` or `factoryOf` entry builds a new object on
 * every lookup. Each `single` or `singleOf` entry builds one object the first time it is requested
 * and hands that same object to every later lookup. Every `get()` inside a constructor call asks
 * the container for the type expected at that parameter position, so these objects are wired into
 * one another at resolution time. Lookups happen lazily, so the order of entries here does not
 * limit which types can depend on which, and a type may rely on one registered in another module.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.adult.GetAdultStripesUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.GetLogsConfigUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.UpdateAnalyticsUserAndPageIdUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.UpdateLogConfigUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.GetFirebasePlayerAnalyticUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingeAutoplayUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingePlayUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingeSeeCreditsUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingeShowUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogPostPlayMoreInfoUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogPostPlaySeeCreditsUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogPostPlayShowUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftStrategy
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftTimeRegister
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.GetContentEventUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.GetDeviceTypeUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogSearchAllUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogStartContentUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogStopContentUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.RedShiftLogFactory
import ar.com.valrorel.androidtv.analytics.youbora.domain.usecase.GetYouboraPluginUseCase
import ar.com.valrorel.androidtv.analytics.youbora.domain.usecase.OldYouboraTracker
import ar.com.valrorel.androidtv.base.utils.GetRssiUseCase
import ar.com.valrorel.androidtv.base.utils.useCase.UpdateAccountUseCase
import ar.com.valrorel.androidtv.base.view.LogDataUseCase
import ar.com.valrorel.androidtv.core.features.auth.domain.usecase.GetErrorModelFromResponseUseCase
import ar.com.valrorel.androidtv.core.features.config.domain.ConfigUseCase
import ar.com.valrorel.androidtv.core.features.config.domain.IsSectionSdkEnableUseCase
import ar.com.valrorel.androidtv.core.features.config.domain.IsSettingsOptionEnableUseCase
import ar.com.valrorel.androidtv.core.features.packs.domain.PacksUseCase
import ar.com.valrorel.androidtv.core.features.retail.domain.RetailUseCase
import ar.com.valrorel.androidtv.core.utils.usecase.SendEndpointErrorToLogglyUseCase
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.detail.domain.usecase.IsPlaybackSdkActiveImplUseCase
import ar.com.valrorel.androidtv.detail.domain.usecase.RecordingEventsUseCase
import ar.com.valrorel.androidtv.gop.domain.usecase.IsGopUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.GetSuperTitleStripesAttributesUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsContinueWatchingEnhancedEnabled
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfBundlesQrEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfEasyLoginAdjust
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfSalesOnTvSubscriptionsLandingEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfSsoPgBundleEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsSdkEpgEnableUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsSdkRecUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsShLiveTvEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsStripesSuperTitleEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsTopMenuEnabledUseCase
import ar.com.valrorel.androidtv.login.usecase.ClearTokensUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.login.usecase.HandleErrorsOTTUseCase
import ar.com.valrorel.androidtv.login.usecase.HandleErrorsSTBUseCase
import ar.com.valrorel.androidtv.login.usecase.IsFfMoraEnabledUseCase
import ar.com.valrorel.androidtv.login.usecase.LogglyLoginUseCase
import ar.com.valrorel.androidtv.login.usecase.MoraWasShownInHomeUseCase
import ar.com.valrorel.androidtv.login.usecase.ShowMoraInHomeUseCase
import ar.com.valrorel.androidtv.login.usecase.SkinnyFlavorUseCase
import ar.com.valrorel.androidtv.login.usecase.ValidateEmailOrNumberUseCase
import ar.com.valrorel.androidtv.navPanel.UnlinkDeviceUseCase
import ar.com.valrorel.androidtv.playback.data.IInterceptorRepositoryImpl
import ar.com.valrorel.androidtv.playback.data.LastChannelRepositoryImpl
import ar.com.valrorel.androidtv.playback.data.local.PrmCache
import ar.com.valrorel.androidtv.playback.domain.GetPlayerErrorCodeMediatorImpl
import ar.com.valrorel.androidtv.playback.domain.IInterceptorRepository
import ar.com.valrorel.androidtv.playback.domain.ReloadAppMediatorImpl
import ar.com.valrorel.androidtv.playback.domain.StoreMediatorImpl
import ar.com.valrorel.androidtv.playback.domain.useCase.ConfigCorePlaybackAccountDataUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.GetConcurrencyErrorOrDefaultUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.GetCurrentContentSourceUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.GetCurrentContentUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.GetDataSourceInterceptorUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.GetDrmSessionManagerUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.GetEmissionsUseCaseLegacy
import ar.com.valrorel.androidtv.playback.domain.useCase.GetJumpPointUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.GetPlayerErrorCodeUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.PurchaseContentUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.PushBookmarkUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SendAnalyticsFatalErrorUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SendContentToPlayUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SendMaxBandwidthUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.data.IVideoTypeAndCategoryRepositoryImpl
import ar.com.valrorel.androidtv.player.audioSubtitle.data.local.VideoTypeAndCategory
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.GetAudioAndSubtitleSelectUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.GetAudioOptionsSelectedUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.GetChannelIsPatchedUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.GetSubtitleFormatUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.GetSubtitleOptionsSelectedUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.GetSubtitlesFormatLastSelectedAccountUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.SetAudioLanguageUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.SetSubtitleFormatColorUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.SetSubtitleFormatSizeUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.SetSubtitleFormatUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.SetSubtitleLanguageUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.SetVideoCategoryUseCase
import ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase.SetVideoTypeUseCase
import ar.com.valrorel.androidtv.profiles.DecodeDeviceInfoUseCase
import ar.com.valrorel.androidtv.search.domain.usecase.GetSearchSectionNavPanelId
import ar.com.valrorel.androidtv.search.domain.usecase.GetSearchStripesIdsUseCase
import ar.com.valrorel.androidtv.search.domain.usecase.IsNewSearchUiEnabled
import ar.com.valrorel.androidtv.search.domain.usecase.IsSearchSDKEnabled
import ar.com.valrorel.androidtv.search.domain.usecase.IsSearchWithSlotsEnabled
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.AddExtraInfoToPacksBundleUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.AddExtraInfoToPacksUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.FilterBasedOnTVPackageStatusUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.GetOTTPacksUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.GetPremiumPacksUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.IsPacksModeFlexAbonoEnabledUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.LogglySubscriptionsUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.PacksRemoteConfigUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.ShouldUseNewQrSubsUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.SortPacksUseCase
import ar.com.valrorel.core.content.data.StoreMediator
import ar.com.valrorel.playback.content.domain.ReloadAppMediator
import ar.com.valrorel.playback.content.domain.usecase.IsPlaybackSdkActiveUseCase
import ar.com.valrorel.playback.player.domain.usecase.ILastChannelRepository
import ar.com.valrorel.prm.data.IGetPlayerErrorCodeMediator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The module is only a set of definitions; nothing is built until a Koin application loads it and
 * something resolves a type it declares.
 */
val useCaseModule: Module = module {
    // Five `get()` calls fill the five constructor parameters in order, each resolved by its
    // declared type; if any of those types has no definition in the loaded modules, resolving
    // ConfigUseCase throws instead of returning a partly built object.
    factory { ConfigUseCase(get(), get(), get(), get(), get()) }
    factory { RetailUseCase(get()) }
    // Takes no dependencies, so each lookup just calls the no-argument constructor and returns a
    // fresh object.
    factory { DecodeDeviceInfoUseCase() }
    factory { GenerateQrCodeUseCase() }
    factory { ValidateEmailOrNumberUseCase(get()) }

    // The pack-related entries from here down to SortPacksUseCase are singles, so every consumer
    // shares one instance of each for as long as the container lives, and anything those instances
    // hold in fields is visible to all of them.
    single { GetPremiumPacksUseCase(get()) }
    single { GetOTTPacksUseCase(get()) }
    single { AddExtraInfoToPacksUseCase(get()) }
    single { AddExtraInfoToPacksBundleUseCase(get()) }
    single { PacksUseCase(get()) }
    single { SortPacksUseCase() }

    single { SendAnalyticsEventUseCase(get()) }
    // `factoryOf` with a constructor reference acts like a factory that calls the constructor with
    // one `get()` per parameter, so adding a constructor parameter needs no edit here as long as
    // its type is registered somewhere.
    factoryOf(::LogDataUseCase)

    single { SendAnalyticsPageViewUseCase(get()) }

    single { UpdateAnalyticsUserAndPageIdUseCase(get()) }
    factoryOf(::GetDeviceTypeUseCase)
    factoryOf(::GetContentEventUseCase)
    factoryOf(::LogStartContentUseCase)
    factoryOf(::LogStopContentUseCase)
    factoryOf(::LogSearchAllUseCase)
    factoryOf(::RedShiftLogFactory)
    // Because this is a single, the strategy is built once, and the `CoroutineScope` created here
    // is the one scope every user of the strategy shares; work launched in it runs on the IO
    // dispatcher's thread pool.
    single { RedShiftStrategy(CoroutineScope(Dispatchers.IO),get(),get()) }
    // One register instance serves every class that injects it, so whatever it records is shared
    // across all of them.
    single { RedShiftTimeRegister() }

    /**
     * use cases
     */
    factory {
        // Each lookup creates a new error-model use case; the single `get()` supplies its one
        // constructor argument.
        GetErrorModelFromResponseUseCase(
            get()
        )
    }
    // Each lookup makes a new object, so instance fields of this getter and of the setter below
    // are never shared between callers; whether both see the same current content depends on the
    // dependency they each resolve.
    factory {
        GetCurrentContentUseCase(
            get()
        )
    }
    factory {
        SetCurrentContentUseCase(
            get()
        )
    }

    factoryOf(::PurchaseContentUseCase)


    factory {
        RecordingEventsUseCase()
    }

    factory { SendEndpointErrorToLogglyUseCase(get()) }

    factory { GetJumpPointUseCase(get()) }
    factory { GetCountryUseCase(get()) }

    // A single, so every class that injects the tracker works with the same instance and its two
    // resolved dependencies.
    single { OldYouboraTracker(get(), get()) }

    single { GetYouboraPluginUseCase( get(), get()) }
    single { LogglyLoginUseCase( get()) }
    single { LogglySubscriptionsUseCase( get()) }

    single { IsShLiveTvEnabledUseCase(get()) }


    // Nine `get()` calls match nine constructor parameters by position. This lambda calls the
    // constructor directly rather than through `singleOf`, so adding or removing a parameter in
    // UpdateAccountUseCase needs the same change here.
    single { UpdateAccountUseCase(get(),get(),get(),get(),get(),get(),get(),get(),get()) }

    // Registered under the StoreMediator type rather than under StoreMediatorImpl, so callers must
    // ask for the interface; a request for the concrete class does not match this definition.
    factory<StoreMediator> { StoreMediatorImpl(get()) }

    factory<ReloadAppMediator> { ReloadAppMediatorImpl(get()) }

    // Likewise registered only as IGetPlayerErrorCodeMediator; each lookup builds a new
    // implementation from three dependencies resolved in constructor order.
    factory<IGetPlayerErrorCodeMediator> { GetPlayerErrorCodeMediatorImpl(get(),get(),get()) }
    factoryOf(::GetCurrentContentSourceUseCase)
    factoryOf(::GetPlayerErrorCodeUseCase)
    factory { GetConcurrencyErrorOrDefaultUseCase() }

    factory { SendAnalyticsFatalErrorUseCase(get()) }

    single { IsDipSdkUseCase(get()) }

    // `bind` adds IsPlaybackSdkActiveUseCase as a second lookup type for the same definition, so
    // asking for either the interface or IsPlaybackSdkActiveImplUseCase returns the one shared
    // instance.
    singleOf(::IsPlaybackSdkActiveImplUseCase) bind IsPlaybackSdkActiveUseCase::class
    single { IsSectionSdkEnableUseCase(get()) }
    single { IsSearchSDKEnabled(get()) }

    singleOf(::GetSearchStripesIdsUseCase)
    singleOf(::GetSearchSectionNavPanelId)
    singleOf(::GetLogsConfigUseCase)
    // The read side above is a single while this update side is a factory, so each update goes
    // through a fresh object and every reader shares one object.
    factoryOf(::UpdateLogConfigUseCase)

    factory { IsSearchWithSlotsEnabled(get()) }

    // A single, so any value the instance works out at construction stays fixed for as long as the
    // container keeps it.
    single { IsGopUseCase(get()) }

    single { GetAdultStripesUseCase(get()) }
    single { IsContinueWatchingEnhancedEnabled(get()) }
    factoryOf(::GetSuperTitleStripesAttributesUseCase)
    factoryOf(::IsStripesSuperTitleEnabledUseCase)

    single { IsSdkRecUseCase(get()) }
    single { IsSdkEpgEnableUseCase(get()) }

    // A new ClearTokensUseCase on each lookup, with four dependencies filled by type in
    // constructor order.
    factory { ClearTokensUseCase(get(), get(), get(),get()) }

    single { IsSettingsOptionEnableUseCase(get()) }
    single { IsFfMoraEnabledUseCase(get()) }
    single { IsFfSalesOnTvSubscriptionsLandingEnabledUseCase(get()) }
    single { IsFfSsoPgBundleEnabledUseCase(get()) }

    single { ShowMoraInHomeUseCase(get(), get()) }
    single { MoraWasShownInHomeUseCase(get()) }
    single { PacksRemoteConfigUseCase(get()) }
    single { IsPacksModeFlexAbonoEnabledUseCase(get()) }
    single { FilterBasedOnTVPackageStatusUseCase() }
    single { IsTopMenuEnabledUseCase(get()) }
    single { IsFfBundlesQrEnabledUseCase(get()) }

    single { GetRssiUseCase(get()) }

    single { IsNewSearchUiEnabled(get()) }

    // Shared single built from two resolved dependencies.
    single { ShouldUseNewQrSubsUseCase(get(),get()) }

    factory { ValidateEmailOrNumberUseCase(get()) }
    factory { IsFfMoraEnabledUseCase(get()) }
    factory { MoraWasShownInHomeUseCase(get()) }
    factory { ShowMoraInHomeUseCase(get(), get()) }
    factory { GenerateQrCodeUseCase() }
    // The OTT and STB error handlers are distinct types, each taking four dependencies, so both
    // can be injected side by side, and each lookup gets a new handler.
    factory { HandleErrorsOTTUseCase(get(), get(), get(), get()) }
    factory { HandleErrorsSTBUseCase(get(), get(), get(), get()) }
    single { LogglyLoginUseCase(get()) }
    single { SkinnyFlavorUseCase(get(), get(), get()) }
    single { IsFfEasyLoginAdjust(get())}
    factoryOf(::GetEmissionsUseCaseLegacy)

    // The audio and subtitle use cases from here on are factories, so each caller gets new
    // objects; state that must outlive one call has to live in the dependencies they resolve.
    factory { GetSubtitleOptionsSelectedUseCase(get(),get()) }
    factory { GetAudioOptionsSelectedUseCase(get(),get()) }
    factory { GetChannelIsPatchedUseCase() }

    // Five `get()` calls match the constructor's five parameters in order.
    factory { GetSubtitlesFormatLastSelectedAccountUseCase(get(),get(),get(),get(),get()) }

    factory { SetVideoTypeUseCase(get()) }
    factory { SetVideoCategoryUseCase(get()) }
    factory { SetAudioLanguageUseCase(get(),get()) }
    factory { SetSubtitleLanguageUseCase(get(),get()) }
    factory { GetAudioAndSubtitleSelectUseCase(get(),get()) }
    factory { SetSubtitleFormatUseCase(get(),get()) }
    factory { SetSubtitleFormatColorUseCase(get(),get()) }
    factory { SetSubtitleFormatSizeUseCase(get(),get()) }
    factory { GetSubtitleFormatUseCase(get(),get()) }

    // Registered only under the interface type. Being a single, it gives the per-lookup setters
    // and getters above one shared repository, so anything it retains persists between their
    // calls.
    single<IVideoTypeAndCategoryRepository> { IVideoTypeAndCategoryRepositoryImpl(get()) }
    // One VideoTypeAndCategory for the whole container; every class resolving it gets that same
    // object.
    single  { VideoTypeAndCategory() }

    factoryOf(::ConfigCorePlaybackAccountDataUseCase)

    // A single, so whatever this cache holds is shared by every use case that injects it,
    // including factory-built ones.
    single  { PrmCache() }

    factoryOf(::GetDrmSessionManagerUseCase)

    factoryOf(::GetDataSourceInterceptorUseCase)

    factoryOf(::SendMaxBandwidthUseCase)

    // With `factoryOf` plus `bind`, each lookup builds a new IInterceptorRepositoryImpl, reachable
    // as either the class or IInterceptorRepository; unlike the single bound above, two lookups
    // give two different objects.
    factoryOf(::IInterceptorRepositoryImpl) bind IInterceptorRepository::class

    // Same pattern: a fresh LastChannelRepositoryImpl per lookup, resolvable as itself or as
    // ILastChannelRepository.
    factoryOf(::LastChannelRepositoryImpl) bind ILastChannelRepository::class

    factoryOf(::SendContentToPlayUseCase)

    factoryOf(::PushBookmarkUseCase)

    /**
     * Firebase
     */
    factoryOf(::GetFirebasePlayerAnalyticUseCase)
    // Each binge and post-play log use case is built anew per lookup from its constructor
    // reference, with all parameters resolved by type.
    factoryOf(::LogBingeAutoplayUseCase)
    factoryOf(::LogBingePlayUseCase)
    factoryOf(::LogBingeSeeCreditsUseCase)
    factoryOf(::LogBingeShowUseCase)
    factoryOf(::LogPostPlayMoreInfoUseCase)
    factoryOf(::LogPostPlaySeeCreditsUseCase)
    factoryOf(::LogPostPlayShowUseCase)

    // A new UnlinkDeviceUseCase on each lookup, with its two dependencies resolved in constructor
    // order.
    factory{ UnlinkDeviceUseCase(get(),get()) }
}
