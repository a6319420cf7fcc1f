/*
 * Serializable bookmark record, where mark defaults to 0 when absent.
 */
package ar.com.valrorel.androidtv.core.features.bookmark.models

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkModel(
    val id: String,
    val type: String,
    val mark: Int = 0
)
