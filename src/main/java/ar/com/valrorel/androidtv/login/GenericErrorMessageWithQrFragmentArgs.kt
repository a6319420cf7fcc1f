/*
 * Converts a single integer navigation argument, messageType, between a Bundle or SavedStateHandle
 * and a typed value object. Both write paths and both read paths use the key "messageType", and
 * reads fall back to 0 when the key is absent, so a round trip yields an equal object.
 */
package ar.com.valrorel.androidtv.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GenericErrorMessageWithQrFragmentArgs(
  val messageType: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("messageType", this.messageType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("messageType", this.messageType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GenericErrorMessageWithQrFragmentArgs {
      // Sets the loader the bundle uses if it must unparcel its contents before the read below.
      bundle.setClassLoader(GenericErrorMessageWithQrFragmentArgs::class.java.classLoader)
      val __messageType : Int
      if (bundle.containsKey("messageType")) {
        __messageType = bundle.getInt("messageType")
      } else {
        __messageType = 0
      }
      return GenericErrorMessageWithQrFragmentArgs(__messageType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GenericErrorMessageWithQrFragmentArgs {
      val __messageType : Int?
      if (savedStateHandle.contains("messageType")) {
        __messageType = savedStateHandle["messageType"]
        // A key that is present but mapped to null is rejected with an exception, not defaulted.
        // Only a missing key gives 0.
        if (__messageType == null) {
          throw IllegalArgumentException("Argument \"messageType\" of type integer does not support null values")
        }
      } else {
        __messageType = 0
      }
      return GenericErrorMessageWithQrFragmentArgs(__messageType)
    }
  }
}
