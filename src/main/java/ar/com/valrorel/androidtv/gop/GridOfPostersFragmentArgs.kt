/*
 * Carries the navigation arguments of a poster-grid screen as an immutable value and converts them
 * to and from a Bundle and a SavedStateHandle. Both formats use each property's name as its key.
 * On the way in, an absent key falls back to the same default the constructor uses ("" for
 * strings, false, 0). A key that is present but holds null throws IllegalArgumentException. So the
 * pairs toBundle/fromBundle and toSavedStateHandle/fromSavedStateHandle each rebuild an equal
 * instance.
 */
package ar.com.valrorel.androidtv.gop

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every property has a default, so GridOfPostersFragmentArgs() with no arguments is valid and
 * equals what fromBundle returns for an empty Bundle.
 */
data class GridOfPostersFragmentArgs(
    val filters: String = "",
    val uri: String = "",
    val menuSelected: Boolean = false,
    val title: String = "",
    val stripeId: Int = 0,
    val stripeIdSdk: Int = 0,
    val stripeIdStr: String = "",
    val pageId: String = ""
) : NavArgs {
    /**
     * Writes all eight keys, defaults included, so the reader always takes its present-key branch
     * for a bundle made here. The key strings must match those read in fromBundle exactly. If only
     * one side is renamed, the value silently falls back to its default instead of failing.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("filters", this.filters)
        result.putString("uri", this.uri)
        result.putBoolean("menuSelected", this.menuSelected)
        result.putString("title", this.title)
        result.putInt("stripeId", this.stripeId)
        result.putInt("stripeIdSdk", this.stripeIdSdk)
        result.putString("stripeIdStr", this.stripeIdStr)
        result.putString("pageId", this.pageId)
        return result
    }

    /**
     * Stores the same keys as toBundle; the Int and Boolean values are stored boxed, which is why
     * the reader declares them nullable before checking.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("filters", this.filters)
        result.set("uri", this.uri)
        result.set("menuSelected", this.menuSelected)
        result.set("title", this.title)
        result.set("stripeId", this.stripeId)
        result.set("stripeIdSdk", this.stripeIdSdk)
        result.set("stripeIdStr", this.stripeIdStr)
        result.set("pageId", this.pageId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GridOfPostersFragmentArgs {
            // The class loader is set from this class before any get call, so values read from
            // this bundle are resolved with the app's loader.
            bundle.setClassLoader(GridOfPostersFragmentArgs::class.java.classLoader)
            // Arguments are positional and must follow the constructor order. For each string, a
            // missing key gives "", while a present key whose value is null throws. For example, a
            // bundle with "title" mapped to null fails, and one without "title" yields "". The Int
            // and Boolean keys only check presence.
            return GridOfPostersFragmentArgs(
                if (!bundle.containsKey("filters")) "" else bundle.getString("filters")

                    ?: throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value."),
                if (!bundle.containsKey("uri")) "" else bundle.getString("uri")
                    ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value."),
                if (!bundle.containsKey("menuSelected")) false else bundle.getBoolean("menuSelected"),
                if (!bundle.containsKey("title")) "" else bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value."),
                if (!bundle.containsKey("stripeId")) 0 else bundle.getInt("stripeId"),
                if (!bundle.containsKey("stripeIdSdk")) 0 else bundle.getInt("stripeIdSdk"),
                if (!bundle.containsKey("stripeIdStr")) "" else bundle.getString("stripeIdStr")
                    ?: throw IllegalArgumentException("Argument \"stripeIdStr\" is marked as non-null but was passed a null value."),
                if (!bundle.containsKey("pageId")) "" else bundle.getString("pageId")

                    ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GridOfPostersFragmentArgs {
            // Each value is declared nullable so the typed read can return null. After the null
            // check, the compiler smart-casts it to non-null for the constructor call at the end.
            val filters: String?
            if (savedStateHandle.contains("filters")) {
                filters = savedStateHandle["filters"]
                if (filters == null) {
                    throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value")
                }
            } else {
                filters = ""
            }
            val uri: String?
            if (savedStateHandle.contains("uri")) {
                uri = savedStateHandle["uri"]
                if (uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
                }
            } else {
                uri = ""
            }
            val menuSelected: Boolean?
            if (savedStateHandle.contains("menuSelected")) {
                // Unlike an absent key, a stored null for this primitive is an error rather than a
                // fallback to false.
                menuSelected = savedStateHandle["menuSelected"]
                if (menuSelected == null) {
                    throw IllegalArgumentException("Argument \"menuSelected\" of type boolean does not support null values")
                }
            } else {
                menuSelected = false
            }
            val title: String?
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle["title"]
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                title = ""
            }
            val stripeId: Int?
            if (savedStateHandle.contains("stripeId")) {
                // A present stripeId of 0 and a missing stripeId produce the same result, so
                // callers cannot tell them apart.
                stripeId = savedStateHandle["stripeId"]
                if (stripeId == null) {
                    throw IllegalArgumentException("Argument \"stripeId\" of type integer does not support null values")
                }
            } else {
                stripeId = 0
            }
            val stripeIdSdk: Int?
            if (savedStateHandle.contains("stripeIdSdk")) {
                stripeIdSdk = savedStateHandle["stripeIdSdk"]
                if (stripeIdSdk == null) {
                    throw IllegalArgumentException("Argument \"stripeIdSdk\" of type integer does not support null values")
                }
            } else {
                stripeIdSdk = 0
            }
            val stripeIdStr: String?
            if (savedStateHandle.contains("stripeIdStr")) {
                stripeIdStr = savedStateHandle["stripeIdStr"]
                if (stripeIdStr == null) {
                    throw IllegalArgumentException("Argument \"stripeIdStr\" is marked as non-null but was passed a null value")
                }
            } else {
                stripeIdStr = ""
            }
            val pageId: String?
            if (savedStateHandle.contains("pageId")) {
                pageId = savedStateHandle["pageId"]
                if (pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                pageId = ""
            }
            // At this point all eight locals are non-null, because each was either checked or
            // assigned its default.
            return GridOfPostersFragmentArgs(
                filters, uri, menuSelected, title, stripeId, stripeIdSdk,
                stripeIdStr, pageId
            )
        }
    }
}
