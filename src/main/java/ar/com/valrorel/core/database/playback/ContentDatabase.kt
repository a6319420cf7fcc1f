/*
 * Stores the player's seasons across the content, content_image and content_jump_point tables,
 * linked by id columns, and reads them back. readSeason rebuilds a SeasonDTO only when a season
 * row exists. saveSeason rewrites a season and its episodes in one transaction. readContent and
 * updateContent touch a single episode row. The private helpers map cursor rows to the models and
 * the models to ContentValues.
 */
package ar.com.valrorel.core.database.playback

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import ar.com.valrorel.core.database.Content
import ar.com.valrorel.core.database.ContentImage
import ar.com.valrorel.core.database.ContentJumpPoint
import ar.com.valrorel.core.database.Database
import ar.com.valrorel.core.database.dto.ContentDTO
import ar.com.valrorel.core.database.dto.SeasonDTO

/**
 * The player's cache of seasons: a season is saved with its images and its episodes (each with its
 * images and jump points) and read back whole. Saving a season again replaces what it had.
 */
class ContentDatabase(private val database: Database) {

    fun readSeason(id: String): SeasonDTO? {
        val db = database.readableDatabase
        // A season counts as cached only if its own row exists. If it doesn't, content rows
        // carrying its seasonId are ignored.
        val exists = db.rawQuery("SELECT id FROM season WHERE id = ?", arrayOf(id)).use { it.moveToFirst() }
        if (!exists) return null
        // There is no ORDER BY, so episodes come in whatever order SQLite returns them. toList
        // reads every row before use closes the cursor. The image and jump-point queries then run
        // once per episode.
        val episodes = db.rawQuery("SELECT * FROM content WHERE seasonId = ?", arrayOf(id)).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toContent() else null }.toList()
        }.map { ContentDTO(it, readImages(db, it.id), readJumpPoints(db, it.id)) }
        return SeasonDTO(id, readImages(db, id), episodes)
    }

    /**
     * Preconditions: each episode's seasonId must equal season.id, and each image's contentId must
     * be the season's or its episode's id. Otherwise readSeason won't find them again.
     */
    fun saveSeason(season: SeasonDTO) {
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            db.insertWithOnConflict("season", null, ContentValues().apply { put("id", season.id) }, SQLiteDatabase.CONFLICT_REPLACE)
            db.delete("content_image", "contentId = ?", arrayOf(season.id))
            season.images.forEach { db.insert("content_image", null, it.toValues()) }
            // These two deletes must run before the content rows are removed, since their
            // subqueries find the old episodes through content.seasonId.
            db.delete("content_image", "contentId IN (SELECT id FROM content WHERE seasonId = ?)", arrayOf(season.id))
            db.delete("content_jump_point", "contentId IN (SELECT id FROM content WHERE seasonId = ?)", arrayOf(season.id))
            db.delete("content", "seasonId = ?", arrayOf(season.id))
            season.episodes.forEach { episode ->
                db.insertWithOnConflict("content", null, episode.content.toValues(), SQLiteDatabase.CONFLICT_REPLACE)
                db.delete("content_image", "contentId = ?", arrayOf(episode.content.id))
                db.delete("content_jump_point", "contentId = ?", arrayOf(episode.content.id))
                episode.images.forEach { db.insert("content_image", null, it.toValues()) }
                episode.jumpPoints.forEach { db.insert("content_jump_point", null, it.toValues()) }
            }
            // If any step throws, endTransaction runs without this mark and rolls back the whole
            // save.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns null when no row has this id.
     */
    fun readContent(id: String): Content? =
        database.readableDatabase.rawQuery("SELECT * FROM content WHERE id = ?", arrayOf(id)).use { cursor ->
            if (cursor.moveToFirst()) cursor.toContent() else null
        }

    /**
     * Rewrites every column of the row with content.id. When no such row exists, nothing changes.
     */
    fun updateContent(content: Content) {
        database.writableDatabase.update("content", content.toValues(), "id = ?", arrayOf(content.id))
    }

    /** Forgets every cached season. */
    fun deleteSeason() {
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            // All four tables are emptied in one transaction, so a failure leaves them all as they
            // were.
            listOf("season", "content", "content_image", "content_jump_point").forEach { db.delete(it, null, null) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun readImages(db: SQLiteDatabase, contentId: String): List<ContentImage> =
        db.rawQuery("SELECT * FROM content_image WHERE contentId = ? ORDER BY id", arrayOf(contentId)).use { c ->
            generateSequence {
                if (c.moveToNext()) ContentImage(
                    c.long("id"), c.string("contentId"), c.string("prefix"), c.string("sufix"), c.string("usage"), c.string("format"),
                ) else null
            }.toList()
        }

    private fun readJumpPoints(db: SQLiteDatabase, contentId: String): List<ContentJumpPoint> =
        db.rawQuery("SELECT * FROM content_jump_point WHERE contentId = ? ORDER BY id", arrayOf(contentId)).use { c ->
            generateSequence {
                if (c.moveToNext()) ContentJumpPoint(
                    c.long("id"), c.string("typeName"), c.long("jumpFrom").toInt(), c.long("jumpTo").toInt(), c.string("contentId"),
                ) else null
            }.toList()
        }

    private fun Cursor.toContent() = Content(
        id = string("id"), type = string("type"), title = string("title"), genre = string("genre"),
        releasedYear = long("releasedYear").toInt(), runtime = long("runtime").toInt(),
        bookmarkPosition = long("bookmarkPosition").toInt(), purchased = longOrNull("purchased")?.let { it != 0L },
        purchasedProof = string("purchasedProof"), contentType = string("contentType"), resourceId = string("resourceId"),
        endCreditsDuration = longOrNull("endCreditsDuration"), seasonId = string("seasonId"), seriesId = string("seriesId"),
        episodeNumber = longOrNull("episodeNumber"), seasonNumber = longOrNull("seasonNumber"),
        episodeTitle = string("episodeTitle"), reducedDescription = string("reducedDescription"),
        description = string("description"), price = getColumnIndexOrThrow("price").let { if (isNull(it)) null else getDouble(it) },
    )

    private fun Content.toValues() = ContentValues().apply {
        put("id", id); put("type", type); put("title", title); put("genre", genre)
        put("releasedYear", releasedYear); put("runtime", runtime); put("bookmarkPosition", bookmarkPosition)
        put("purchased", purchased?.let { if (it) 1 else 0 }); put("purchasedProof", purchasedProof)
        put("contentType", contentType); put("resourceId", resourceId); put("endCreditsDuration", endCreditsDuration)
        put("seasonId", seasonId); put("seriesId", seriesId); put("episodeNumber", episodeNumber)
        put("seasonNumber", seasonNumber); put("episodeTitle", episodeTitle)
        put("reducedDescription", reducedDescription); put("description", description); put("price", price)
    }

    /**
     * The id is left out, so the database assigns a new one and the id in the object is ignored on
     * insert.
     */
    private fun ContentImage.toValues() = ContentValues().apply {
        put("contentId", contentId); put("prefix", prefix); put("sufix", sufix); put("usage", usage); put("format", format)
    }

    private fun ContentJumpPoint.toValues() = ContentValues().apply {
        put("typeName", typeName); put("jumpFrom", jumpFrom); put("jumpTo", jumpTo); put("contentId", contentId)
    }

    /**
     * A SQL NULL in a text column comes back as an empty string.
     */
    private fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column)).orEmpty()
    private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
    private fun Cursor.longOrNull(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
}
