/*
 * Carries the profile form's four navigation arguments and moves them in both directions between
 * the data class, a Bundle and a SavedStateHandle, always under the same keys. Each argument has a
 * default, so a reader given an empty container returns (false, "0", "S", "name"). A key that is
 * present with a null value causes IllegalArgumentException instead. Because the writers always
 * put all four keys, converting to either container and back yields an equal instance.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.name

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Equality comes from the data class, so instances with the same fields are equal, which
 * round-trip checks rely on.
 */
data class ProfileFormFragmentArgs(
        val editMode: Boolean = false,
        val accountId: String = "0",
        val loggedAccountType: String = "S",
        val nameProfile: String = "name"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A fresh Bundle is built per call and holds copies of the current immutable field values.
        val __result = Bundle()
        // Each key here must stay identical to the key fromBundle reads; a mismatch means the
        // value is never found and the default is used without any error.
        __result.putBoolean("editMode", this.editMode)
        __result.putString("accountId", this.accountId)
        __result.putString("loggedAccountType", this.loggedAccountType)
        __result.putString("nameProfile", this.nameProfile)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Same key set as toBundle, so either container can be passed to the matching reader.
        val __result = SavedStateHandle()
        __result["editMode"] = this.editMode
        __result["accountId"] = this.accountId
        __result["loggedAccountType"] = this.loggedAccountType
        __result["nameProfile"] = this.nameProfile
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFormFragmentArgs {
            // Set before the first read so the bundle unpacks its contents with this class's
            // loader.
            bundle.classLoader = ProfileFormFragmentArgs::class.java.classLoader
            val __editMode : Boolean
            if (bundle.containsKey("editMode")) {
                // getBoolean returns a primitive, so no null check is possible or needed; a
                // missing key takes the false branch.
                __editMode = bundle.getBoolean("editMode")
            } else {
                __editMode = false
            }
            val __accountId : String?
            if (bundle.containsKey("accountId")) {
                __accountId = bundle.getString("accountId")
                if (__accountId == null) {
                    // For instance, a bundle with accountId explicitly set to null throws here,
                    // while a bundle without the key gets "0".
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
            // The constructor takes values by position, in the order editMode, accountId,
            // loggedAccountType, nameProfile; swapped String values would compile silently.
            return ProfileFormFragmentArgs(__editMode, __accountId, __loggedAccountType,
                    __nameProfile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFormFragmentArgs {
            // Nullable because a value read from the handle may be null, which Bundle.getBoolean
            // could never return.
            val __editMode : Boolean?
            if (savedStateHandle.contains("editMode")) {
                __editMode = savedStateHandle["editMode"]
                if (__editMode == null) {
                    // A null stored for editMode is rejected instead of being treated as false.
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
            // For example, a handle containing only accountId = "7" yields (false, "7", "S",
            // "name").
            return ProfileFormFragmentArgs(__editMode, __accountId, __loggedAccountType,
                    __nameProfile)
        }
    }
}
