/*
 * Converts the profile screen's navigation arguments between this data class and the two
 * containers navigation uses, Bundle and SavedStateHandle. toBundle and toSavedStateHandle write
 * the values, and the companion's fromBundle and fromSavedStateHandle read them back. The readers
 * fall back to the constructor defaults when a key is absent. All four methods share the same
 * three string keys, so renaming one key means changing all of them.
 */
package ar.com.valrorel.androidtv.profiles

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The readers repeat these defaults literally, so changing one here also means changing it there.
 */
data class ProfilesFragmentArgs(
    val showEditionButtons: Boolean = true,
    val deleteProfileError: Boolean = false,
    val typeToast: TypeToastProfile = TypeToastProfile.TOAST_NONE
) : NavArgs {
    /**
     * typeToast is left out entirely when TypeToastProfile is neither Parcelable nor Serializable,
     * so fromBundle then yields TOAST_NONE.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showEditionButtons", this.showEditionButtons)
        result.putBoolean("deleteProfileError", this.deleteProfileError)
        // The interface check runs at runtime, and Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
            result.putParcelable("typeToast", this.typeToast as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
            result.putSerializable("typeToast", this.typeToast as Serializable)
        }
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["showEditionButtons"] = this.showEditionButtons
        result["deleteProfileError"] = this.deleteProfileError
        if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
            result["typeToast"] = this.typeToast as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
            result["typeToast"] = this.typeToast as Serializable
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfilesFragmentArgs {
            // The class loader is set before any get call so that a Parcelable typeToast can be
            // unparceled with the app's classes.
            bundle.classLoader = ProfilesFragmentArgs::class.java.classLoader
            val __showEditionButtons : Boolean
            // A missing key falls back to the default; for example, an empty Bundle yields (true,
            // false, TOAST_NONE).
            if (bundle.containsKey("showEditionButtons")) {
                __showEditionButtons = bundle.getBoolean("showEditionButtons")
            } else {
                __showEditionButtons = true
            }
            val __deleteProfileError : Boolean
            if (bundle.containsKey("deleteProfileError")) {
                __deleteProfileError = bundle.getBoolean("deleteProfileError")
            } else {
                __deleteProfileError = false
            }
            val __typeToast : TypeToastProfile
            if (bundle.containsKey("typeToast")) {
                // An unsupported type throws only when the key is present, because absent keys
                // never reach this check.
                if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java) ||
                        Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
                    // A key that is present but holds null is rejected rather than defaulted,
                    // because typeToast is non-null.
                    __typeToast = bundle.get("typeToast") as TypeToastProfile?
                            ?: throw IllegalArgumentException("Argument \"typeToast\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(TypeToastProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __typeToast = TypeToastProfile.TOAST_NONE
            }
            return ProfilesFragmentArgs(__showEditionButtons, __deleteProfileError, __typeToast)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfilesFragmentArgs {
            // The values are read as nullable so that a stored null can be told apart from a
            // missing key.
            val __showEditionButtons : Boolean?
            if (savedStateHandle.contains("showEditionButtons")) {
                __showEditionButtons = savedStateHandle["showEditionButtons"]
                // A stored null is rejected; only an absent key yields the default true.
                if (__showEditionButtons == null) {
                    throw IllegalArgumentException("Argument \"showEditionButtons\" of type boolean does not support null values")
                }
            } else {
                __showEditionButtons = true
            }
            val __deleteProfileError : Boolean?
            if (savedStateHandle.contains("deleteProfileError")) {
                __deleteProfileError = savedStateHandle["deleteProfileError"]
                if (__deleteProfileError == null) {
                    throw IllegalArgumentException("Argument \"deleteProfileError\" of type boolean does not support null values")
                }
            } else {
                __deleteProfileError = false
            }
            val __typeToast : TypeToastProfile?
            if (savedStateHandle.contains("typeToast")) {
                if (Parcelable::class.java.isAssignableFrom(TypeToastProfile::class.java) ||
                        Serializable::class.java.isAssignableFrom(TypeToastProfile::class.java)) {
                    // A null stored under this key is refused just below, matching fromBundle's
                    // non-null rule.
                    __typeToast = savedStateHandle["typeToast"]
                    if (__typeToast == null) {
                        throw IllegalArgumentException("Argument \"typeToast\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TypeToastProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent typeToast gets the same TOAST_NONE default as the constructor and
                // fromBundle.
                __typeToast = TypeToastProfile.TOAST_NONE
            }
            // The null checks above let smart casts pass the nullable locals as non-null
            // constructor arguments.
            return ProfilesFragmentArgs(__showEditionButtons, __deleteProfileError, __typeToast)
        }
    }
}
