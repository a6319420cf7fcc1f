/*
 * Holds the fragment's single integer argument, messageType, and converts it to and from a Bundle
 * and a SavedStateHandle. Both forms use the key "messageType", the same string as
 * ARG_MESSAGE_TYPE. An absent key gives the default 0.
 */
package ar.com.valrorel.androidtv.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GenericErrorWithTwoQrFragmentArgs(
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
    fun fromBundle(bundle: Bundle): GenericErrorWithTwoQrFragmentArgs {
      bundle.classLoader = GenericErrorWithTwoQrFragmentArgs::class.java.classLoader
      val __messageType : Int
      // If the key is absent, the result is 0, matching the constructor default.
      if (bundle.containsKey("messageType")) {
        __messageType = bundle.getInt("messageType")
      } else {
        __messageType = 0
      }
      return GenericErrorWithTwoQrFragmentArgs(__messageType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GenericErrorWithTwoQrFragmentArgs {
      val __messageType : Int?
      if (savedStateHandle.contains("messageType")) {
        // A SavedStateHandle can store null under a present key, and that case throws instead of
        // falling back to 0.
        __messageType = savedStateHandle["messageType"]
        if (__messageType == null) {
          throw IllegalArgumentException("Argument \"messageType\" of type integer does not support null values")
        }
      } else {
        __messageType = 0
      }
      return GenericErrorWithTwoQrFragmentArgs(__messageType)
    }
  }
}
