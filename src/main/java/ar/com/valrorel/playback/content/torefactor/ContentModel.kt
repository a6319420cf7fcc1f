/*
 * Models one content for the playback module, with nested types for images, the channel, the
 * parental rating and jump points, and maps it both ways to the core library's ContentModelLegacy.
 * Each top-level mapper builds the whole object from private helpers, one per nested type, and
 * each helper copies field by field into new lists. The two directions are not exact inverses: an
 * empty resourceId goes out as "0", releasedYear is parsed to an Int coming in and printed as text
 * going out, and only five ParentalLevel fields cross in either direction. Image and JumpPoints
 * are Parcelable and must write and read their fields in one fixed order.
 */
package ar.com.valrorel.playback.content.torefactor

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

/**
 * A content as the playback module keeps it (a film, an episode, a season or a programme); it
 * converts to and from the core library's ContentModelLegacy (the mappers at the end of this file).
 * Every field has a default, so Gson fills only what an answer carries.
 */
@Serializable
data class ContentModel(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val genre: String = "",
    val images: MutableList<Image> = mutableListOf(),
    val seasonImages: MutableList<Image> = mutableListOf(),
    val releasedYear: Int = 0,
    val runtime: Int = 0,
    val duration: Int = 0,
    val bookmarkPosition: Int = 0,
    val purchased: Boolean = false,
    val purchasedProof: String = "",
    val contentType: String = "",
    val resourceId: String = "",
    val endCreditsDuration: Int = 0,
    val seasonId: String = "",
    val seriesId: String = "",
    val seriesTitle: String = "",
    val programId: String = "",
    val channelId: String = "",
    val episodeNumber: Int = 0,
    val seasonNumber: Int = 0,
    val episodeTitle: String = "",
    val jumpPoints: List<JumpPoints> = emptyList(),
    val reducedDescription: String = "",
    val description: String = "",
    val price: Float = 0f,
    val uri: String = "",
    val seasonUri: String = "",
    val isFavorite: Boolean = false,
    // The channel's restart capability: the old player's JSON copy hands it to its restartTV (its
    // isRestartedTv marks a restart the user asked for).
    @SerialName("restartTV") val isRestartedTv: Boolean = false,
    val startTime: Long = 0L,
    var endTime: Long = 0L,
    val parentalLevel: ParentalLevel = ParentalLevel(),
    val tvChannel: Image.TvChannel = Image.TvChannel(),
    val imgCoverUrl: String = "",
    val imgScenicUrl: String = "",
) {
    /**
     * An image reference stored as parts rather than a URL, which getImageURL joins together. It
     * is Parcelable by hand, so a new field must be added to writeToParcel and createFromParcel at
     * the same position.
     */
    @Serializable
    data class Image(
        val prefix: String = "",
        val suffix: String = "",
        val usage: String = "",
        val format: String = "",
        val imageSource: String = "",
    ) : Parcelable {
        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        /** The image at a size from the static host; "undefined" for the placeholder image. */
        fun getImageURL(width: Int, height: Int, staticBaseUrl: String): String =
            if (usage == "undefined") usage else "$staticBaseUrl$prefix/$width/$height/0/0/$suffix"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes prefix, suffix, usage, format and imageSource in that order. createFromParcel
            // reads five strings back into the constructor in the same positions, so reordering
            // either side swaps fields without any error.
            listOf(prefix, suffix, usage, format, imageSource).forEach(dest::writeString)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Image> {
                // Each !! throws if a string reads back as null. Parcels written by writeToParcel
                // never hold one, since every field is a non-null String.
                override fun createFromParcel(parcel: Parcel) = Image(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                )

                // Sizes arrays of images read from a parcel; every slot starts as null.
                override fun newArray(size: Int) = arrayOfNulls<Image>(size)
            }
        }

        /**
         * The channel of a live content, nested under Image. Its own images reuse Image, but
         * TvChannel itself is not Parcelable.
         */
        @Serializable
        data class TvChannel(
            val contentType: String = "",
            val images: MutableList<Image> = mutableListOf(),
            val number: Int = 0,
            val title: String = "",
        )
    }

    /**
     * Every field defaults to false, 0 or empty, so a content with no rating data reads as not
     * restricted.
     */
    @Serializable
    data class ParentalLevel(
        val restricted: Boolean = false,
        val rating: String = "",
        val ratingId: Int = 0,
        val ratingType: String = "",
        val suggestiveDialog: Boolean = false,
        val language: Boolean = false,
        val sexRating: Boolean = false,
        val violence: Boolean = false,
        val fantasyViolence: Boolean = false,
    )

    /**
     * A jump in the content's timeline from jumpFrom to jumpTo, labelled by typeName. The same
     * hand-written Parcelable ordering rule as Image applies here.
     */
    @Serializable
    data class JumpPoints(
        val typeName: String = "",
        val jumpFrom: Int = 0,
        val jumpTo: Int = 0,
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes a string, then two ints; createFromParcel must read them in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(typeName)
            dest.writeInt(jumpFrom)
            dest.writeInt(jumpTo)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JumpPoints> {
                // Kotlin evaluates arguments left to right, so the first readInt fills jumpFrom
                // and the second fills jumpTo, matching the writes.
                override fun createFromParcel(parcel: Parcel) = JumpPoints(parcel.readString()!!, parcel.readInt(), parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<JumpPoints>(size)
            }
        }
    }

    /** A resource that a purchase granted: its id, its type and the proof of the purchase. */
    @Serializable
    data class Resource(
        val id: String = "",
        val type: String = "",
        val purchaseProof: String = "",
    )
}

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
/**
 * Copies restricted, rating, ratingId, ratingType and suggestiveDialog. language, sexRating,
 * violence and fantasyViolence are not set, so they stay false on every converted model.
 */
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

/**
 * Named arguments are used, so listing format after imageSource does not change which value goes
 * where.
 */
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
    // releasedYear is parsed: "2019" gives 2019, while "" or any non-number gives 0. The legacy
    // restartTV becomes isRestartedTv, and resourceId goes through toString(). Fields not named
    // here, such as purchasedProof, seasonImages, imgCoverUrl and imgScenicUrl, keep their
    // defaults.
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

/**
 * Copies the same five fields as toParentalLevel, so the four extra flags a ContentModel carries
 * do not reach the legacy model.
 */
private fun ContentModel.ParentalLevel.toParentalLevelLegacy() =
    ContentModelLegacy.ParentalLevel(
        restricted = this.restricted,
        rating = this.rating,
        ratingId = this.ratingId,
        ratingType = this.ratingType,
        suggestiveDialog = this.suggestiveDialog
    )

/**
 * Each channel image is converted into a new mutable list, as in toTvChannel.
 */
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

/**
 * An empty resourceId is sent as "0", and releasedYear is printed back as text, so 0 becomes "0".
 * A round trip can therefore change values: a legacy year of "n/a" comes in as 0 and goes out as
 * "0".
 */
fun ContentModel.toContentModelLegacy(): ContentModelLegacy {
    // Images are copied into a new mutable list, so the legacy object does not share this model's
    // list.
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
