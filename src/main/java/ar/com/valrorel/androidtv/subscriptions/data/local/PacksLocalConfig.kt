/*
 * Builds the packs configuration from the bundled PacksConfig.json asset. It parses the file with
 * Gson once, at construction. If reading fails with an IOException, it logs the error and uses an
 * empty default PacksRemoteConfig instead.
 */
package ar.com.valrorel.androidtv.subscriptions.data.local

import android.content.Context
import android.util.Log

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException

class PacksLocalConfig(context: Context) {
    val config: PacksRemoteConfig = try {
        val bufferedReader = context.assets.open("PacksConfig.json").bufferedReader()
        // use closes the reader even if reading throws.
        val data = bufferedReader.use { it.readText() }

        val gson = Gson()
        val packsConfigListType = object : TypeToken<PacksRemoteConfig>() {}.type

        gson.fromJson(data, packsConfigListType)
    } catch (ioException: IOException) {
        Log.d("", ioException.toString())
        PacksRemoteConfig()
    }

    fun getPacksLocalConfig() = config
}
