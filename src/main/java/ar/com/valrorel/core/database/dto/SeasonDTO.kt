package ar.com.valrorel.core.database.dto

import ar.com.valrorel.core.database.ContentImage

/** A cached season: its own images and its episodes. */
data class SeasonDTO(
    val id: String,
    val images: List<ContentImage>,
    val episodes: List<ContentDTO>,
)
