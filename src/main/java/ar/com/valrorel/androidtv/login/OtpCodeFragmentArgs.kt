/*
 * Converts the OTP code screen's two string arguments, an email or number and OTP credentials,
 * between a typed object and either a navigation Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write both values under fixed keys, and fromBundle and fromSavedStateHandle
 * read them back under those same keys, so the key strings must match on both sides. Reading
 * throws IllegalArgumentException when either key is absent or holds null, so a round trip
 * succeeds only when both values are present.
 */
package ar.com.valrorel.androidtv.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OtpCodeFragmentArgs(
    val emailOrNumberReceived: String,
    val otpCredentials: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("emailOrNumberReceived", this.emailOrNumberReceived)
        result.putString("otpCredentials", this.otpCredentials)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Builds a fresh handle holding both values, for code that reads arguments from a
        // SavedStateHandle rather than a Bundle.
        val result = SavedStateHandle()
        result.set("emailOrNumberReceived", this.emailOrNumberReceived)
        result.set("otpCredentials", this.otpCredentials)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpCodeFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = OtpCodeFragmentArgs::class.java.classLoader
            val __emailOrNumberReceived : String?
            if (bundle.containsKey("emailOrNumberReceived")) {
                __emailOrNumberReceived = bundle.getString("emailOrNumberReceived")
                if (__emailOrNumberReceived == null) {
                    throw IllegalArgumentException("Argument \"emailOrNumberReceived\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailOrNumberReceived\" is missing and does not have an android:defaultValue")
            }
            // The second argument is checked only after the first passes, so if both are missing
            // the exception names emailOrNumberReceived.
            val __otpCredentials : String?
            if (bundle.containsKey("otpCredentials")) {
                __otpCredentials = bundle.getString("otpCredentials")
                if (__otpCredentials == null) {
                    throw IllegalArgumentException("Argument \"otpCredentials\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpCredentials\" is missing and does not have an android:defaultValue")
            }
            // Every null path has already thrown, so both locals are smart-cast to the non-null
            // String the constructor requires.
            return OtpCodeFragmentArgs(__emailOrNumberReceived, __otpCredentials)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpCodeFragmentArgs {
            val __emailOrNumberReceived : String?
            if (savedStateHandle.contains("emailOrNumberReceived")) {
                __emailOrNumberReceived = savedStateHandle["emailOrNumberReceived"]
                if (__emailOrNumberReceived == null) {
                    throw IllegalArgumentException("Argument \"emailOrNumberReceived\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailOrNumberReceived\" is missing and does not have an android:defaultValue")
            }
            val __otpCredentials : String?
            if (savedStateHandle.contains("otpCredentials")) {
                __otpCredentials = savedStateHandle["otpCredentials"]
                if (__otpCredentials == null) {
                    throw IllegalArgumentException("Argument \"otpCredentials\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otpCredentials\" is missing and does not have an android:defaultValue")
            }
            return OtpCodeFragmentArgs(__emailOrNumberReceived, __otpCredentials)
        }
    }
}
