/*
 * Converts the landing fragment's two optional arguments between a typed data class and the Bundle
 * or SavedStateHandle forms that navigation passes around, under the keys bundleData and
 * refreshData. Writing checks at runtime whether each model class is Parcelable or Serializable
 * and stores the value as the first that matches. Reading checks the same condition before casting
 * the stored value back. Absent keys become null, and both properties default to null.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ar.com.valrorel.androidtv.core.features.packs.models.PackAdditional
import ar.com.valrorel.androidtv.core.features.packs.models.RefreshResponse
import java.io.Serializable

data class SubscriptionLandingBundleFragmentArgs(
  val bundleData: PackAdditional? = null,
  val refreshData: RefreshResponse? = null
) : NavArgs {
  /**
   * Parcelable wins over Serializable. The check is on the declared class, not the value, so a
   * null bundleData is still written as a null entry under its key. A class that is neither leaves
   * its key out entirely.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PackAdditional::class.java)) {
      result.putParcelable("bundleData", this.bundleData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PackAdditional::class.java)) {
      result.putSerializable("bundleData", this.bundleData as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(RefreshResponse::class.java)) {
      result.putParcelable("refreshData", this.refreshData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RefreshResponse::class.java)) {
      result.putSerializable("refreshData", this.refreshData as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and type rules, writing into a fresh SavedStateHandle
   * instead.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PackAdditional::class.java)) {
      result.set("bundleData", this.bundleData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PackAdditional::class.java)) {
      result.set("bundleData", this.bundleData as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(RefreshResponse::class.java)) {
      result.set("refreshData", this.refreshData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RefreshResponse::class.java)) {
      result.set("refreshData", this.refreshData as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionLandingBundleFragmentArgs {
      // Sets the class loader so the bundle can unmarshal the app's own Parcelable classes when
      // the values are read below.
      bundle.classLoader = SubscriptionLandingBundleFragmentArgs::class.java.classLoader
      val __bundleData : PackAdditional?
      if (bundle.containsKey("bundleData")) {
        if (Parcelable::class.java.isAssignableFrom(PackAdditional::class.java) || Serializable::class.java.isAssignableFrom(PackAdditional::class.java)) {
          __bundleData = bundle.get("bundleData") as PackAdditional?
        } else {
          // Reached only when the key is present and the class is neither Parcelable nor
          // Serializable, so a bundle without the key never throws here.
          throw UnsupportedOperationException(PackAdditional::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bundleData = null
      }
      val __refreshData : RefreshResponse?
      if (bundle.containsKey("refreshData")) {
        if (Parcelable::class.java.isAssignableFrom(RefreshResponse::class.java) || Serializable::class.java.isAssignableFrom(RefreshResponse::class.java)) {
          __refreshData = bundle.get("refreshData") as RefreshResponse?
        } else {
          throw UnsupportedOperationException(RefreshResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __refreshData = null
      }
      return SubscriptionLandingBundleFragmentArgs(__bundleData, __refreshData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SubscriptionLandingBundleFragmentArgs {
      val __bundleData : PackAdditional?
      if (savedStateHandle.contains("bundleData")) {
        if (Parcelable::class.java.isAssignableFrom(PackAdditional::class.java) || Serializable::class.java.isAssignableFrom(PackAdditional::class.java)) {
          __bundleData = savedStateHandle["bundleData"]
        } else {
          throw UnsupportedOperationException(PackAdditional::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bundleData = null
      }
      val __refreshData : RefreshResponse?
      if (savedStateHandle.contains("refreshData")) {
        // Same handling for refreshData; a missing key yields null and an unsupported class throws
        // only if the key is present.
        if (Parcelable::class.java.isAssignableFrom(RefreshResponse::class.java) || Serializable::class.java.isAssignableFrom(RefreshResponse::class.java)) {
          __refreshData = savedStateHandle["refreshData"]
        } else {
          throw UnsupportedOperationException(RefreshResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __refreshData = null
      }
      return SubscriptionLandingBundleFragmentArgs(__bundleData, __refreshData)
    }
  }
}
