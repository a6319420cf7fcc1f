/*
 * Holds one TV-show episode as a data class that can be passed between Android components through
 * a Parcel. Companion factories build it from either ContentModel or ContentModelLegacy, and
 * toContentModelLegacy converts it back, using Season helpers for images and the local jump-point
 * mappers. writeToParcel and Creator.createFromParcel must stay in lockstep: every field is
 * written and read in constructor order, and each list is preceded by its element count. Small
 * queries compare episodes by id and detect the show's first episode.
 */
package ar.com.valrorel.playback.content.domain.entity

import android.os.Parcel
import android.os.Parcelable
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.torefactor.ContentModel

/**
 * As a data class, equals and hashCode cover every property, while isTheSameAs compares only id;
 * purchased is the single mutable property.
 */
data class Episode(
    val id: String,
    val type: String,
    val title: String,
    val genre: String,
    val images: List<ContentModel.Image>,
    val releasedYear: Int,
    val runtime: Int,
    val bookmarkPosition: Int,
    var purchased: Boolean,
    val contentType: String,
    val resourceId: String,
    val endCreditsDuration: Int,
    val seasonId: String,
    val seriesId: String,
    val episodeNumber: Int,
    val seasonNumber: Int,
    val episodeTitle: String,
    val jumpPoints: List<ContentModel.JumpPoints>,
    val reducedDescription: String,
    val description: String,
    val price: Float,
    val uri: String
) : Parcelable {

    /**
     * True only for episode 1 of season 1; for example, episode 1 of season 2 returns false
     * because both numbers must match.
     */
    fun isTheFirstEpisodeOfTheTvShow(): Boolean {
        return episodeNumber == FIRST_TV_SHOW_EPISODE_NUMBER &&
                seasonNumber == FIRST_TV_SHOW_EPISODE_SEASON_NUMBER
    }

    /**
     * Matches on id alone, so two instances that differ in bookmarkPosition or purchased still
     * count as the same episode.
     */
    fun isTheSameAs(other: Episode): Boolean {
        return id == other.id
    }

    /**
     * Uses the same id-only comparison as isTheSameAs.
     */
    fun isContentTheSameAs(other: Episode): Boolean {
        return id == other.id
    }

    /**
     * Returns a new instance with purchased set to true and leaves this one untouched.
     */
    fun purchase(): Episode {
        return copy(purchased = true)
    }

    class Creator : Parcelable.Creator<Episode> {

        override fun newArray(size: Int): Array<Episode?> = arrayOfNulls(size)

        /**
         * Arguments are read in the exact order writeToParcel writes them, so adding, removing or
         * reordering a field in one place without the other shifts every later read. Each
         * readString is asserted non-null, so a parcel carrying a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): Episode = Episode(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) {
                // The int read just before is the image count, so List builds that many images,
                // each consuming its bytes from the same parcel in sequence.
                ContentModel.Image.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            List(parcel.readInt()) {
                // Mirrors the image list: the preceding int gives how many jump points to read
                // from the parcel.
                ContentModel.JumpPoints.CREATOR.createFromParcel(parcel)
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readString()!!
        )
    }

    companion object {

        private const val FIRST_TV_SHOW_EPISODE_NUMBER = 1
        private const val FIRST_TV_SHOW_EPISODE_SEASON_NUMBER = 1

        /**
         * Android looks up a static field named CREATOR on Parcelable classes, and JvmField
         * exposes it as that field instead of through a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Episode> = Creator()

        fun create(contentModel: ContentModel): Episode {
            return Episode(
                contentModel.id,
                contentModel.type,
                contentModel.title,
                contentModel.genre,
                contentModel.images,
                contentModel.releasedYear,
                contentModel.runtime,
                contentModel.bookmarkPosition,
                contentModel.purchased,
                contentModel.contentType,
                contentModel.resourceId,
                contentModel.endCreditsDuration,
                contentModel.seasonId,
                contentModel.seriesId,
                contentModel.episodeNumber,
                contentModel.seasonNumber,
                contentModel.episodeTitle,
                contentModel.jumpPoints,
                contentModel.reducedDescription,
                contentModel.description,
                contentModel.price,
                contentModel.uri
            )
        }

        /**
         * Legacy years are text, so a non-numeric year such as "TBA" becomes 0. resourceId is
         * turned into a String, and images and jump points go through converters.
         */
        fun create(contentModel: ContentModelLegacy): Episode {
            return Episode(
                contentModel.id,
                contentModel.type,
                contentModel.title,
                contentModel.genre,
                Season.imagesFromLegacy(contentModel.images),
                contentModel.releasedYear.toIntOrNull() ?: 0,
                contentModel.runtime,
                contentModel.bookmarkPosition,
                contentModel.purchased,
                contentModel.contentType,
                contentModel.resourceId.toString(),
                contentModel.endCreditsDuration,
                contentModel.seasonId,
                contentModel.seriesId,
                contentModel.episodeNumber,
                contentModel.seasonNumber,
                contentModel.episodeTitle,
                jumpPointsFromLegacy(contentModel.jumpPoints),
                contentModel.reducedDescription,
                contentModel.description,
                contentModel.price,
                contentModel.uri
            )
        }

        /**
         * Copies typeName, jumpFrom and jumpTo one-to-one, keeping order; an empty list maps to an
         * empty list.
         */
        fun jumpPointsFromLegacy(jumpPoints: List<ContentModelLegacy.JumpPoints>): List<ContentModel.JumpPoints> =
            jumpPoints.map {
                ContentModel.JumpPoints(
                    it.typeName,
                    it.jumpFrom,
                    it.jumpTo
                )
            }.toList()

        fun jumpPointsToLegacy(jumpPoints: List<ContentModel.JumpPoints>): List<ContentModelLegacy.JumpPoints> =
            jumpPoints.map {
                ContentModelLegacy.JumpPoints(
                    it.typeName,
                    it.jumpFrom,
                    it.jumpTo
                )
            }.toList()

        /**
         * Reverses the legacy create. releasedYear goes back as its decimal text, so a legacy year
         * that was parsed to 0 returns as "0" rather than its original text.
         */
        fun toContentModelLegacy(episode: Episode) = ContentModelLegacy(
            id = episode.id,
            type = episode.type,
            title = episode.title,
            genre = episode.genre,
            images = Season.imagesToLegacy(episode.images),
            releasedYear = episode.releasedYear.toString(),
            runtime = episode.runtime,
            bookmarkPosition = episode.bookmarkPosition,
            purchased = episode.purchased,
            contentType = episode.contentType,
            resourceId = episode.resourceId,
            endCreditsDuration = episode.endCreditsDuration,
            seasonId = episode.seasonId,
            seriesId = episode.seriesId,
            episodeNumber = episode.episodeNumber,
            seasonNumber = episode.seasonNumber,
            episodeTitle = episode.episodeTitle,
            jumpPoints = jumpPointsToLegacy(episode.jumpPoints),
            reducedDescription = episode.reducedDescription,
            description = episode.description,
            price = episode.price,
            uri = episode.uri,
        )
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(genre)
        // The size goes first so createFromParcel knows how many images to read.
        dest.writeInt(images.size)
        images.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(releasedYear)
        dest.writeInt(runtime)
        dest.writeInt(bookmarkPosition)
        // The flag is stored as an int and read back as true for any nonzero value.
        dest.writeInt(if(purchased) 1 else 0)
        dest.writeString(contentType)
        dest.writeString(resourceId)
        dest.writeInt(endCreditsDuration)
        dest.writeString(seasonId)
        dest.writeString(seriesId)
        dest.writeInt(episodeNumber)
        dest.writeInt(seasonNumber)
        dest.writeString(episodeTitle)
        // Written as a count followed by each element, matching the List(readInt()) read in
        // createFromParcel.
        dest.writeInt(jumpPoints.size)
        jumpPoints.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(reducedDescription)
        dest.writeString(description)
        dest.writeFloat(price)
        dest.writeString(uri)
    }
}
