/*
 * Holds the minimum and mandatory version numbers, both as non-null integers.
 */
package ar.com.valrorel.androidtv.core.features.config.domain

data class VersionCheckEntity(
    val minimum: Int,
    val mandatory: Int,
)
