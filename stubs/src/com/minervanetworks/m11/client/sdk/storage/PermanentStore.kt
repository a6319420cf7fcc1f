// Stand-in for the Minerva M11 middleware SDK (com.minervanetworks.m11, proprietary, not served):
// the SDK's persistent key-value store, kept in the app's own SharedPreferences.
package com.minervanetworks.m11.client.sdk.storage

import android.content.Context
import android.content.SharedPreferences

object PermanentStore {
    private var preferences: SharedPreferences? = null

    fun initialize(context: Context) {
        preferences = context.getSharedPreferences("m11_permanent_store", Context.MODE_PRIVATE)
    }

    fun getString(key: String): String? = preferences?.getString(key, null)

    fun putString(key: String, value: String?) {
        preferences?.edit()?.putString(key, value)?.apply()
    }
}
