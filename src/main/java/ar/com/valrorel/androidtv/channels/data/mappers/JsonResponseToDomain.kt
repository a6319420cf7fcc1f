/*
 * Converts nullable JSON response models into non-null domain models by replacing each missing
 * field with a fallback: an empty string or list, zero, or a default ParentalLevel. Mapping is
 * field by field, so a field added to both sides must also be copied here.
 */
package ar.com.valrorel.androidtv.channels.data.mappers

import ar.com.valrorel.androidtv.channels.data.models.ContentChannelResponse
import ar.com.valrorel.androidtv.channels.data.models.ContentModelEpgLiteResponse
import ar.com.valrorel.androidtv.channels.domain.models.ContentChannel
import ar.com.valrorel.androidtv.channels.domain.models.ContentModelEpgLite
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

/**
 * A missing startTime or endTime becomes 0, so callers cannot tell an absent time from zero.
 */
fun ContentModelEpgLiteResponse.toDomain(): ContentModelEpgLite {
    return ContentModelEpgLite(
        channelId = channelId.orEmpty(),
        endTime = endTime ?: 0,
        genre = genre.orEmpty(),
        id = id.orEmpty(),
        parentalLevel = parentalLevel ?: ContentModel.ParentalLevel(),
        seasonNumber = seasonNumber ?: 0,
        episodeNumber = episodeNumber ?: 0,
        episodeTitle = episodeTitle.orEmpty(),
        title = title.orEmpty(),
        startTime = startTime ?: 0,
        seriesId = seriesId.orEmpty()
    )
}

/**
 * Missing images, resources and sources become empty lists, and a missing number becomes 0.
 */
fun ContentChannelResponse.toDomain(): ContentChannel {
    return ContentChannel(
        callSign = callSign.orEmpty(),
        contentType = contentType.orEmpty(),
        id = id.orEmpty(),
        images = images.orEmpty(),
        number = number ?: 0,
        parentalLevel = parentalLevel ?: ContentModel.ParentalLevel(),
        resources = resources.orEmpty(),
        sources = sources.orEmpty(),
        title = title.orEmpty(),
        type = type.orEmpty(),
        uri = uri.orEmpty(),
        imageUrlM11 = imageUrlM11.orEmpty()
    )
}
