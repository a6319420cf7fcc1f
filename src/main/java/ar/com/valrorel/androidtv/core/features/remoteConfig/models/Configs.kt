/*
 * Pairs a name with a visibility flag; both are nullable and mutable.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig.models

data class Configs(
    var name: String? = "",
    var visibility: Boolean? = false,
)
