package ar.com.valrorel.core.database

import android.content.Context
import ar.com.valrorel.core.database.playback.ContentDatabase
import ar.com.valrorel.core.database.tooltip.TooltipDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The core libraries' stores on this device. */
val databaseAndroidModule = module {
    single { ContentDatabase() }
    single { TooltipDatabase(androidContext().getSharedPreferences("core_tooltips", Context.MODE_PRIVATE)) }
}
