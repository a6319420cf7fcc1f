package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.base.view.clearCache.ClearCacheUseCase
import ar.com.valrorel.androidtv.base.view.clearCache.ClearCacheWorker
import ar.com.valrorel.androidtv.base.view.clearCache.GetRemoteConfigUseCase
import ar.com.valrorel.androidtv.detail.DetailRecordingViewModel
import ar.com.valrorel.androidtv.detail.domain.usecase.RecordingEventsUseCase
import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel
import ar.com.valrorel.androidtv.recordings.RecordingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The app's view models and the helpers that only the screens use, one block per part, in this
 * order: shell, accounts, browse, live TV, player. FlowApp loads it with the other modules.
 */
val appModules = module {
    // ---- Shell: splash and start-up, BaseActivity, menus and nav panel
    factoryOf(::GetRemoteConfigUseCase)
    factoryOf(::ClearCacheUseCase)
    viewModelOf(::NavPanelViewModel)

    // ---- Accounts: pre-login and login, profiles, PINs, packs

    // ---- Browse: home, sections, grid, search, filters, detail

    // ---- Live TV: guide, channels, recordings, radio
    viewModelOf(::RecordingsViewModel)
    viewModelOf(::DetailRecordingViewModel)
    factoryOf(::RecordingEventsUseCase)

    // ---- Player
}

/** The set-top box's vendor service, which gives the device's MAC and serial to the SDK. */
val aidlModule = module {
}

/** The app's background work, which Koin's WorkManager factory creates. */
val workerModule = module {
    // ---- Shell: every 2 h with a network, Glide's cache, packs, remote config, popups, log config
    workerOf(::ClearCacheWorker)
}
