/*
 * Carries the one required navigation argument, a CommunicationToolView, under the key
 * communicationTool, and converts it to and from a Bundle or a SavedStateHandle. Every path checks
 * at runtime whether the type implements Parcelable or Serializable, preferring Parcelable. If it
 * implements neither, the code throws UnsupportedOperationException. Reading fails with
 * IllegalArgumentException when the key is absent or holds null, so a built instance always holds
 * a non-null value.
 */
package ar.com.valrorel.androidtv.communicationTool

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class CommunicationToolFragmentArgs(
    val communicationTool: CommunicationToolView
) : NavArgs {
    /**
     * Writes the value with putParcelable when the type is Parcelable, else with putSerializable.
     * The suppression silences the warning on those casts, which the isAssignableFrom checks guard
     * at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CommunicationToolView::class.java)) {
            result.putParcelable("communicationTool",
                this.communicationTool as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommunicationToolView::class.java)) {
            result.putSerializable("communicationTool",
                this.communicationTool as Serializable)
        } else {
            throw UnsupportedOperationException(CommunicationToolView::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same branching as toBundle, but stores the value with set in a new SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CommunicationToolView::class.java)) {
            result.set("communicationTool", this.communicationTool as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommunicationToolView::class.java)) {
            result.set("communicationTool", this.communicationTool as Serializable)
        } else {
            throw UnsupportedOperationException(CommunicationToolView::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommunicationToolFragmentArgs {
            // Sets the bundle's class loader to this class's loader so a Parcelable value can be
            // unmarshalled when it is read back.
            bundle.classLoader = CommunicationToolFragmentArgs::class.java.classLoader
            val __communicationTool : CommunicationToolView?
            if (bundle.containsKey("communicationTool")) {
                if (Parcelable::class.java.isAssignableFrom(CommunicationToolView::class.java) ||
                    Serializable::class.java.isAssignableFrom(CommunicationToolView::class.java)) {
                    // Reads with the untyped get and casts, so one call covers both the Parcelable
                    // and the Serializable case.
                    __communicationTool =
                        bundle.get("communicationTool") as CommunicationToolView?
                } else {
                    throw UnsupportedOperationException(CommunicationToolView::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here rather than at
                // construction.
                if (__communicationTool == null) {
                    throw IllegalArgumentException("Argument \"communicationTool\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"communicationTool\" is missing and does not have an android:defaultValue")
            }
            return CommunicationToolFragmentArgs(__communicationTool)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CommunicationToolFragmentArgs {
            val __communicationTool : CommunicationToolView?
            if (savedStateHandle.contains("communicationTool")) {
                if (Parcelable::class.java.isAssignableFrom(CommunicationToolView::class.java) ||
                        Serializable::class.java.isAssignableFrom(CommunicationToolView::class.java)) {
                    // The generic get takes CommunicationToolView? from the declared type, and no
                    // class loader setup is done on this path.
                    __communicationTool =
                        savedStateHandle["communicationTool"]
                } else {
                    throw UnsupportedOperationException(CommunicationToolView::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__communicationTool == null) {
                    throw IllegalArgumentException("Argument \"communicationTool\" is marked as non-null but was passed a null value")
                }
            } else {
                // A missing key has no default to fall back on, so this branch always throws.
                throw IllegalArgumentException("Required argument \"communicationTool\" is missing and does not have an android:defaultValue")
            }
            return CommunicationToolFragmentArgs(__communicationTool)
        }
    }
}
