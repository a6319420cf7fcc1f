/*
 * Loads a bundled fallback RemoteConfig from the app assets, picking the file by the region stored
 * in SharedPreferencesRepository and parsing it with Gson on every call.
 */
package ar.com.valrorel.androidtv.core.features.config.data

import android.content.Context
import android.util.Log
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

class LocalConfig(
    private val context: Context,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    fun getLocalConfig(): RemoteConfig {
        return try {
            val gson = Gson()
            val jsonString = context.assets.open(getLocalConfigAssetPath())
                .bufferedReader().use { it.readText() }
            val type = object : TypeToken<RemoteConfig>() {}.type
            gson.fromJson(jsonString, type)
        } catch (e: IOException) {
            Log.d("", e.toString())
            RemoteConfig()
        }
    }

    /**
     * A region code of ar resolves to config/remote_config_ar.json inside the assets folder.
     */
    private fun getLocalConfigAssetPath() = "config/remote_config_" + sharedPreferencesRepository.region.code + ".json"
}
