/*
 * Keeps one row per tooltip name with two counters, read and written one column at a time. An
 * unknown name reads as 0 appearances and not interacted.
 */
package ar.com.valrorel.core.database.tooltip

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import ar.com.valrorel.core.database.Database

/**
 * The tooltips' counters, by tooltip name: how many times the tooltip's button appeared and whether
 * the user already used it.
 */
class TooltipDatabase(private val database: Database) {

    fun readAppearances(name: String): Int = read(name, "appearances")

    fun saveAppearances(name: String, appearances: Int) = save(name, "appearances", appearances)

    fun readInteracted(name: String): Boolean = read(name, "interacted") != 0

    fun saveInteracted(name: String, interacted: Boolean) = save(name, "interacted", if (interacted) 1 else 0)

    private fun read(name: String, column: String): Int =
        database.readableDatabase.rawQuery("SELECT $column FROM tooltip WHERE name = ?", arrayOf(name)).use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }

    /**
     * The insert with IGNORE creates a zero row only for a new name. The update then sets just
     * this column, so the other one keeps its value. For example, saveInteracted("a", true) on a
     * new name leaves appearances at 0 and interacted at 1.
     */
    private fun save(name: String, column: String, value: Int) {
        val db = database.writableDatabase
        db.insertWithOnConflict(
            "tooltip", null,
            ContentValues().apply { put("name", name); put("appearances", 0); put("interacted", 0) },
            SQLiteDatabase.CONFLICT_IGNORE,
        )
        db.update("tooltip", ContentValues().apply { put(column, value) }, "name = ?", arrayOf(name))
    }
}
