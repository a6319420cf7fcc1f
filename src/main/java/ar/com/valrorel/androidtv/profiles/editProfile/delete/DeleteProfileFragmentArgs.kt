/*
 * Holds the accountId navigation argument for DeleteProfileFragment and converts it to and from a
 * Bundle or SavedStateHandle under the key "accountId". When the key is missing, the value falls
 * back to "0". When the key is present but holds null, an IllegalArgumentException is thrown.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.delete

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeleteProfileFragmentArgs(
  val accountId: String = "0",
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("accountId", this.accountId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["accountId"] = this.accountId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteProfileFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.classLoader = DeleteProfileFragmentArgs::class.java.classLoader
      val __accountId : String?
      if (bundle.containsKey("accountId")) {
        __accountId = bundle.getString("accountId")
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __accountId = "0"
      }
      return DeleteProfileFragmentArgs(__accountId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeleteProfileFragmentArgs {
      val __accountId : String?
      if (savedStateHandle.contains("accountId")) {
        // The generic get is typed as String? by the declaration of __accountId.
        __accountId = savedStateHandle["accountId"]
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value")
        }
      } else {
        __accountId = "0"
      }
      return DeleteProfileFragmentArgs(__accountId)
    }
  }
}
