/*
 * Handles a purchase failure only by printing the throwable's stack trace.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

internal suspend fun printPurchaseError(error: Throwable) {
    error.printStackTrace()
}
