/*
 * Carries the flag that turns recordings on or off.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig.models

data class RecordingsConfig(
    val isEnable: Boolean
)
