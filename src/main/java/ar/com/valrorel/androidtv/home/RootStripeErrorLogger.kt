/*
 * Logs a fixed error message when the root stripe load fails, ignoring the error itself.
 */
package ar.com.valrorel.androidtv.home

import android.util.Log

class RootStripeErrorLogger : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        Log.e("GENERIC_ERROR", "HomeViewModel.loadRootStripe()")
    }
}
