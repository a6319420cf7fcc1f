/*
 * Holds one integer navigation argument, nextNavigation, and moves it between this data class and
 * either a Bundle or a SavedStateHandle under the key "nextNavigation". The two to-methods write
 * the value, and the two from-methods read it back. Both readers fall back to 0 when the key is
 * absent, which matches the constructor default.
 */
package ar.com.valrorel.androidtv.splash

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LowRssiFragmentArgs(
    val nextNavigation: Int = 0,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("nextNavigation", this.nextNavigation)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("nextNavigation", this.nextNavigation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LowRssiFragmentArgs {
            bundle.setClassLoader(LowRssiFragmentArgs::class.java.classLoader)
            val __nextNavigation : Int
            if (bundle.containsKey("nextNavigation")) {
                __nextNavigation = bundle.getInt("nextNavigation")
            } else {
                // A missing key yields 0, so an empty Bundle and LowRssiFragmentArgs() give equal
                // objects.
                __nextNavigation = 0
            }
            return LowRssiFragmentArgs(__nextNavigation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LowRssiFragmentArgs {
            val __nextNavigation : Int?
            if (savedStateHandle.contains("nextNavigation")) {
                __nextNavigation = savedStateHandle["nextNavigation"]
                // A key that is present but mapped to null is rejected here, while an absent key
                // quietly becomes 0.
                if (__nextNavigation == null) {
                    throw IllegalArgumentException("Argument \"nextNavigation\" of type integer does not support null values")
                }
            } else {
                __nextNavigation = 0
            }
            return LowRssiFragmentArgs(__nextNavigation)
        }
    }
}
