/*
 * Data class holding a single Device value, with nothing else stored.
 */
package ar.com.valrorel.androidtv.core.features.info.models

data class Info(
    val device: Device
)
