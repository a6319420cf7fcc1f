/*
 * Holds one required enable flag that has no default value.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig.models

data class DrmConfig(
    val enable: Boolean
)
