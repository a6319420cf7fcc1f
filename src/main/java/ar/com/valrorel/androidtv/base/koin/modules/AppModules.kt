/*
 * Declares three Koin modules: the screens' view models with the few helpers only they use, the
 * vendor service initializer, and the background worker. Koin resolves every get() and every
 * constructor parameter of viewModelOf, factoryOf and workerOf by type from all loaded modules, so
 * a missing definition fails only at runtime, when that object is first requested. Factories make
 * a new object per request, singles one per container, and view models one per ViewModelStore
 * owner.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.base.view.AidlServiceInitializer
import ar.com.valrorel.androidtv.base.view.BaseActivityViewModel
import ar.com.valrorel.androidtv.base.view.clearCache.ClearCacheUseCase
import ar.com.valrorel.androidtv.base.view.clearCache.ClearCacheWorker
import ar.com.valrorel.androidtv.base.view.clearCache.GetRemoteConfigUseCase
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolViewModel
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel
import ar.com.valrorel.androidtv.detail.DetailViewModel
import ar.com.valrorel.androidtv.detail.domain.usecase.RecordingEventsUseCase
import ar.com.valrorel.androidtv.epg.EpgViewModel
import ar.com.valrorel.androidtv.episodesAndEmissions.EpisodesAndEmissionsViewModel
import ar.com.valrorel.androidtv.filters.FiltersViewModel
import ar.com.valrorel.androidtv.gop.GridOfPostersViewModel
import ar.com.valrorel.androidtv.home.HomeViewModel
import ar.com.valrorel.androidtv.login.AccountNewActivationViewModel
import ar.com.valrorel.androidtv.login.ActivateAccountViewModel
import ar.com.valrorel.androidtv.login.EasyLoginCodeExpirationViewModel
import ar.com.valrorel.androidtv.login.EasyLoginQRViewModel
import ar.com.valrorel.androidtv.login.EasyLoginWebSocket
import ar.com.valrorel.androidtv.login.FlowSelectViewModel
import ar.com.valrorel.androidtv.login.GenericErrorWithTwoQrViewModel
import ar.com.valrorel.androidtv.login.LoginOtpViewModel
import ar.com.valrorel.androidtv.login.OtpCodeViewModel
import ar.com.valrorel.androidtv.login.LoginViewModel
import ar.com.valrorel.androidtv.login.PreLoginViewModel
import ar.com.valrorel.androidtv.navPanel.MenuViewModel
import ar.com.valrorel.androidtv.navPanel.INavPanelNavigation
import ar.com.valrorel.androidtv.navPanel.NavPanelNavigation
import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel
import ar.com.valrorel.androidtv.playback.data.LastChannelRepositoryImpl
import ar.com.valrorel.androidtv.playback.domain.useCase.GetJumpPointUseCase
import ar.com.valrorel.androidtv.player.PlayerViewModel
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogTrickPlayUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPlayerEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPopupComponentEventUseCase
import ar.com.valrorel.androidtv.profiles.ProfilesViewModel
import ar.com.valrorel.androidtv.profiles.addProfile.avatar.SelectAvatarViewModel
import ar.com.valrorel.androidtv.profiles.addProfile.name.ProfilesFormViewModel
import ar.com.valrorel.androidtv.profiles.editProfile.MenuProfileViewModel
import ar.com.valrorel.androidtv.profiles.editProfile.delete.DeleteProfileViewModel
import ar.com.valrorel.androidtv.profiles.editProfile.language.LanguageProfileViewModel
import ar.com.valrorel.androidtv.profiles.editProfile.parentalControl.ParentalControlProfileViewModel
import ar.com.valrorel.androidtv.profiles.editProfile.pin.PinProfileViewModel
import ar.com.valrorel.androidtv.recordings.RecordingsViewModel
import ar.com.valrorel.androidtv.search.NewSearchViewModel
import ar.com.valrorel.androidtv.search.SearchViewModel
import ar.com.valrorel.androidtv.section.SectionViewModel
import ar.com.valrorel.androidtv.sectionMenu.SectionMenuViewModel
import ar.com.valrorel.androidtv.splash.ConfigViewModel
import ar.com.valrorel.androidtv.splash.LowRssiViewModel
import ar.com.valrorel.androidtv.splash.RetailViewModel
import ar.com.valrorel.androidtv.splash.SplashViewModel
import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles.MessageWthQrSubscriptionViewModel
import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles.SubscriptionsBundlesViewModel
import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales.QrMessageLandingViewModel
import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales.SalesOnTvSubscriptionsLandingViewModel
import ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel.SubscriptionLandingViewModel
import ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel.SubscriptionsViewModel
import ar.com.valrorel.playback.player.domain.usecase.ILastChannelRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The app's view models and the helpers that only the screens use, one block per part, in this
 * order: shell, accounts, browse, live TV, player. FlowApp loads it with the other modules.
 */
val appModules = module {
    // ---- Shell: splash and start-up, BaseActivity, menus and nav panel
    factoryOf(::GetRemoteConfigUseCase)
    // Factories here are created anew on every resolution, so whatever state they hold is not
    // shared between the objects that inject them.
    factoryOf(::ClearCacheUseCase)
    // viewModelOf passes a resolved value for each constructor parameter, and the view model lives
    // as long as its owner's ViewModelStore, so it survives configuration changes.
    viewModelOf(::BaseActivityViewModel)
    viewModelOf(::SplashViewModel)
    viewModelOf(::ConfigViewModel)
    viewModelOf(::RetailViewModel)
    viewModelOf(::LowRssiViewModel)
    viewModelOf(::NavPanelViewModel)
    viewModelOf(::MenuViewModel)
    viewModelOf(::SectionMenuViewModel)
    // The bind lets callers ask for INavPanelNavigation and receive a new NavPanelNavigation;
    // without it only the concrete type would resolve.
    factoryOf(::NavPanelNavigation) bind INavPanelNavigation::class

    // ---- Accounts: pre-login and login, profiles, PINs, packs
    viewModelOf(::PreLoginViewModel)
    // The login screens share the activity's LoginViewModel; more constructor parameters than
    // viewModelOf takes.
    viewModel {
        // Each get() is matched by type to the constructor parameter at its position, so the 29
        // calls must stay equal in number to the parameters; adding a constructor parameter means
        // adding a get() here.
        LoginViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // Every viewModelOf line needs each constructor parameter of its class to be resolvable from a
    // loaded module; a missing definition shows up only when the screen first asks for its view
    // model.
    viewModelOf(::EasyLoginQRViewModel)
    viewModelOf(::EasyLoginCodeExpirationViewModel)
    viewModelOf(::LoginOtpViewModel)
    viewModelOf(::OtpCodeViewModel)
    viewModelOf(::FlowSelectViewModel)
    viewModelOf(::AccountNewActivationViewModel)
    viewModelOf(::ActivateAccountViewModel)
    viewModelOf(::GenericErrorWithTwoQrViewModel)
    // Profile view models are per owner, so screens with different owners hold separate instances
    // unless they inject from a shared owner such as the activity.
    viewModelOf(::ProfilesViewModel)
    viewModelOf(::MenuProfileViewModel)
    viewModelOf(::ProfilesFormViewModel)
    viewModelOf(::SelectAvatarViewModel)
    viewModelOf(::DeleteProfileViewModel)
    viewModelOf(::PinProfileViewModel)
    viewModelOf(::ParentalControlProfileViewModel)
    viewModelOf(::LanguageProfileViewModel)
    // Subscription view models, like the rest, come from Koin's ViewModel factory, which reuses an
    // existing instance from the same owner rather than building another.
    viewModelOf(::SubscriptionsViewModel)
    viewModelOf(::SubscriptionLandingViewModel)
    viewModelOf(::SubscriptionsBundlesViewModel)
    viewModelOf(::MessageWthQrSubscriptionViewModel)
    viewModelOf(::SalesOnTvSubscriptionsLandingViewModel)
    viewModelOf(::QrMessageLandingViewModel)
    // One socket for the app: LoginViewModel opens and closes it.
    single { EasyLoginWebSocket() }

    // ---- Browse: home, sections, grid, search, filters, detail
    viewModelOf(::CommunicationToolViewModel)
    // More constructor parameters than viewModelOf takes.
    viewModel {
        // The 27 get() calls follow HomeViewModel's constructor order by type; two parameters of
        // the same type both resolve from the same definition, so swapping them here changes
        // nothing.
        HomeViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // The detail's arguments come from the fragment.
    viewModel { params ->
        DetailViewModel(
            params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // Filters and grid take only container dependencies, unlike the detail view model above, whose
    // first argument must be passed in at injection.
    viewModelOf(::FiltersViewModel)
    viewModelOf(::GridOfPostersViewModel)
    // Two search view models are registered as separate types, so a screen gets whichever class it
    // asks for.
    viewModelOf(::SearchViewModel)
    viewModelOf(::NewSearchViewModel)
    viewModelOf(::EpisodesAndEmissionsViewModel)
    // Written out by hand like the other large view models; the 23 get() calls must follow
    // SectionViewModel's constructor order and count.
    viewModel {
        SectionViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }

    // ---- Live TV: guide, channels, recordings, radio
    viewModelOf(::EpgViewModel)
    viewModelOf(::RecordingsViewModel)
    viewModelOf(::DetailRecordingViewModel)
    // A factory, so each view model that injects RecordingEventsUseCase holds its own instance.
    factoryOf(::RecordingEventsUseCase)

    // ---- Player
    // More dependencies than viewModelOf takes (22).
    viewModel { PlayerViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The player's analytics helpers are factories, created anew each time a consumer such as
    // PlayerViewModel is built.
    factoryOf(::LogTrickPlayUseCase)
    factoryOf(::SendAnalyticsPlayerEventUseCase)
    factoryOf(::SendAnalyticsPopupComponentEventUseCase)
    factoryOf(::GetJumpPointUseCase)
    // Bound to ILastChannelRepository, the playback module's interface, so code there resolves
    // this implementation; as a factory, each consumer gets a new LastChannelRepositoryImpl.
    factoryOf(::LastChannelRepositoryImpl) bind ILastChannelRepository::class
}

/** The set-top box's vendor service, which gives the device's MAC and serial to the SDK. */
val aidlModule = module {
    // One initializer for the whole app. androidContext() needs the context to have been set when
    // Koin started; getOrNull() yields null instead of failing when no definition of that
    // parameter type is loaded.
    single { AidlServiceInitializer(androidContext(), getOrNull(), get()) }
}

/** The app's background work, which Koin's WorkManager factory creates. */
val workerModule = module {
    // ---- Shell: every 2 h with a network, Glide's cache, packs, remote config, popups, log config
    workerOf(::ClearCacheWorker)
}
