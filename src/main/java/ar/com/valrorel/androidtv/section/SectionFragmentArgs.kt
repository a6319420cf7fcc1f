/*
 * Holds the section screen's two navigation arguments, a page id and a static-page flag, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "pageId" and
 * "isStaticPage". Reading them back applies the constructor's defaults, "0" and true, when a key
 * is absent, but rejects a key that is present with a null value.
 */
package ar.com.valrorel.androidtv.section

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SectionFragmentArgs(
  val pageId: String = "0",
  val isStaticPage: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("pageId", this.pageId)
    result.putBoolean("isStaticPage", this.isStaticPage)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pageId", this.pageId)
    result.set("isStaticPage", this.isStaticPage)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SectionFragmentArgs {
      // Sets the class loader before any value is read, so the bundle unparcels its contents with
      // this class's loader.
      bundle.setClassLoader(SectionFragmentArgs::class.java.classLoader)
      val __pageId : String?
      if (bundle.containsKey("pageId")) {
        __pageId = bundle.getString("pageId")
        // A missing key falls back to "0", but a key that is present and holds null is an error.
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __pageId = "0"
      }
      val __isStaticPage : Boolean
      if (bundle.containsKey("isStaticPage")) {
        // getBoolean cannot return null, so a present key yields its stored value and nothing is
        // checked here.
        __isStaticPage = bundle.getBoolean("isStaticPage")
      } else {
        __isStaticPage = true
      }
      return SectionFragmentArgs(__pageId, __isStaticPage)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SectionFragmentArgs {
      val __pageId : String?
      if (savedStateHandle.contains("pageId")) {
        __pageId = savedStateHandle["pageId"]
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
        }
      } else {
        __pageId = "0"
      }
      val __isStaticPage : Boolean?
      if (savedStateHandle.contains("isStaticPage")) {
        __isStaticPage = savedStateHandle["isStaticPage"]
        // Unlike the Bundle path, a stored null is rejected here rather than being read as false.
        if (__isStaticPage == null) {
          throw IllegalArgumentException("Argument \"isStaticPage\" of type boolean does not support null values")
        }
      } else {
        __isStaticPage = true
      }
      return SectionFragmentArgs(__pageId, __isStaticPage)
    }
  }
}
