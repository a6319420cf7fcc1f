/*
 * Holds the one integer argument, showQrType, for the QR message screen and converts it to and
 * from a Bundle or a SavedStateHandle. Both directions use the key "showQrType". Both readers fall
 * back to 0 when the key is absent, which matches the constructor default, so toBundle followed by
 * fromBundle returns an equal object.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MessageWithQrSubscriptionsFragmentArgs(
    val showQrType: Int = 0,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putInt("showQrType", this@MessageWithQrSubscriptionsFragmentArgs.showQrType)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("showQrType", this@MessageWithQrSubscriptionsFragmentArgs.showQrType)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageWithQrSubscriptionsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = MessageWithQrSubscriptionsFragmentArgs::class.java.classLoader
            val __showQrType: Int
            if (bundle.containsKey("showQrType")) {
                __showQrType = bundle.getInt("showQrType")
            } else {
                __showQrType = 0
            }
            return MessageWithQrSubscriptionsFragmentArgs(__showQrType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageWithQrSubscriptionsFragmentArgs {
            val __showQrType: Int?
            if (savedStateHandle.contains("showQrType")) {
                __showQrType = savedStateHandle["showQrType"]
                // An explicit null stored under the key is rejected instead of defaulted. For
                // example, set("showQrType", null) makes contains return true and this line
                // throws, while a missing key yields 0.
                if (__showQrType == null) {
                    throw IllegalArgumentException("Argument \"showQrType\" of type integer does not support null values")
                }
            } else {
                __showQrType = 0
            }
            return MessageWithQrSubscriptionsFragmentArgs(__showQrType)
        }
    }
}
