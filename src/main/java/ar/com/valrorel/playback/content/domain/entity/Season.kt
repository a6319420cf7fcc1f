/*
 * Builds a Season from a season's ContentModel and the episodes given. It also maps image lists
 * between this module's image type and the core library's, field for field.
 */
package ar.com.valrorel.playback.content.domain.entity

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.torefactor.ContentModel

/** A season of a series with the episodes loaded for it (none until they are asked for). */
data class Season(
    val id: String,
    val title: String,
    val seasonNumber: Int,
    val images: List<ContentModel.Image>,
    val episodes: List<Episode>,
) {
    companion object {
        /**
         * The images list is the model's own list, not a copy.
         */
        fun create(contentModel: ContentModel, episodes: List<Episode>) =
            Season(contentModel.id, contentModel.title, contentModel.seasonNumber, contentModel.images, episodes)

        fun imagesFromLegacy(images: List<ContentModelLegacy.Image>): List<ContentModel.Image> =
            images.map { ContentModel.Image(it.prefix, it.suffix, it.usage, it.format, it.imageSource) }

        /**
         * Returns a new mutable list, so changes to it leave the source list unchanged.
         */
        fun imagesToLegacy(images: List<ContentModel.Image>): MutableList<ContentModelLegacy.Image> =
            images.map { ContentModelLegacy.Image(it.prefix, it.suffix, it.usage, it.format, it.imageSource) }.toMutableList()
    }
}
