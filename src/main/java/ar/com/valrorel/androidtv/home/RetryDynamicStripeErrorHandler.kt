/*
 * Logs a fixed message when a stripe retry fails; the error itself is neither logged nor rethrown.
 */
package ar.com.valrorel.androidtv.home

import android.util.Log

class RetryDynamicStripeErrorHandler : suspend (Throwable) -> Unit{
    override suspend fun invoke(error: Throwable) {
        Log.e("GENERIC_ERROR", "HomeViewModel.retryDynamicStripe()")
    }
}
