/*
 * Pairs one StripeBulk with a string id and a Long expiration.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

data class BaseBulk(
    val id: String,
    val stripeBulk: StripeBulk,
    val expiration: Long
)
