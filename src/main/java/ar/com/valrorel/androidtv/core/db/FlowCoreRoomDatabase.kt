/*
 * Defines the app's Room database over the listed entity tables and hands out one shared instance
 * of it. Callers go through getDatabase, which builds the database once under a lock and caches
 * it, then reach the tables through the DAO getters on that instance. Field types SQLite cannot
 * store directly pass through Converters. Schema upgrades try the steps in Migrations before
 * falling back to dropping the tables.
 */
package ar.com.valrorel.androidtv.core.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ar.com.valrorel.androidtv.core.db.dao.AccountDao
import ar.com.valrorel.androidtv.core.db.dao.AudioSubsModelDao
import ar.com.valrorel.androidtv.core.db.dao.AuthDao
import ar.com.valrorel.androidtv.core.db.dao.ConfigAccountDao
import ar.com.valrorel.androidtv.core.db.dao.ContentModelDao
import ar.com.valrorel.androidtv.core.db.dao.DownloadDao
import ar.com.valrorel.androidtv.core.db.dao.ItemDao
import ar.com.valrorel.androidtv.core.db.dao.ParentalControlDao
import ar.com.valrorel.androidtv.core.db.dao.RemoteConfigLocalDao
import ar.com.valrorel.androidtv.core.db.dao.SearchHistoryDao
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.AuthModel
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.downloads.DownloadModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Item
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.core.features.search.models.SearchHistory
import ar.com.valrorel.androidtv.core.utils.models.ConfigAccount
import ar.com.valrorel.androidtv.core.utils.models.ParentalControl
import ar.com.valrorel.androidtv.core.utils.models.audiosubs.AudioSubsModel
import ar.com.valrorel.androidtv.subscriptions.data.local.PacksRemoteConfigDao
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig

/**
 * Room generates the implementation of this class and of every DAO getter below. The generated
 * FlowCoreRoomDatabase_Impl and the DAO _Impl classes are checked in: schema version 102, one table
 * per entity below, the columns written and read through Converters.
 */
@Database(
    entities = [
        DownloadModel::class, ParentalControl::class, SearchHistory::class, AuthModel::class,
        Account::class, Item::class, ContentModel::class, ConfigAccount::class, RemoteConfig::class,
        PacksRemoteConfig::class, AudioSubsModel::class
    ],
    version = 102
)
/**
 * Registers Converters for every entity and DAO here, so any field type Room cannot store natively
 * is written and read through its methods.
 */
@TypeConverters(Converters::class)
abstract class FlowCoreRoomDatabase : RoomDatabase() {

    /**
     * Room implements each abstract getter; calling them on the instance from getDatabase lets all
     * DAOs share one open database.
     */
    abstract fun itemDao(): ItemDao
    abstract fun remoteConfigLocalDao(): RemoteConfigLocalDao
    abstract fun authDao(): AuthDao
    abstract fun accountDao(): AccountDao
    abstract fun configAccountDao(): ConfigAccountDao
    abstract fun audioSubsModelDao(): AudioSubsModelDao
    abstract fun contentModelDao(): ContentModelDao
    abstract fun downloadDao(): DownloadDao
    abstract fun parentalControlDao(): ParentalControlDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun packsRemoteConfigDao(): PacksRemoteConfigDao

    companion object {
        /**
         * Volatile makes the write inside the lock visible to threads reading INSTANCE on the
         * unlocked fast path.
         */
        @Volatile
        private var INSTANCE: FlowCoreRoomDatabase? = null

        fun getDatabase(context: Context): FlowCoreRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                // Re-checks under the lock, since two threads that both saw null earlier would
                // otherwise each build a database; the return leaves getDatabase with the existing
                // instance.
                INSTANCE?.let { return it }
                // Uses the application context so the cached instance never holds an Activity; an
                // upgrade without a full migration chain to version 102 drops and recreates every
                // table, losing stored rows.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    FlowCoreRoomDatabase::class.java,
                    "Flow_core_database"
                )
                    .fallbackToDestructiveMigration()
                    .addMigrations(
                        Migrations.MIGRATION_15_16,
                        Migrations.MIGRATION_16_17,
                        Migrations.MIGRATION_22_23,
                        Migrations.MIGRATION_32_33,
                    )
                    .build()
                // Assigned only after build, so the fast path never sees a half-built database.
                INSTANCE = instance
                instance
            }
        }
    }
}
