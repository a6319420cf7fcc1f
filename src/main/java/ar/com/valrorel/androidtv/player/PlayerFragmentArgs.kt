/*
 * Carries the player screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the same six string keys in both directions. toBundle and
 * toSavedStateHandle write every field, and fromBundle and fromSavedStateHandle read them back, so
 * values survive a round trip under those keys. contentModel is required: both readers throw
 * IllegalArgumentException when its key is absent or holds null. The other fields fall back to the
 * constructor's defaults (false, empty string, -1). Storing contentModel needs ContentModel to
 * implement Parcelable or Serializable, which is checked by reflection at call time.
 */
package ar.com.valrorel.androidtv.player

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class PlayerFragmentArgs(
  val contentModel: ContentModel,
  val startWithBookmark: Boolean = false,
  val getDeepLinkOnly: Boolean = false,
  val startWithLastChannel: Boolean = false,
  val channelID: String = "",
  val channelNumber: Long = -1
) : NavArgs {
  fun toBundle(): Bundle {
    return Bundle().apply {
      // Parcelable is checked first, so a class implementing both interfaces is stored with
      // putParcelable, and the cast cannot fail once the check passes.
      if (Parcelable::class.java.isAssignableFrom(ContentModel::class.java)) {
        putParcelable("contentModel", this@PlayerFragmentArgs.contentModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ContentModel::class.java)) {
        putSerializable("contentModel", this@PlayerFragmentArgs.contentModel as Serializable)
      } else {
        // Thrown before any other key is written, so a failing call returns no Bundle at all
        // rather than a partly filled one.
        throw UnsupportedOperationException(ContentModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      putBoolean("startWithBookmark", this@PlayerFragmentArgs.startWithBookmark)
      putBoolean("getDeepLinkOnly", this@PlayerFragmentArgs.getDeepLinkOnly)
      putBoolean("startWithLastChannel", this@PlayerFragmentArgs.startWithLastChannel)
      // channelID cannot be null here because the property type is non-null, so fromBundle's null
      // check only fires on bundles built some other way.
      putString("channelID", this@PlayerFragmentArgs.channelID)
      putLong("channelNumber", this@PlayerFragmentArgs.channelNumber)
    }
  }

  /**
   * Mirrors toBundle key for key, and fromSavedStateHandle expects exactly these names, so
   * renaming a key here without changing the reader makes that field silently fall back to its
   * default.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    return SavedStateHandle().apply {
      if (Parcelable::class.java.isAssignableFrom(ContentModel::class.java)) {
        set("contentModel", this@PlayerFragmentArgs.contentModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ContentModel::class.java)) {
        set("contentModel", this@PlayerFragmentArgs.contentModel as Serializable)
      } else {
        throw UnsupportedOperationException(ContentModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      set("startWithBookmark", this@PlayerFragmentArgs.startWithBookmark)
      set("getDeepLinkOnly", this@PlayerFragmentArgs.getDeepLinkOnly)
      set("startWithLastChannel", this@PlayerFragmentArgs.startWithLastChannel)
      set("channelID", this@PlayerFragmentArgs.channelID)
      set("channelNumber", this@PlayerFragmentArgs.channelNumber)
    }
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
      // Set before reading so the Bundle unmarshals the stored Parcelable or Serializable
      // ContentModel with this app's class loader, which can resolve that class.
      bundle.classLoader = PlayerFragmentArgs::class.java.classLoader
      val __contentModel : ContentModel?
      if (bundle.containsKey("contentModel")) {
        if (Parcelable::class.java.isAssignableFrom(ContentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentModel::class.java)) {
          // get returns whichever form was stored, and the cast to the nullable type lets a stored
          // null reach the explicit check below instead of failing here.
          __contentModel = bundle.get("contentModel") as ContentModel?
        } else {
          throw UnsupportedOperationException(ContentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__contentModel == null) {
          throw IllegalArgumentException("Argument \"contentModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        // contentModel has no default, so a Bundle without it cannot produce arguments at all.
        throw IllegalArgumentException("Required argument \"contentModel\" is missing and does not have an android:defaultValue")
      }
      val __startWithBookmark : Boolean
      // Example: a Bundle holding only contentModel and channelNumber 7 yields all three booleans
      // false, channelID empty and channelNumber 7.
      if (bundle.containsKey("startWithBookmark")) {
        __startWithBookmark = bundle.getBoolean("startWithBookmark")
      } else {
        __startWithBookmark = false
      }
      val __getDeepLinkOnly : Boolean
      if (bundle.containsKey("getDeepLinkOnly")) {
        __getDeepLinkOnly = bundle.getBoolean("getDeepLinkOnly")
      } else {
        __getDeepLinkOnly = false
      }
      val __startWithLastChannel : Boolean
      if (bundle.containsKey("startWithLastChannel")) {
        __startWithLastChannel = bundle.getBoolean("startWithLastChannel")
      } else {
        __startWithLastChannel = false
      }
      val __channelID : String?
      if (bundle.containsKey("channelID")) {
        // A key that is present but maps to null is rejected rather than treated as absent, so
        // only a missing key gets the empty-string default.
        __channelID = bundle.getString("channelID")
        if (__channelID == null) {
          throw IllegalArgumentException("Argument \"channelID\" is marked as non-null but was passed a null value.")
        }
      } else {
        __channelID = ""
      }
      val __channelNumber : Long
      if (bundle.containsKey("channelNumber")) {
        __channelNumber = bundle.getLong("channelNumber")
      } else {
        __channelNumber = -1L
      }
      // Positional arguments follow the constructor order, and swapping two of the booleans would
      // still compile but assign flags to the wrong fields.
      return PlayerFragmentArgs(__contentModel, __startWithBookmark, __getDeepLinkOnly, __startWithLastChannel,
          __channelID, __channelNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayerFragmentArgs {
      val __contentModel : ContentModel?
      if (savedStateHandle.contains("contentModel")) {
        if (Parcelable::class.java.isAssignableFrom(ContentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentModel::class.java)) {
          __contentModel = savedStateHandle.get<ContentModel?>("contentModel")
        } else {
          throw UnsupportedOperationException(ContentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__contentModel == null) {
          throw IllegalArgumentException("Argument \"contentModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentModel\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, the booleans and the long are read as nullable boxes here. An entry
      // explicitly set to null therefore throws IllegalArgumentException instead of quietly
      // becoming false or -1.
      val __startWithBookmark : Boolean?
      if (savedStateHandle.contains("startWithBookmark")) {
        __startWithBookmark = savedStateHandle["startWithBookmark"]
        if (__startWithBookmark == null) {
          throw IllegalArgumentException("Argument \"startWithBookmark\" of type boolean does not support null values")
        }
      } else {
        __startWithBookmark = false
      }
      val __getDeepLinkOnly : Boolean?
      if (savedStateHandle.contains("getDeepLinkOnly")) {
        __getDeepLinkOnly = savedStateHandle["getDeepLinkOnly"]
        if (__getDeepLinkOnly == null) {
          throw IllegalArgumentException("Argument \"getDeepLinkOnly\" of type boolean does not support null values")
        }
      } else {
        __getDeepLinkOnly = false
      }
      val __startWithLastChannel : Boolean?
      if (savedStateHandle.contains("startWithLastChannel")) {
        __startWithLastChannel = savedStateHandle["startWithLastChannel"]
        if (__startWithLastChannel == null) {
          throw IllegalArgumentException("Argument \"startWithLastChannel\" of type boolean does not support null values")
        }
      } else {
        __startWithLastChannel = false
      }
      val __channelID : String?
      if (savedStateHandle.contains("channelID")) {
        __channelID = savedStateHandle["channelID"]
        if (__channelID == null) {
          throw IllegalArgumentException("Argument \"channelID\" is marked as non-null but was passed a null value")
        }
      } else {
        __channelID = ""
      }
      val __channelNumber : Long?
      if (savedStateHandle.contains("channelNumber")) {
        __channelNumber = savedStateHandle["channelNumber"]
        if (__channelNumber == null) {
          throw IllegalArgumentException("Argument \"channelNumber\" of type long does not support null values")
        }
      } else {
        // Same default as the constructor and fromBundle, so both readers agree when the key is
        // missing.
        __channelNumber = -1L
      }
      return PlayerFragmentArgs(__contentModel, __startWithBookmark, __getDeepLinkOnly,
          __startWithLastChannel, __channelID, __channelNumber)
    }
  }
}
