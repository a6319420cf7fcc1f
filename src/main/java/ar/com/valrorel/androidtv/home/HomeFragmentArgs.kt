/*
 * Holds the home screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same five keys. Both writers store every field, and both readers fall
 * back key by key to the constructor defaults when a key is absent. So an object written by
 * toBundle and read back by fromBundle is equal to the original, and so is one passed through
 * toSavedStateHandle and fromSavedStateHandle. A present pageId whose value is null makes either
 * reader throw IllegalArgumentException.
 */
package ar.com.valrorel.androidtv.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * These defaults are repeated as literal fallbacks in both readers, so a changed default must be
 * changed there too; for example, fromBundle(Bundle()) yields ("0", false, false, true, false).
 */
data class HomeFragmentArgs(
    val pageId: String = "0",
    val menuSelected: Boolean = false,
    val isPage: Boolean = false,
    val focusOnLoad: Boolean = true,
    val fromSubscriptions: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key strings written here must match the ones the readers check with containsKey, or
        // values would silently fall back to defaults.
        result.putString("pageId", this.pageId)
        result.putBoolean("menuSelected", this.menuSelected)
        result.putBoolean("isPage", this.isPage)
        result.putBoolean("focusOnLoad", this.focusOnLoad)
        result.putBoolean("fromSubscriptions", this.fromSubscriptions)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["pageId"] = this.pageId
        result["menuSelected"] = this.menuSelected
        result["isPage"] = this.isPage
        result["focusOnLoad"] = this.focusOnLoad
        result["fromSubscriptions"] = this.fromSubscriptions
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Sets the class loader before any read, so unparcelling uses this class's loader.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            return HomeFragmentArgs(
                if (bundle.containsKey("pageId")) {
                    // getString gives null when the key holds a null or a non-string value, and
                    // that case is rejected instead of using the "0" default.
                    val pageId: String? = bundle.getString("pageId")
                    if (pageId == null) {
                        throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                    } else {
                        pageId
                    }
                } else {
                    "0"
                },
                if (bundle.containsKey("menuSelected")) {
                    // Bundle.getBoolean returns false if the stored value is not a boolean, so
                    // this reader cannot detect a bad boolean the way the SavedStateHandle reader
                    // detects a null one.
                    bundle.getBoolean("menuSelected")
                } else {
                    false
                },
                if (bundle.containsKey("isPage")) {
                    bundle.getBoolean("isPage")
                } else {
                    false
                },
                if (bundle.containsKey("focusOnLoad")) {
                    bundle.getBoolean("focusOnLoad")
                } else {
                    // Unlike the other flags, focusOnLoad defaults to true, so a missing key still
                    // means focus on load.
                    true
                },
                if (bundle.containsKey("fromSubscriptions")) {
                    bundle.getBoolean("fromSubscriptions")
                } else {
                    false
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
            return HomeFragmentArgs(
                if (savedStateHandle.contains("pageId")) {
                    val pageId: String? = savedStateHandle["pageId"]
                    if (pageId == null) {
                        throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                    } else {
                        pageId
                    }
                } else {
                    "0"
                },
                if (savedStateHandle.contains("menuSelected")) {
                    // A SavedStateHandle can store a null under a boolean key, so each flag is
                    // null-checked and rejected with its own message instead of defaulting.
                    val menuSelected: Boolean? = savedStateHandle["menuSelected"]
                    if (menuSelected == null) {
                        throw IllegalArgumentException("Argument \"menuSelected\" of type boolean does not support null values")
                    } else {
                        menuSelected
                    }
                } else {
                    false
                },
                if (savedStateHandle.contains("isPage")) {
                    val isPage: Boolean? = savedStateHandle["isPage"]
                    if (isPage == null) {
                        throw IllegalArgumentException("Argument \"isPage\" of type boolean does not support null values")
                    } else {
                        isPage
                    }
                } else {
                    false
                },
                if (savedStateHandle.contains("focusOnLoad")) {
                    val focusOnLoad: Boolean? = savedStateHandle["focusOnLoad"]
                    if (focusOnLoad == null) {
                        throw IllegalArgumentException("Argument \"focusOnLoad\" of type boolean does not support null values")
                    } else {
                        focusOnLoad
                    }
                } else {
                    // The fallback mirrors the bundle reader and the constructor: true only for
                    // focusOnLoad.
                    true
                },
                if (savedStateHandle.contains("fromSubscriptions")) {
                    val fromSubscriptions: Boolean? = savedStateHandle["fromSubscriptions"]
                    if (fromSubscriptions == null) {
                        throw IllegalArgumentException("Argument \"fromSubscriptions\" of type boolean does not support null values")
                    } else {
                        fromSubscriptions
                    }
                } else {
                    false
                }
            )
        }
    }
}
