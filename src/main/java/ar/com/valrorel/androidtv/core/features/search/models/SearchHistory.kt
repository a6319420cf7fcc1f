/*
 * Holds one search history entry: a value text and its owner.
 */
package ar.com.valrorel.androidtv.core.features.search.models

data class SearchHistory(
        val value: String,
        val owner: String
)
