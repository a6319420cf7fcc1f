/*
 * Holds the two string arguments of the menu profile screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys accountId and loggedAccountType. Both reading paths follow
 * one rule: a missing key takes the constructor default, while a key that is present with a null
 * value throws IllegalArgumentException.
 */
package ar.com.valrorel.androidtv.profiles.editProfile

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class MenuProfileFragmentArgs(
        val accountId: String = "0",
        val loggedAccountType: String = "S"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        result.putString("loggedAccountType", this.loggedAccountType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("accountId", this.accountId)
        result.set("loggedAccountType", this.loggedAccountType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuProfileFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // it.
            bundle.setClassLoader(MenuProfileFragmentArgs::class.java.classLoader)
            val accountId: String
            // containsKey tells an absent key from an explicitly null one: a bundle holding only
            // accountId = "42" yields accountId "42" with the default account type, but
            // putString("accountId", null) makes this throw.
            if (bundle.containsKey("accountId")) {
                accountId = bundle.getString("accountId") ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
            } else {
                accountId = "0"
            }

            val loggedAccountType : String
            if (bundle.containsKey("loggedAccountType")) {
                loggedAccountType = bundle.getString("loggedAccountType") ?: throw IllegalArgumentException("Argument \"loggedAccountType\" is marked as non-null but was passed a null value.")
            } else {
                loggedAccountType = "S"
            }

            return MenuProfileFragmentArgs(accountId, loggedAccountType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MenuProfileFragmentArgs {
            val accountId : String
            // Mirrors fromBundle, so arguments written by toSavedStateHandle read back as an equal
            // instance.
            if (savedStateHandle.contains("accountId")) {
                accountId = savedStateHandle.get<String>("accountId") ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value")
            } else {
                accountId = "0"
            }

            val loggedAccountType : String
            if (savedStateHandle.contains("loggedAccountType")) {
                loggedAccountType = savedStateHandle.get<String>("loggedAccountType") ?: throw IllegalArgumentException("Argument \"loggedAccountType\" is marked as non-null but was passed a null value")
            } else {
                loggedAccountType = "S"
            }
            return MenuProfileFragmentArgs(accountId, loggedAccountType)
        }
    }
}
