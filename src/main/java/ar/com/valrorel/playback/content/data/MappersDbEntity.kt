/*
 * Maps a season between its domain entity and its cached database rows, in both directions. On the
 * way in, toSeasonDTO reads the season id from the episodes' parent and hands it to
 * setContentSeasonImages and setContentEpisodes, which build the image rows and one ContentDTO per
 * episode. On the way out, getEpisodes turns a SeasonDTO's episodes back into ContentModel
 * objects, using getImages and getJumpPoints for the child rows. Every row built here gets 0L as
 * its first constructor argument, and the domain field suffix is stored in the column named sufix.
 */
package ar.com.valrorel.playback.content.data

import ar.com.valrorel.core.database.Content
import ar.com.valrorel.core.database.ContentImage
import ar.com.valrorel.core.database.ContentJumpPoint
import ar.com.valrorel.core.database.dto.ContentDTO
import ar.com.valrorel.core.database.dto.SeasonDTO
import ar.com.valrorel.playback.content.domain.entity.SeasonEntity
import ar.com.valrorel.playback.content.torefactor.ContentModel

/**
 * Season-level images come from the parent of the episodes list, not from any episode, and every
 * row gets the id passed in, so all of them hang under one content id.
 */
fun setContentSeasonImages(
    seasonModel: SeasonEntity,
    id: String,
): List<ContentImage> {
    return seasonModel.episodes.parent.images.map {
        ContentImage(
            0L,
            contentId = id,
            prefix = it.prefix,
            sufix = it.suffix,
            usage = it.usage,
            format = it.format,
        )
    }
}

/**
 * Produces one ContentDTO per episode, in the order of the items list, so an empty list yields an
 * empty result.
 */
fun setContentEpisodes(
    seasonModel: SeasonEntity,
    id: String,
): List<ContentDTO> {
    return seasonModel.episodes.items.map { model ->
        ContentDTO(
            content = Content(
                id = model.id,
                type = model.type,
                title = model.title,
                genre = model.genre,
                releasedYear = model.releasedYear,
                runtime = model.runtime,
                bookmarkPosition = model.bookmarkPosition,
                purchased = model.purchased,
                purchasedProof = model.purchasedProof,
                contentType = model.contentType,
                resourceId = model.resourceId,
                endCreditsDuration = model.endCreditsDuration.toLong(),
                seasonId = model.seasonId,
                seriesId = model.seriesId,
                episodeNumber = model.episodeNumber.toLong(),
                seasonNumber = model.seasonNumber.toLong(),
                episodeTitle = model.episodeTitle,
                reducedDescription = model.reducedDescription,
                description = model.description,
                price = model.price.toDouble(),
            ),
            images = model.images.map {
                // Image rows are keyed by the episode's own id, so each episode's images stay
                // apart from the season images and from other episodes.
                ContentImage(
                    0L,
                    usage = it.usage,
                    format = it.format,
                    contentId = model.id,
                    prefix = it.prefix,
                    sufix = it.suffix,
                )
            },
            jumpPoints = model.jumpPoints.map {
                // Jump points are tied to the episode's id, in the same way as its images.
                ContentJumpPoint(
                    0L,
                    typeName = it.typeName,
                    jumpFrom = it.jumpFrom,
                    jumpTo = it.jumpTo,
                    contentId = model.id,
                )
            },
        )
    }
}

/**
 * Copies each row's sufix into suffix and returns a new mutable list, so callers can change it
 * without touching the input list.
 */
fun getImages(images: List<ContentImage>): MutableList<ContentModel.Image> {
    return images.map { image ->
        ContentModel.Image(
            prefix = image.prefix,
            suffix = image.sufix,
            usage = image.usage,
            format = image.format,
        )
    }.toMutableList()
}

/**
 * Turns jumpTo and jumpFrom into Int for the domain model and keeps typeName as it is.
 */
private fun getJumpPoints(jumpPoints: List<ContentJumpPoint>):
        List<ContentModel.JumpPoints> {
    return jumpPoints.map { jump ->
        ContentModel.JumpPoints(
            jumpTo = jump.jumpTo.toInt(),
            jumpFrom = jump.jumpFrom.toInt(),
            typeName = jump.typeName,
        )
    }.toList()
}

/**
 * Builds one ContentModel per stored episode. The nullable columns fall back to defaults:
 * purchased becomes false, and endCreditsDuration, episodeNumber and seasonNumber become 0. A
 * missing price becomes 0f, so a row with a null seasonNumber comes back as season 0. The
 * episode's own images go into the seasonImages field.
 */
fun getEpisodes(season: SeasonDTO): MutableList<ContentModel> {
    return season.episodes.map { contentModelEpisode ->
        ContentModel(
            id = contentModelEpisode.content.id,
            type = contentModelEpisode.content.type,
            title = contentModelEpisode.content.title,
            genre = contentModelEpisode.content.genre,
            seasonImages = getImages(contentModelEpisode.images),
            releasedYear = contentModelEpisode.content.releasedYear.toInt(),
            runtime = contentModelEpisode.content.runtime.toInt(),
            bookmarkPosition = contentModelEpisode.content.bookmarkPosition.toInt(),
            purchased = contentModelEpisode.content.purchased ?: false,
            contentType = contentModelEpisode.content.contentType,
            resourceId = contentModelEpisode.content.resourceId,
            endCreditsDuration = contentModelEpisode.content.endCreditsDuration?.toInt() ?: 0,
            seasonId = contentModelEpisode.content.seasonId,
            seriesId = contentModelEpisode.content.seriesId,
            episodeNumber = contentModelEpisode.content.episodeNumber?.toInt() ?: 0,
            seasonNumber = contentModelEpisode.content.seasonNumber?.toInt() ?: 0,
            episodeTitle = contentModelEpisode.content.episodeTitle,
            jumpPoints = getJumpPoints(contentModelEpisode.jumpPoints),
            reducedDescription = contentModelEpisode.content.reducedDescription,
            description = contentModelEpisode.content.description,
            price = contentModelEpisode.content.price?.toFloat() ?: 0f,
        )
    }.toMutableList()
}

/** The cache rows of a season: its images and its episodes, under the season's id. */
fun SeasonEntity.toSeasonDTO(): SeasonDTO {
    // The parent's id keys the season images and is also passed to setContentEpisodes.
    val id = episodes.parent.id
    return SeasonDTO(id, setContentSeasonImages(this, id), setContentEpisodes(this, id))
}
