/*
 * Declares a Koin module that registers one shared instance per type. The entries are repositories
 * that each wrap a DAO taken from FlowCoreRoomDatabase, a preferences object, configuration
 * helpers and a CurrentContent holder. Koin builds each single lazily, on the first get of its
 * type, and returns that same instance afterwards. Every entry except CurrentContent needs the
 * Android context, so androidContext must be set when Koin starts.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import android.content.Context
import ar.com.valrorel.androidtv.core.db.FlowCoreRoomDatabase
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.AudioSubsModelRepository
import ar.com.valrorel.androidtv.core.db.repository.AuthDBRepository
import ar.com.valrorel.androidtv.core.db.repository.ConfigAccountRepository
import ar.com.valrorel.androidtv.core.db.repository.ContentModelDBRepository
import ar.com.valrorel.androidtv.core.db.repository.ItemRepository
import ar.com.valrorel.androidtv.core.db.repository.ParentalControlRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.db.repository.SearchHistoryRepository
import ar.com.valrorel.androidtv.core.features.config.data.LocalConfig
import ar.com.valrorel.androidtv.core.features.config.data.LocalUpdate
import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.subscriptions.data.local.PacksLocalConfig
import ar.com.valrorel.androidtv.subscriptions.data.repository.PacksRemoteConfigRepositoryDb
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dbModules = module {
    // Each repository asks getDatabase for the database with the Koin-held context and keeps only
    // the DAO it wraps.
    single { ParentalControlRepository(FlowCoreRoomDatabase.getDatabase(androidContext()).parentalControlDao()) }
    single { AuthDBRepository(FlowCoreRoomDatabase.getDatabase(androidContext()).authDao()) }
    single { AccountRepository(FlowCoreRoomDatabase.getDatabase(androidContext()).accountDao()) }
    single { ConfigAccountRepository(FlowCoreRoomDatabase.getDatabase(androidContext()).configAccountDao()) }
    single { SearchHistoryRepository(FlowCoreRoomDatabase.getDatabase(androidContext()).searchHistoryDao()) }
    single { ContentModelDBRepository(FlowCoreRoomDatabase.getDatabase(androidContext()).contentModelDao()) }
    single { RemoteConfigRepositoryDb(FlowCoreRoomDatabase.getDatabase(androidContext()).remoteConfigLocalDao()) }
    single { PacksRemoteConfigRepositoryDb(FlowCoreRoomDatabase.getDatabase(androidContext()).packsRemoteConfigDao()) }
    // This single is registered under whatever type provideSharedPreferences returns, and other
    // definitions get it by that type.
    single { provideSharedPreferences(androidContext()) }
    single { ItemRepository(FlowCoreRoomDatabase.getDatabase(androidContext()).itemDao()) }
    single { AudioSubsModelRepository(FlowCoreRoomDatabase.getDatabase(androidContext()).audioSubsModelDao()) }

    // Both arguments are resolved from the Koin graph when LocalConfig is first requested. If no
    // definition supplies SharedPreferencesRepository, that first request fails.
    single { LocalConfig(get<Context>(), get<SharedPreferencesRepository>()) }
    single { PacksLocalConfig(get<Context>()) }
    single { LocalUpdate(get<Context>()) }
    // Takes no dependencies, so one instance built with no arguments is shared by every injection
    // point.
    single { CurrentContent() }
}
