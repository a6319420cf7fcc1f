/*
 * Pairs a content item with related contents and a hasNextPage flag, all defaulting to empty.
 */
package ar.com.valrorel.playback.content.domain.entity

import ar.com.valrorel.playback.content.torefactor.ContentModel

data class DetailEntity(
    val item: ContentModel = ContentModel(),
    val related: Related = Related(),
) {
    /**
     * Related is a plain open class with no generated equals, so DetailEntity equality compares it
     * by reference.
     */
    open class Related(
        val hasNextPage: Boolean = false,
        val contents: List<ContentModel> = emptyList(),
    )
}
