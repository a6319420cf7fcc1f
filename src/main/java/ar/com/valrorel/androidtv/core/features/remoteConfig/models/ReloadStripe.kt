/*
 * Links a stripe id to a time and a mutable size.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig.models

data class ReloadStripe(
    val stripeId: Int,
    val time: Int,
    var size: Int = 0
)
