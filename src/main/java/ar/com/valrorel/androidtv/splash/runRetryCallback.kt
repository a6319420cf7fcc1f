/*
 * Suspends until the given retry callback finishes and returns its Unit result.
 */
package ar.com.valrorel.androidtv.splash

internal suspend fun runRetryCallback(
    retryCallback: suspend () -> Unit,
) = retryCallback()
