/*
 * Pairs a required label with a required content string for a favorites change.
 */
package ar.com.valrorel.androidtv.core.features.favorites.models

data class RequestFavModel(
    val label: String,
    val content: String
)
