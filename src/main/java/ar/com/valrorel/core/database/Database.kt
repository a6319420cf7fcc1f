/*
 * Creates the schema when the file is first made and does nothing on upgrade. The tables refer to
 * each other only through plain id columns, with no foreign keys, so keeping them in step is left
 * to the code that writes them.
 */
package ar.com.valrorel.core.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The core libraries' own SQLite database: the cached seasons of the player (contents, their images
 * and jump points) and the tooltips' counters. ContentDatabase and TooltipDatabase read and write it.
 */
class Database(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // A season row holds only its id. The row's presence is what marks the season as saved.
        db.execSQL(
            "CREATE TABLE season (id TEXT NOT NULL PRIMARY KEY)"
        )
        // The nullable columns match the nullable fields of Content. The purchased column holds 1,
        // 0 or NULL.
        db.execSQL(
            "CREATE TABLE content (id TEXT NOT NULL PRIMARY KEY, type TEXT NOT NULL, title TEXT NOT NULL, " +
                "genre TEXT NOT NULL, releasedYear INTEGER NOT NULL, runtime INTEGER NOT NULL, " +
                "bookmarkPosition INTEGER NOT NULL, purchased INTEGER, purchasedProof TEXT NOT NULL, " +
                "contentType TEXT NOT NULL, resourceId TEXT NOT NULL, endCreditsDuration INTEGER, " +
                "seasonId TEXT NOT NULL, seriesId TEXT NOT NULL, episodeNumber INTEGER, seasonNumber INTEGER, " +
                "episodeTitle TEXT NOT NULL, reducedDescription TEXT NOT NULL, description TEXT NOT NULL, price REAL)"
        )
        // AUTOINCREMENT ids only grow, so ordering by id gives the order of insertion.
        db.execSQL(
            "CREATE TABLE content_image (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, contentId TEXT NOT NULL, " +
                "prefix TEXT NOT NULL, sufix TEXT NOT NULL, usage TEXT NOT NULL, format TEXT NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE content_jump_point (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, typeName TEXT NOT NULL, " +
                "jumpFrom INTEGER NOT NULL, jumpTo INTEGER NOT NULL, contentId TEXT NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE tooltip (name TEXT NOT NULL PRIMARY KEY, appearances INTEGER NOT NULL, interacted INTEGER NOT NULL)"
        )
    }

    /**
     * Raising VERSION alone leaves the existing tables as they were, since no migration runs.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    private companion object {
        const val NAME = "core_database.db"
        const val VERSION = 1
    }
}
