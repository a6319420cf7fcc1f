package ar.com.valrorel.playback.content.torefactor

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

/**
 * Each call builds a new ContentTime and reads the clock again, so isPresent() and isPast() called
 * one after the other can disagree near a start or end boundary.
 */
fun ContentModel.isPresent() = ContentTime(this).moment == ContentTime.Moment.PRESENT
fun ContentModel.isPast() = ContentTime(this).moment == ContentTime.Moment.PAST
/**
 * Keeps the order and count of the source list. The same holds for the reverse mapping below.
 */
private fun List<ContentModelLegacy.JumpPoints>.toJumpPoints() = map { jump ->
    ContentModel.JumpPoints(
        typeName = jump.typeName,
        jumpFrom = jump.jumpFrom,
        jumpTo = jump.jumpTo
    )
}
private fun ContentModelLegacy.ParentalLevel.toParentalLevel() = ContentModel.ParentalLevel(
    restricted = this.restricted,
    rating = this.rating,
    ratingId = this.ratingId,
    ratingType = this.ratingType,
    suggestiveDialog = this.suggestiveDialog
)

/**
 * Images are copied into a new mutable list, so adding to or removing from the result leaves the
 * source list unchanged.
 */
private fun ContentModelLegacy.TvChannel.toTvChannel() = ContentModel.Image.TvChannel(
    contentType = this.contentType,
    images = this.images.map { image ->
        image.toImage()
        }.toMutableList(),
    number = number,
    title = title
)

private fun ContentModelLegacy.Image.toImage() =
    ContentModel.Image(
        prefix = prefix,
        suffix = suffix,
        usage = usage,
        imageSource = imageSource,
        format = format
    )

/**
 * seriesTitle is set to "" in both directions, so a round trip never keeps a series title.
 */
fun ContentModelLegacy.toContentModel(): ContentModel {
    return ContentModel(
        id = this.id,
        title = this.title,
        type = this.type,
        uri = this.uri,
        seasonUri = this.seasonUri,
        seriesId = this.seriesId,
        seasonId = this.seasonId,
        programId = this.programId,
        channelId = this.channelId,
        resourceId = this.resourceId.toString(),
        tvChannel = this.tvChannel.toTvChannel(),
        startTime = this.startTime,
        endTime = this.endTime,
        duration = this.duration,
        description = this.description,
        reducedDescription = this.reducedDescription,
        seasonNumber = this.seasonNumber,
        episodeNumber = this.episodeNumber,
        episodeTitle = this.episodeTitle,
        parentalLevel = this.parentalLevel.toParentalLevel(),
        runtime = this.runtime,
        contentType = this.contentType,
        jumpPoints = this.jumpPoints.toJumpPoints(),
        price = this.price,
        purchased = this.purchased,
        seriesTitle = "",
        genre = this.genre,
        releasedYear = this.releasedYear.toIntOrNull() ?: 0,
        bookmarkPosition = this.bookmarkPosition,
        isFavorite = this.isFavorite,
        isRestartedTv = this.restartTV,
        endCreditsDuration = this.endCreditsDuration
    )
}

private fun List<ContentModel.JumpPoints>.toJumpPointsLegacy() = map { jump ->
    ContentModelLegacy.JumpPoints(
        typeName = jump.typeName,
        jumpFrom = jump.jumpFrom,
        jumpTo = jump.jumpTo
    )
}

private fun ContentModel.ParentalLevel.toParentalLevelLegacy() =
    ContentModelLegacy.ParentalLevel(
        restricted = this.restricted,
        rating = this.rating,
        ratingId = this.ratingId,
        ratingType = this.ratingType,
        suggestiveDialog = this.suggestiveDialog
    )

private fun ContentModel.Image.TvChannel.toTvChannelLegacy() =
    ContentModelLegacy.TvChannel(
        contentType = this.contentType,
        images = this.images.map { image ->
        image.toImageLegacy()
        }.toMutableList(),
        number = number,
        title = title
    )

private fun ContentModel.Image.toImageLegacy() =
    ContentModelLegacy.Image(
        prefix = prefix,
        usage = usage,
        imageSource = imageSource,
        format = format,
        suffix = suffix
    )

fun ContentModel.toContentModelLegacy(): ContentModelLegacy {
    return ContentModelLegacy(
        id = this.id,
        title = this.title,
        type = this.type,
        uri = this.uri,
        seasonUri = this.seasonUri,
        seriesId = this.seriesId,
        seriesTitle = "",
        seasonId = this.seasonId,
        programId = this.programId,
        channelId = this.channelId,
        resourceId = if (this.resourceId.isEmpty()) "0" else this.resourceId.toString(),
        tvChannel = this.tvChannel.toTvChannelLegacy(),
        startTime = this.startTime,
        endTime = this.endTime,
        duration = this.duration,
        description = this.description,
        reducedDescription = this.reducedDescription,
        seasonNumber = this.seasonNumber,
        episodeNumber = this.episodeNumber,
        episodeTitle = this.episodeTitle,
        parentalLevel = this.parentalLevel.toParentalLevelLegacy(),
        runtime = this.runtime,
        contentType = this.contentType,
        jumpPoints = this.jumpPoints.toJumpPointsLegacy(),
        price = this.price,
        purchased = this.purchased,
        genre = this.genre,
        releasedYear = this.releasedYear.toString(),
        bookmarkPosition = this.bookmarkPosition,
        isFavorite = this.isFavorite,
        endCreditsDuration = this.endCreditsDuration,
        images = this.images.map { image ->
        image.toImageLegacy()
        }.toMutableList()
    )
}
