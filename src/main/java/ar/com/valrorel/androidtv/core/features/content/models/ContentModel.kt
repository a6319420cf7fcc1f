/*
 * Decides whether a content item is playing now or has finished, using ContentTime, and copies
 * content models field by field into the playback module's ContentModel types. toContentModel
 * hands the channel, parental level and jump points to their own mapper functions. The list
 * mappers keep the input order and give an empty list for empty input. Legacy jump points can be
 * turned into this module's jump points with toJumpPoints and then passed on to toJumpPoint.
 */
package ar.com.valrorel.androidtv.core.features.content.models

import ar.com.valrorel.androidtv.core.utils.ContentTime
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

/**
 * Builds a fresh ContentTime on each call, so the answer reflects the time at that call. It is
 * true only when the moment is PRESENT.
 */
fun ContentModel.isPresent() : Boolean {
    return ContentTime(this).moment == ContentTime.Moment.PRESENT
}
/**
 * True only for PAST. This check and isPresent both return false for any other Moment value.
 */
fun ContentModel.isPast() : Boolean {
    return ContentTime(this).moment == ContentTime.Moment.PAST
}

/**
 * Copies scalar fields directly. Nested channel, parental level and jump point values go through
 * the mappers below, so a new field on either model must be added here by hand.
 */
fun toContentModel(contentModel: ContentModel) = ar.com.valrorel.playback.content.torefactor.ContentModel(
    id = contentModel.id,
    programId = contentModel.programId,
    uri = contentModel.uri,
    title = contentModel.title,
    type = contentModel.type,
    channelId = contentModel.channelId,
    tvChannel = toTvChannel(contentModel.tvChannel),
    resourceId = contentModel.resourceId,
    startTime = contentModel.startTime,
    endTime =  contentModel.endTime,
    duration = contentModel.duration,
    description = contentModel.description,
    reducedDescription = contentModel.reducedDescription,
    seriesId = contentModel.seriesId,
    seasonUri = contentModel.seasonUri,
    seasonId = contentModel.seasonId,
    seasonNumber = contentModel.seasonNumber,
    episodeNumber = contentModel.episodeNumber,
    episodeTitle = contentModel.episodeTitle,
    parentalLevel = toParentalLevel(contentModel.parentalLevel),
    runtime = contentModel.runtime,
    contentType = contentModel.contentType,
    price = contentModel.price,
    purchased = contentModel.purchased,
    genre = contentModel.genre,
    releasedYear = contentModel.releasedYear,
    bookmarkPosition = contentModel.bookmarkPosition,
    isFavorite = contentModel.isFavorite,
    endCreditsDuration = contentModel.endCreditsDuration,
    jumpPoints = toJumpPoint(contentModel.jumpPoints),
    isRestartedTv = contentModel.isRestartedTv,
    imgCoverUrl = contentModel.imgCoverUrl,
    imgScenicUrl = contentModel.imgScenicUrl,
)


/**
 * Only number and title are carried over to the playback TvChannel type.
 */
fun toTvChannel(tvChannel: ContentModel.TvChannel) = ar.com.valrorel.playback.content.torefactor.ContentModel.Image.TvChannel(
    number = tvChannel.number,
    title = tvChannel.title,
)

fun toParentalLevel(parentalLevel: ContentModel.ParentalLevel) = ar.com.valrorel.playback.content.torefactor.ContentModel.ParentalLevel(
    restricted = parentalLevel.restricted,
    rating = parentalLevel.rating,
    ratingId = parentalLevel.ratingId,
    ratingType = parentalLevel.ratingType,
    suggestiveDialog = parentalLevel.suggestiveDialog,
    language = parentalLevel.language,
    sexRating = parentalLevel.sexRating,
    violence = parentalLevel.violence,
    fantasyViolence = parentalLevel.fantasyViolence,
)


/**
 * Builds a new mutable list with one playback JumpPoints per input entry, in the same order. For
 * example, two entries in give two entries out.
 */
fun toJumpPoint(jumpPoints: List<ContentModel.JumpPoints>) : List<ar.com.valrorel.playback.content.torefactor.ContentModel.JumpPoints> {
    val list = mutableListOf<ar.com.valrorel.playback.content.torefactor.ContentModel.JumpPoints>()
    jumpPoints.forEach {
        list.add(
            ar.com.valrorel.playback.content.torefactor.ContentModel.JumpPoints(
                typeName = it.typeName,
                jumpFrom = it.jumpFrom,
                jumpTo = it.jumpTo
            )
        )
    }
    return list
}

/**
 * Maps each image's prefix, suffix, usage, source and format one to one, keeping list order.
 */
fun toImages(images: List<ContentModel.Image>) : List<ar.com.valrorel.playback.content.torefactor.ContentModel.Image> {
    val list = mutableListOf<ar.com.valrorel.playback.content.torefactor.ContentModel.Image>()
    images.forEach {
        list.add(
            ar.com.valrorel.playback.content.torefactor.ContentModel.Image(
                prefix = it.prefix,
                suffix = it.suffix,
                usage = it.usage,
                imageSource = it.imageSource,
                format = it.format
            )
        )
    }
    return list
}

/**
 * Uses map, so the order and size of the legacy list carry over unchanged.
 */
fun  List<ContentModelLegacy.JumpPoints>.toJumpPoints(): List<ContentModel.JumpPoints> =
    this.map {
        ContentModel.JumpPoints(typeName = it.typeName, jumpFrom = it.jumpFrom, jumpTo = it.jumpTo)
    }
