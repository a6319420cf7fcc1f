package ar.com.valrorel.core.database

import ar.com.valrorel.core.database.playback.ContentDatabase
import ar.com.valrorel.core.database.tooltip.TooltipDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The core database on Android, with its player and tooltip views. */
val databaseAndroidModule = module {
    single { Database(androidContext()) }
    single { ContentDatabase(get()) }
    single { TooltipDatabase(get()) }
}
