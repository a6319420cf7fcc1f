/*
 * Holds the four navigation arguments for the avatar-selection screen and converts them to and
 * from a Bundle and a SavedStateHandle under the same four string keys. Every field has a default,
 * so both readers fall back to false, "0", "S" and "name" when a key is absent. A key that is
 * present but holds null is rejected with IllegalArgumentException instead of being defaulted. The
 * two writers put all four keys every time, so reading their output back gives an equal instance.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.avatar

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances with the same four field values compare equal, so a toBundle then
 * fromBundle round trip can be checked with ==.
 */
data class SelectAvatarFragmentArgs(
        val editMode: Boolean = false,
        val accountId: String = "0",
        val loggedAccountType: String = "S",
        val nameProfile: String = "name"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is built on each call, and the fields are vals, so later use of this
        // instance cannot change a bundle already returned.
        val __result = Bundle()
        // These key strings must match the ones the two readers look up; renaming a key on one
        // side only makes the reader quietly use the default.
        __result.putBoolean("editMode", this.editMode)
        __result.putString("accountId", this.accountId)
        __result.putString("loggedAccountType", this.loggedAccountType)
        __result.putString("nameProfile", this.nameProfile)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly these values.
        __result["editMode"] = this.editMode
        __result["accountId"] = this.accountId
        __result["loggedAccountType"] = this.loggedAccountType
        __result["nameProfile"] = this.nameProfile
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAvatarFragmentArgs {
            // The class loader is set before any value is read, so the bundle unpacks its contents
            // with this class's loader.
            bundle.classLoader = SelectAvatarFragmentArgs::class.java.classLoader
            val __editMode : Boolean
            // getBoolean cannot return null, so the only choice here is whether the key exists; an
            // absent key gives false.
            if (bundle.containsKey("editMode")) {
                __editMode = bundle.getBoolean("editMode")
            } else {
                __editMode = false
            }
            val __accountId : String?
            if (bundle.containsKey("accountId")) {
                // containsKey is checked first because getString returns null both for a missing
                // key and for a stored null; the check separates "use default" from "reject".
                __accountId = bundle.getString("accountId")
                if (__accountId == null) {
                    // For example, a bundle built with putString("accountId", null) throws here,
                    // while a bundle with no accountId key yields "0".
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __accountId = "0"
            }
            val __loggedAccountType : String?
            if (bundle.containsKey("loggedAccountType")) {
                __loggedAccountType = bundle.getString("loggedAccountType")
                if (__loggedAccountType == null) {
                    throw IllegalArgumentException("Argument \"loggedAccountType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __loggedAccountType = "S"
            }
            val __nameProfile : String?
            if (bundle.containsKey("nameProfile")) {
                __nameProfile = bundle.getString("nameProfile")
                if (__nameProfile == null) {
                    throw IllegalArgumentException("Argument \"nameProfile\" is marked as non-null but was passed a null value.")
                }
            } else {
                __nameProfile = "name"
            }
            // Arguments are passed by position in declaration order; swapping two of the String
            // values would still compile but would mix the fields.
            return SelectAvatarFragmentArgs(__editMode, __accountId, __loggedAccountType,
                    __nameProfile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectAvatarFragmentArgs {
            // Declared nullable because a SavedStateHandle can hold null under a key, unlike
            // Bundle.getBoolean.
            val __editMode : Boolean?
            if (savedStateHandle.contains("editMode")) {
                __editMode = savedStateHandle["editMode"]
                if (__editMode == null) {
                    // A stored null is an error here rather than being read as false.
                    throw IllegalArgumentException("Argument \"editMode\" of type boolean does not support null values")
                }
            } else {
                __editMode = false
            }
            val __accountId : String?
            if (savedStateHandle.contains("accountId")) {
                __accountId = savedStateHandle["accountId"]
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value")
                }
            } else {
                __accountId = "0"
            }
            val __loggedAccountType : String?
            if (savedStateHandle.contains("loggedAccountType")) {
                __loggedAccountType = savedStateHandle["loggedAccountType"]
                if (__loggedAccountType == null) {
                    throw IllegalArgumentException("Argument \"loggedAccountType\" is marked as non-null but was passed a null value")
                }
            } else {
                __loggedAccountType = "S"
            }
            val __nameProfile : String?
            if (savedStateHandle.contains("nameProfile")) {
                __nameProfile = savedStateHandle["nameProfile"]
                if (__nameProfile == null) {
                    throw IllegalArgumentException("Argument \"nameProfile\" is marked as non-null but was passed a null value")
                }
            } else {
                __nameProfile = "name"
            }
            // For example, a handle holding only editMode = true yields (true, "0", "S", "name").
            return SelectAvatarFragmentArgs(__editMode, __accountId, __loggedAccountType,
                    __nameProfile)
        }
    }
}
