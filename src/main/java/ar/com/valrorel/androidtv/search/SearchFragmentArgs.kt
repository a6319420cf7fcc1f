/*
 * Holds the search screen's two navigation arguments, an optional query and a flag for focusing
 * the filter. It writes them to and reads them from a Bundle or a SavedStateHandle under the keys
 * "search" and "focusOnFilter". When reading, a missing query becomes null and a missing flag
 * becomes false, matching the constructor defaults. So arguments written by toBundle or
 * toSavedStateHandle read back unchanged.
 */
package ar.com.valrorel.androidtv.search

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for `SearchFragment`.
 *
 * @property [search] The query to search content with
 * @property [focusOnFilter] Whether to focus on the filter
 */

data class SearchFragmentArgs(
    val search: String? = null,
    val focusOnFilter: Boolean = false
): NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("search", this.search)
        result.putBoolean("focusOnFilter", this.focusOnFilter)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["search"] = this.search
        result["focusOnFilter"] = this.focusOnFilter
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its values, before any key
            // is read.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __search : String?
            if (bundle.containsKey("search")) {
                // A key stored with a null value also gives null, the same as a missing key.
                __search = bundle.getString("search")
            } else {
                __search = null
            }
            val __focusOnFilter : Boolean
            if (bundle.containsKey("focusOnFilter")) {
                // Only a missing key falls back to false here; a key that is present is read with
                // getBoolean.
                __focusOnFilter = bundle.getBoolean("focusOnFilter")
            } else {
                __focusOnFilter = false
            }
            return SearchFragmentArgs(__search, __focusOnFilter)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
            val __search : String?
            if (savedStateHandle.contains("search")) {
                __search = savedStateHandle["search"]
            } else {
                __search = null
            }
            val __focusOnFilter : Boolean?
            if (savedStateHandle.contains("focusOnFilter")) {
                __focusOnFilter = savedStateHandle["focusOnFilter"]
                // Unlike the Bundle path, a stored null flag is rejected: a handle holding
                // focusOnFilter = null throws instead of giving false.
                if (__focusOnFilter == null) {
                    throw IllegalArgumentException("Argument \"focusOnFilter\" of type boolean does not support null values")
                }
            } else {
                __focusOnFilter = false
            }
            return SearchFragmentArgs(__search, __focusOnFilter)
        }
    }
}
