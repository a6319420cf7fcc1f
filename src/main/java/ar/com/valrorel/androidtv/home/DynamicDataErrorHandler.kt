/*
 * Writes one fixed error line for any throwable, ignoring its type and message.
 */
package ar.com.valrorel.androidtv.home

import android.util.Log

internal class DynamicDataErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(
        e: Throwable
    ) {
        Log.e("GENERIC_ERROR", "HomeViewModel.getDynamicData()")
    }

}
