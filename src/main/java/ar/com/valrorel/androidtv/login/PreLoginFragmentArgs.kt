/*
 * Carries the pre-login screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "typeLogin", "event" and "error". Each field is optional and
 * becomes null when its key is absent. The error model is written as Parcelable if its class
 * implements Parcelable, otherwise as Serializable. Reading accepts either form and throws only
 * when the class implements neither. Writers and readers must agree on the key strings, or the
 * argument silently arrives as null.
 */
package ar.com.valrorel.androidtv.login

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import java.io.Serializable

/**
 * All three fields are nullable with null defaults, so reading an empty Bundle gives an instance
 * equal to PreLoginFragmentArgs().
 */
public data class PreLoginFragmentArgs(
    public val typeLogin: String? = null,
    public val event: String? = null,
    public val error: ErrorModelV2? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("typeLogin", this.typeLogin)
        result.putString("event", this.event)
        // The check is made on the class, not the value, so a null error is still written under
        // its key. If ErrorModelV2 implements neither interface, no "error" key is written at all.
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
            result.putParcelable("error", this.error as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
            result.putSerializable("error", this.error as java.io.Serializable?)
                    }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("typeLogin", this.typeLogin)
        result.set("event", this.event)
        if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
            result.set("error", this.error as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
            result.set("error", this.error as java.io.Serializable?)
                    }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PreLoginFragmentArgs {
            // Setting the class loader lets the Bundle unparcel ErrorModelV2 with the app's
            // classes.
            bundle.setClassLoader(PreLoginFragmentArgs::class.java.classLoader)
            val __typeLogin : String?
            if (bundle.containsKey("typeLogin")) {
                __typeLogin = bundle.getString("typeLogin")
            } else {
                __typeLogin = null
            }
            val __event : String?
            if (bundle.containsKey("event")) {
                __event = bundle.getString("event")
            } else {
                __event = null
            }
            val __error : ErrorModelV2?
            if (bundle.containsKey("error")) {
                if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java) ||
                        Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
                    // A key stored with a null value gives a null error, the same result as a
                    // missing key.
                    __error = bundle.get("error") as ErrorModelV2?
                } else {
                    // This is reached only when the key is present but the model class implements
                    // neither interface; a missing key never throws.
                    throw UnsupportedOperationException(ErrorModelV2::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __error = null
            }
            return PreLoginFragmentArgs(__typeLogin, __event, __error)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreLoginFragmentArgs {
            val __typeLogin : String?
            if (savedStateHandle.contains("typeLogin")) {
                // contains() separates an absent key from one stored with null, but both end up as
                // null here.
                __typeLogin = savedStateHandle["typeLogin"]
            } else {
                __typeLogin = null
            }
            val __event : String?
            if (savedStateHandle.contains("event")) {
                __event = savedStateHandle["event"]
            } else {
                __event = null
            }
            val __error : ErrorModelV2?
            if (savedStateHandle.contains("error")) {
                if (Parcelable::class.java.isAssignableFrom(ErrorModelV2::class.java) ||
                        Serializable::class.java.isAssignableFrom(ErrorModelV2::class.java)) {
                    __error = savedStateHandle["error"]
                } else {
                    throw UnsupportedOperationException(ErrorModelV2::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __error = null
            }
            return PreLoginFragmentArgs(__typeLogin, __event, __error)
        }
    }
}
