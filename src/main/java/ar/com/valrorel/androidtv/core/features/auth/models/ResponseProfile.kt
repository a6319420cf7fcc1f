/*
 * Pairs a message with a numeric accountId, with no SerializedName keys set.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

data class ResponseProfile(
    val message: String,
    val accountId: Int
)
