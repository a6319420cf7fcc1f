/*
 * Parses the bundled LocalUpdate.json asset into a VersionCheckModel once, at construction, and
 * returns that same instance afterwards.
 */
package ar.com.valrorel.androidtv.core.features.config.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

class LocalUpdate(context: Context) {
    /**
     * The read runs on the constructing thread, and an IOException falls back to a model with zero
     * versions and an empty message.
     */
    val config: VersionCheckModel = try {
        val gson = Gson()
        val jsonString = context.assets.open("LocalUpdate.json")
            .bufferedReader().use { it.readText() }
        val type = object : TypeToken<VersionCheckModel>() {}.type
        gson.fromJson(jsonString, type)
    } catch (e: IOException) {
        Log.d("", e.toString())
        VersionCheckModel()
    }

    fun getLocalConfig(): VersionCheckModel = config
}
