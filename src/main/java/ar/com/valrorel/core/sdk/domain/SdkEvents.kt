package ar.com.valrorel.core.sdk.domain

import ar.com.valrorel.core.common.utils.ErrorNetwork

/** What the SDK asks the app to do about the session. */
sealed class SdkEvents {
    data object Empty : SdkEvents()
    data class Logout(val errorCode: ErrorNetwork? = null) : SdkEvents()
    data object Refresh : SdkEvents()
    data object Migrated : SdkEvents()
}
