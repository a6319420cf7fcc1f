/*
 * Carries one nullable string navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both directions use the same key, "emailOrNumberReceived". Each reader
 * requires that key to be present and throws IllegalArgumentException otherwise. A key that is
 * present but holds null is accepted and gives a null argument.
 */
package ar.com.valrorel.androidtv.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * A null value is allowed, but the argument itself has no default.
 */
data class EmailOrNumberOtpFragmentArgs(
  val emailOrNumberReceived: String?
) : NavArgs {

  /**
   * The key is always written, even when the value is null, so fromBundle can read this bundle
   * back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("emailOrNumberReceived", this.emailOrNumberReceived)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("emailOrNumberReceived", this.emailOrNumberReceived)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailOrNumberOtpFragmentArgs {
      // The class loader is set before reading any value from the bundle.
      bundle.classLoader = EmailOrNumberOtpFragmentArgs::class.java.classLoader
      val __emailOrNumberReceived : String?
      if (bundle.containsKey("emailOrNumberReceived")) {
        // A key stored with a null value passes the containsKey check and yields null here.
        __emailOrNumberReceived = bundle.getString("emailOrNumberReceived")
      } else {
        throw IllegalArgumentException("Required argument \"emailOrNumberReceived\" is missing and does not have an android:defaultValue")
      }
      return EmailOrNumberOtpFragmentArgs(__emailOrNumberReceived)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailOrNumberOtpFragmentArgs {
      val __emailOrNumberReceived : String?
      if (savedStateHandle.contains("emailOrNumberReceived")) {
        // The stored value is read back as a nullable String.
        __emailOrNumberReceived = savedStateHandle["emailOrNumberReceived"]
      } else {
        throw IllegalArgumentException("Required argument \"emailOrNumberReceived\" is missing and does not have an android:defaultValue")
      }
      return EmailOrNumberOtpFragmentArgs(__emailOrNumberReceived)
    }
  }
}
