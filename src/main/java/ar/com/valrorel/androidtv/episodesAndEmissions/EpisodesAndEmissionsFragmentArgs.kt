/*
 * Carries the arguments for navigating to the episodes-and-emissions screen, and converts them to
 * and from a Bundle and a SavedStateHandle. The data class holds ten values: five are required
 * (id, seriesTitle, scenicImgUrl, isTvChannel, coverImgUrl) and five have defaults. toBundle and
 * toSavedStateHandle write every field under a key equal to its property name, and fromBundle and
 * fromSavedStateHandle read those same keys back, so a round trip through either container
 * rebuilds an equal object. Both readers reject a missing required key or a null stored under any
 * key, and fill absent optional keys with the constructor defaults.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every caller must supply the properties that lack defaults; the last five may be omitted. The
 * converters use keys that match these property names exactly, including the capitalised
 * SKDSeriesUri, so renaming a property means renaming its key in all four converters.
 */
data class EpisodesAndEmissionsFragmentArgs(
  val id: String,
  val seriesTitle: String,
  val scenicImgUrl: String,
  val isTvChannel: Boolean,
  val coverImgUrl: String,
  val channelLogoUrl: String = "",
  val isSeries: Boolean = false,
  val recordingID: String = "",
  val SKDSeriesUri: String = "",
  val startDelayMillis: Long = 0
) : NavArgs {
  /**
   * Writes all ten values, defaults included, so fromBundle never falls back on a default when
   * reading a Bundle made here. The put order differs from the constructor order, which is
   * harmless because every value is read by key.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("seriesTitle", this.seriesTitle)
    result.putString("scenicImgUrl", this.scenicImgUrl)
    result.putBoolean("isTvChannel", this.isTvChannel)
    result.putString("channelLogoUrl", this.channelLogoUrl)
    result.putBoolean("isSeries", this.isSeries)
    result.putString("coverImgUrl", this.coverImgUrl)
    result.putString("recordingID", this.recordingID)
    result.putString("SKDSeriesUri", this.SKDSeriesUri)
    result.putLong("startDelayMillis", this.startDelayMillis)
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, storing the Boolean and Long values boxed;
   * fromSavedStateHandle reads them back under the same keys.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("seriesTitle", this.seriesTitle)
    result.set("scenicImgUrl", this.scenicImgUrl)
    result.set("isTvChannel", this.isTvChannel)
    result.set("channelLogoUrl", this.channelLogoUrl)
    result.set("isSeries", this.isSeries)
    result.set("coverImgUrl", this.coverImgUrl)
    result.set("recordingID", this.recordingID)
    result.set("SKDSeriesUri", this.SKDSeriesUri)
    result.set("startDelayMillis", this.startDelayMillis)
    return result
  }

  companion object {
    /**
     * Rebuilds the arguments from a Bundle. Each key is first tested with containsKey so that an
     * absent key can be told apart from a key holding null. An absent required key or a null
     * string throws IllegalArgumentException, while an absent optional key takes the same default
     * as the constructor.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): EpisodesAndEmissionsFragmentArgs {
      // Set before any read so that the Bundle unparcels its contents with this class's loader.
      bundle.classLoader = EpisodesAndEmissionsFragmentArgs::class.java.classLoader
      val __id : String
      if (bundle.containsKey("id")) {
        // getString returns null both for a missing key and for a stored null; presence was
        // already checked, so a null here means an explicit null and is rejected.
        __id = bundle.getString("id") ?:
            throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __seriesTitle : String
      if (bundle.containsKey("seriesTitle")) {
        __seriesTitle = bundle.getString("seriesTitle") ?:
            throw IllegalArgumentException("Argument \"seriesTitle\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"seriesTitle\" is missing and does not have an android:defaultValue")
      }
      val __scenicImgUrl : String
      if (bundle.containsKey("scenicImgUrl")) {
        __scenicImgUrl = bundle.getString("scenicImgUrl") ?:
            throw IllegalArgumentException("Argument \"scenicImgUrl\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"scenicImgUrl\" is missing and does not have an android:defaultValue")
      }
      val __isTvChannel : Boolean
      if (bundle.containsKey("isTvChannel")) {
        // getBoolean cannot yield null, so a present boolean key needs no null check. A Bundle
        // holding isTvChannel=true gives true, and one without the key reaches the else branch and
        // throws instead of silently reading false.
        __isTvChannel = bundle.getBoolean("isTvChannel")
      } else {
        throw IllegalArgumentException("Required argument \"isTvChannel\" is missing and does not have an android:defaultValue")
      }
      val __channelLogoUrl : String
      if (bundle.containsKey("channelLogoUrl")) {
        __channelLogoUrl = bundle.getString("channelLogoUrl") ?:
            throw IllegalArgumentException("Argument \"channelLogoUrl\" is marked as non-null but was passed a null value.")
      } else {
        // An absent channelLogoUrl matches the constructor default, so a Bundle that lacks all
        // five optional keys yields the same object as calling the constructor with only the five
        // required values.
        __channelLogoUrl = ""
      }
      val __isSeries : Boolean
      if (bundle.containsKey("isSeries")) {
        __isSeries = bundle.getBoolean("isSeries")
      } else {
        __isSeries = false
      }
      val __coverImgUrl : String
      if (bundle.containsKey("coverImgUrl")) {
        __coverImgUrl = bundle.getString("coverImgUrl") ?:
            throw IllegalArgumentException("Argument \"coverImgUrl\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"coverImgUrl\" is missing and does not have an android:defaultValue")
      }
      val __recordingID : String
      if (bundle.containsKey("recordingID")) {
        __recordingID = bundle.getString("recordingID") ?:
            throw IllegalArgumentException("Argument \"recordingID\" is marked as non-null but was passed a null value.")
      } else {
        __recordingID = ""
      }
      val __SKDSeriesUri : String
      if (bundle.containsKey("SKDSeriesUri")) {
        __SKDSeriesUri = bundle.getString("SKDSeriesUri") ?:
            throw IllegalArgumentException("Argument \"SKDSeriesUri\" is marked as non-null but was passed a null value.")
      } else {
        __SKDSeriesUri = ""
      }
      val __startDelayMillis : Long
      if (bundle.containsKey("startDelayMillis")) {
        __startDelayMillis = bundle.getLong("startDelayMillis")
      } else {
        __startDelayMillis = 0L
      }
      // Arguments are passed by position in constructor order, where coverImgUrl is fifth, not in
      // the order the keys were read. Swapping two String values here would still type-check and
      // would silently put each value in the wrong property.
      return EpisodesAndEmissionsFragmentArgs(__id, __seriesTitle, __scenicImgUrl, __isTvChannel,
          __coverImgUrl, __channelLogoUrl, __isSeries, __recordingID, __SKDSeriesUri,
          __startDelayMillis)
    }

    /**
     * Follows the same rules as fromBundle but reads from a SavedStateHandle. It checks presence
     * with contains and fetches values through the untyped index operator into nullable locals.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EpisodesAndEmissionsFragmentArgs
        {
      // Declared nullable because the indexed read can return null; after the null check below,
      // Kotlin smart-casts it to String for the constructor call.
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __seriesTitle : String?
      if (savedStateHandle.contains("seriesTitle")) {
        __seriesTitle = savedStateHandle["seriesTitle"]
        if (__seriesTitle == null) {
          throw IllegalArgumentException("Argument \"seriesTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seriesTitle\" is missing and does not have an android:defaultValue")
      }
      val __scenicImgUrl : String?
      if (savedStateHandle.contains("scenicImgUrl")) {
        __scenicImgUrl = savedStateHandle["scenicImgUrl"]
        if (__scenicImgUrl == null) {
          throw IllegalArgumentException("Argument \"scenicImgUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scenicImgUrl\" is missing and does not have an android:defaultValue")
      }
      val __isTvChannel : Boolean?
      if (savedStateHandle.contains("isTvChannel")) {
        __isTvChannel = savedStateHandle["isTvChannel"]
        // A Bundle's getBoolean cannot return null, but a SavedStateHandle can hold a null under a
        // boolean key, so the primitive-typed arguments get an explicit null check here too.
        if (__isTvChannel == null) {
          throw IllegalArgumentException("Argument \"isTvChannel\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isTvChannel\" is missing and does not have an android:defaultValue")
      }
      val __channelLogoUrl : String?
      if (savedStateHandle.contains("channelLogoUrl")) {
        __channelLogoUrl = savedStateHandle["channelLogoUrl"]
        if (__channelLogoUrl == null) {
          throw IllegalArgumentException("Argument \"channelLogoUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        // An absent optional key falls back to the constructor default, as in fromBundle, so the
        // two readers agree on the same input.
        __channelLogoUrl = ""
      }
      val __isSeries : Boolean?
      if (savedStateHandle.contains("isSeries")) {
        __isSeries = savedStateHandle["isSeries"]
        if (__isSeries == null) {
          throw IllegalArgumentException("Argument \"isSeries\" of type boolean does not support null values")
        }
      } else {
        __isSeries = false
      }
      val __coverImgUrl : String?
      if (savedStateHandle.contains("coverImgUrl")) {
        __coverImgUrl = savedStateHandle["coverImgUrl"]
        if (__coverImgUrl == null) {
          throw IllegalArgumentException("Argument \"coverImgUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coverImgUrl\" is missing and does not have an android:defaultValue")
      }
      val __recordingID : String?
      if (savedStateHandle.contains("recordingID")) {
        __recordingID = savedStateHandle["recordingID"]
        if (__recordingID == null) {
          throw IllegalArgumentException("Argument \"recordingID\" is marked as non-null but was passed a null value")
        }
      } else {
        __recordingID = ""
      }
      val __SKDSeriesUri : String?
      if (savedStateHandle.contains("SKDSeriesUri")) {
        __SKDSeriesUri = savedStateHandle["SKDSeriesUri"]
        if (__SKDSeriesUri == null) {
          throw IllegalArgumentException("Argument \"SKDSeriesUri\" is marked as non-null but was passed a null value")
        }
      } else {
        __SKDSeriesUri = ""
      }
      val __startDelayMillis : Long?
      if (savedStateHandle.contains("startDelayMillis")) {
        // A present startDelayMillis must be a non-null Long; an absent one gives 0L, the same as
        // the constructor default.
        __startDelayMillis = savedStateHandle["startDelayMillis"]
        if (__startDelayMillis == null) {
          throw IllegalArgumentException("Argument \"startDelayMillis\" of type long does not support null values")
        }
      } else {
        __startDelayMillis = 0L
      }
      // Uses the same positional order as fromBundle; the earlier null checks smart-cast the
      // nullable locals so they can be passed as non-null parameters.
      return EpisodesAndEmissionsFragmentArgs(__id, __seriesTitle, __scenicImgUrl, __isTvChannel,
          __coverImgUrl, __channelLogoUrl, __isSeries, __recordingID, __SKDSeriesUri,
          __startDelayMillis)
    }
  }
}
