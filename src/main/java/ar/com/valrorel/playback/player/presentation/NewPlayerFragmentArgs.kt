/*
 * Holds a navigation destination's arguments and converts them to and from a Bundle or a
 * SavedStateHandle. The statusCode key must be present, but its value may be null.
 * isConcurrencyError falls back to false when its key is absent. The to-methods always write both
 * keys, so a Bundle from toBundle reads back through fromBundle to an equal object.
 */
package ar.com.valrorel.playback.player.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewPlayerFragmentArgs(
    val statusCode: String?,
    val isConcurrencyError: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewPlayerFragmentArgs {
            // Set before any read so the bundle unparcels its values with this class's loader.
            bundle.classLoader = NewPlayerFragmentArgs::class.java.classLoader
            // The key is checked, not the value: a bundle mapping statusCode to null passes and
            // yields a null statusCode.
            if (!bundle.containsKey("statusCode")) {
                throw IllegalArgumentException("Required argument \"statusCode\" is missing and does not have an android:defaultValue")
            }
            val statusCode = bundle.getString("statusCode")
            // A missing key gives false, the same as the constructor default.
            val isConcurrencyError = if (bundle.containsKey("isConcurrencyError")) {
                bundle.getBoolean("isConcurrencyError")
            } else {
                false
            }
            return NewPlayerFragmentArgs(
                statusCode = statusCode,
                isConcurrencyError = isConcurrencyError
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewPlayerFragmentArgs {
            if (!savedStateHandle.contains("statusCode")) {
                throw IllegalArgumentException("Required argument \"statusCode\" is missing and does not have an android:defaultValue")
            }
            val statusCode = savedStateHandle.get<String>("statusCode")
            val isConcurrencyError: Boolean = if (savedStateHandle.contains("isConcurrencyError")) {
                // Unlike the bundle path, a key that is present with a null value throws here
                // instead of defaulting to false.
                savedStateHandle["isConcurrencyError"] ?: throw IllegalArgumentException("Argument \"isConcurrencyError\" of type boolean does not support null values")
            } else {
                false
            }
            return NewPlayerFragmentArgs(
                statusCode = statusCode,
                isConcurrencyError = isConcurrencyError
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("statusCode", this.statusCode)
        result.putBoolean("isConcurrencyError", this.isConcurrencyError)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["statusCode"] = this.statusCode
        result["isConcurrencyError"] = this.isConcurrencyError
        return result
    }
}
