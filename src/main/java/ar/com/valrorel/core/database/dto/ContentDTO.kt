package ar.com.valrorel.core.database.dto

import ar.com.valrorel.core.database.Content
import ar.com.valrorel.core.database.ContentImage
import ar.com.valrorel.core.database.ContentJumpPoint

/** A content with its images and jump points. */
data class ContentDTO(
    val content: Content,
    val images: List<ContentImage>,
    val jumpPoints: List<ContentJumpPoint>,
)
