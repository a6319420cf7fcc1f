/*
 * Holds the one optional searchPillText navigation argument for the new search screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "searchPillText". Both readers treat
 * an absent key as the default empty string, so a round trip through toBundle and fromBundle gives
 * back an equal object.
 */
package ar.com.valrorel.androidtv.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewSearchFragmentArgs(
    val searchPillText: String? = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchPillText", this.searchPillText)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("searchPillText", this.searchPillText)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewSearchFragmentArgs {
            bundle.classLoader = NewSearchFragmentArgs::class.java.classLoader
            val __searchPillText: String?
            if (bundle.containsKey("searchPillText")) {
                __searchPillText = bundle.getString("searchPillText")
            } else {
                __searchPillText = ""
            }
            return NewSearchFragmentArgs(searchPillText = __searchPillText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewSearchFragmentArgs {
            val __searchPillText : String?
            if (savedStateHandle.contains("searchPillText")) {
                __searchPillText = savedStateHandle.get<String?>("searchPillText")
            } else {
                __searchPillText = ""
            }
            return NewSearchFragmentArgs(searchPillText = __searchPillText)
        }
    }
}
