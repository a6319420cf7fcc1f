/*
 * Holds a token string and its expiration, defaulting to empty and zero.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

data class CacheToken(
    val token: String = "",
    val expiration: Long = 0
)
