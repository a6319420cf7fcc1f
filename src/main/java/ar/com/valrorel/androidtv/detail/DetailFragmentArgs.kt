/*
 * Holds the arguments for a detail screen and converts them to and from a Bundle and a
 * SavedStateHandle, using each property name as its key. Only id and type are required; uri and
 * schudeledRecordingNvdrID default to an empty string, the two flags to false, and
 * startDelayMillis to 0L when their key is absent. fromBundle and fromSavedStateHandle check the
 * keys in the same order and throw IllegalArgumentException at the first required key that is
 * missing or the first present key that yields null. toBundle and toSavedStateHandle write all
 * seven keys, so reading back what they wrote restores an equal object.
 */
package ar.com.valrorel.androidtv.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The constructor defaults are the same values the two readers fall back to, so building an
 * instance directly and reading an incomplete Bundle agree on missing fields.
 */
data class DetailFragmentArgs(
    val id: String,
    val type: String,
    val uri: String = "",
    val isContinueWatchingSection: Boolean = false,
    val isRecording: Boolean = false,
    val schudeledRecordingNvdrID: String = "",
    val startDelayMillis: Long = 0L
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // A fresh handle gets every key, defaults included, so fromSavedStateHandle reading it
        // back never takes a fallback branch.
        val result = SavedStateHandle()
        result["id"] = this.id
        result["type"] = this.type
        result["uri"] = this.uri
        result["isContinueWatchingSection"] = this.isContinueWatchingSection
        result["isRecording"] = this.isRecording
        result["schudeledRecordingNvdrID"] = this.schudeledRecordingNvdrID
        result["startDelayMillis"] = this.startDelayMillis
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailFragmentArgs {
            // The loader is set before any read, so values unparcelled from the bundle resolve
            // against this class's loader.
            bundle.setClassLoader(DetailFragmentArgs::class.java.classLoader)
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                // The key exists but getString gave null, because the stored value is null or is
                // not a String; a required argument cannot take a default here, so it fails.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __uri : String?
            if (bundle.containsKey("uri")) {
                __uri = bundle.getString("uri")
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Example: a bundle with only id = "a" and type = "b" yields uri "", both flags
                // false, schudeledRecordingNvdrID "" and startDelayMillis 0L.
                __uri = ""
            }
            val __isContinueWatchingSection : Boolean
            if (bundle.containsKey("isContinueWatchingSection")) {
                // getBoolean returns false for a stored null or a non-boolean value, so unlike the
                // string keys this branch never throws.
                __isContinueWatchingSection = bundle.getBoolean("isContinueWatchingSection")
            } else {
                __isContinueWatchingSection = false
            }
            val __isRecording : Boolean
            if (bundle.containsKey("isRecording")) {
                __isRecording = bundle.getBoolean("isRecording")
            } else {
                __isRecording = false
            }
            val __schudeledRecordingNvdrID : String?
            if (bundle.containsKey("schudeledRecordingNvdrID")) {
                __schudeledRecordingNvdrID = bundle.getString("schudeledRecordingNvdrID")
                if (__schudeledRecordingNvdrID == null) {
                    throw IllegalArgumentException("Argument \"schudeledRecordingNvdrID\" is marked as non-null but was passed a null value.")
                }
            } else {
                __schudeledRecordingNvdrID = ""
            }
            val __startDelayMillis : Long
            if (bundle.containsKey("startDelayMillis")) {
                // getLong likewise returns 0L for a null or wrong-typed value instead of throwing.
                __startDelayMillis = bundle.getLong("startDelayMillis")
            } else {
                __startDelayMillis = 0L
            }
            return DetailFragmentArgs(__id, __type, __uri, __isContinueWatchingSection, __isRecording,
                        __schudeledRecordingNvdrID, __startDelayMillis)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailFragmentArgs {
            val __id : String?
            if (savedStateHandle.contains("id")) {
                // The handle lookup is generic, and the declared type String? picks the type it is
                // read as.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __uri : String?
            if (savedStateHandle.contains("uri")) {
                __uri = savedStateHandle["uri"]
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
                }
            } else {
                __uri = ""
            }
            // Nullable here, unlike in fromBundle, because a handle can hold an explicit null for
            // the key; that case throws instead of quietly becoming false.
            val __isContinueWatchingSection : Boolean?
            if (savedStateHandle.contains("isContinueWatchingSection")) {
                __isContinueWatchingSection = savedStateHandle["isContinueWatchingSection"]
                if (__isContinueWatchingSection == null) {
                    throw IllegalArgumentException("Argument \"isContinueWatchingSection\" of type boolean does not support null values")
                }
            } else {
                // A missing key falls back to the same default as the constructor and fromBundle.
                __isContinueWatchingSection = false
            }
            val __isRecording : Boolean?
            if (savedStateHandle.contains("isRecording")) {
                __isRecording = savedStateHandle["isRecording"]
                if (__isRecording == null) {
                    throw IllegalArgumentException("Argument \"isRecording\" of type boolean does not support null values")
                }
            } else {
                __isRecording = false
            }
            val __schudeledRecordingNvdrID : String?
            if (savedStateHandle.contains("schudeledRecordingNvdrID")) {
                __schudeledRecordingNvdrID = savedStateHandle["schudeledRecordingNvdrID"]
                if (__schudeledRecordingNvdrID == null) {
                    throw IllegalArgumentException("Argument \"schudeledRecordingNvdrID\" is marked as non-null but was passed a null value")
                }
            } else {
                __schudeledRecordingNvdrID = ""
            }
            val __startDelayMillis : Long?
            if (savedStateHandle.contains("startDelayMillis")) {
                // A stored null throws, while an absent key gives 0L, so an explicit null and a
                // missing key are treated differently.
                __startDelayMillis = savedStateHandle["startDelayMillis"]
                if (__startDelayMillis == null) {
                    throw IllegalArgumentException("Argument \"startDelayMillis\" of type long does not support null values")
                }
            } else {
                __startDelayMillis = 0L
            }
            // Every local is non-null at this point, because each branch either assigned a value
            // or threw.
            return DetailFragmentArgs(__id, __type, __uri, __isContinueWatchingSection, __isRecording,
                        __schudeledRecordingNvdrID, __startDelayMillis)
        }
    }

    /**
     * Every field is written, even one equal to its default, so fromBundle later finds each key
     * present and reads the stored value rather than the fallback.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("id", this.id)
        __result.putString("type", this.type)
        __result.putString("uri", this.uri)
        __result.putBoolean("isContinueWatchingSection", this.isContinueWatchingSection)
        __result.putBoolean("isRecording", this.isRecording)
        __result.putString("schudeledRecordingNvdrID", this.schudeledRecordingNvdrID)
        __result.putLong("startDelayMillis", this.startDelayMillis)
        return __result
    }
}
