package ar.com.valrorel.androidtv.core.db

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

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
import ar.com.valrorel.androidtv.subscriptions.data.local.PacksRemoteConfigDao

/**
 * Room generates the implementation of this class and of every DAO getter below.
 */
abstract class FlowCoreRoomDatabase : RoomDatabase() {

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
         * Volatile makes a write to INSTANCE from one thread visible to threads reading it outside
         * the lock.
         */
        @Volatile
        private var INSTANCE: FlowCoreRoomDatabase? = null

        /**
         * Returns the stored instance if one exists; otherwise builds the database while holding
         * the companion lock.
         */
        fun getDatabase(context: Context): FlowCoreRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                // The application context lets the database outlive any Activity passed in.
                // Changing the file name opens a different, empty database file.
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
                // Stored before returning, so later calls skip the lock and reuse this instance.
                INSTANCE = instance
                instance
            }
        }
    }
}
