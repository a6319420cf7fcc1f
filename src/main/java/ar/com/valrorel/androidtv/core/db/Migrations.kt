/*
 * Holds schema steps that each add one TEXT column to an existing table, keyed by the from and to
 * versions Room matches against the stored version.
 */
package ar.com.valrorel.androidtv.core.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get NULL in the new nullable column.
                database.execSQL("ALTER TABLE config_account ADD COLUMN languageConfig TEXT")
            }
        }
        val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE remoteConfig ADD COLUMN bannersList TEXT")
            }
        }
        val MIGRATION_22_23 = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite accepts a new NOT NULL column only with a default, so existing rows get
                // an empty string.
                database.execSQL("ALTER TABLE remoteConfig ADD COLUMN stripeItemApps TEXT NOT NULL DEFAULT ''")
            }
        }
        val MIGRATION_32_33 = object : Migration(32, 33) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE contentModel ADD COLUMN jumpPoints TEXT NOT NULL DEFAULT ''")
            }
        }
    }
