package ar.com.valrorel.androidtv.base.koin.modules

import org.koin.dsl.module

/**
 * The app's view models and the helpers that only the screens use, one block per part, in this
 * order: shell, accounts, browse, live TV, player. FlowApp loads it with the other modules.
 */
val appModules = module {
    // ---- Shell: splash and start-up, BaseActivity, menus and nav panel

    // ---- Accounts: pre-login and login, profiles, PINs, packs

    // ---- Browse: home, sections, grid, search, filters, detail

    // ---- Live TV: guide, channels, recordings, radio

    // ---- Player
}

/** The set-top box's vendor service, which gives the device's MAC and serial to the SDK. */
val aidlModule = module {
}

/** The app's background work, which Koin's WorkManager factory creates. */
val workerModule = module {
}
