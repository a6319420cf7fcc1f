/*
 * ContentModel is one record shared by the Gson parser, the Room table and Android parcels. Its
 * nested classes mirror the nested JSON objects it carries: channel, rating, credits, jump points,
 * sources, recording id and image sets. Image lookups run through imageOf, which picks an Image by
 * its usage code; Image.getImageURL then turns that into a sized URL or the "undefined" marker.
 * stripeConfig is declared in the class body, so copy() and equals() ignore it. @IgnoredOnParcel
 * keeps it out of parcels and @Transient makes Gson skip it, so a parsed or unparcelled copy
 * starts with a new StripeConfigPoster.
 */
package ar.com.valrorel.androidtv.core.features.content.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeItem
import ar.com.valrorel.androidtv.core.utils.detailNavigation.ParentContent
import com.google.gson.annotations.SerializedName
import ar.com.valrorel.androidtv.stripes.StripeConfig
import ar.com.valrorel.androidtv.stripes.StripeConfigPoster
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A content item as the API sends it (a film, an episode, a series, a programme, a channel) and as
 * the `contentModel` table stores it: the constructor keeps the column order of ContentModelDao_Impl.
 * Every property has a default, so Gson fills absent keys through the no-arg constructor.
 */
@Parcelize
@Entity(tableName = "contentModel")
data class ContentModel(
    @SerializedName("id") @PrimaryKey var id: String = "",
    @SerializedName("catchupTv") var catchupTv: Boolean = false,
    @SerializedName("catchupTvExpire") var catchupTvExpire: Long = 0,
    @SerializedName("episodes") var episodes: List<ContentModel> = listOf(),
    @SerializedName("ndvrAllowed") var ndvrAllowed: Boolean = false,
    @SerializedName("ndvrExpire") var ndvrExpire: Long = 0,
    @SerializedName("pauseTV") var pauseTV: Boolean = false,
    @SerializedName("programId") var programId: String = "",
    @SerializedName("restartTV") var restartTV: Boolean = false,
    @SerializedName("sources") var sources: List<Resource> = listOf(),
    @SerializedName("uri") var uri: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("channelId") var channelId: String = "",
    @SerializedName("tvChannel") var tvChannel: TvChannel = TvChannel(),
    @SerializedName("resourceId") var resourceId: String = "",
    @SerializedName("channelUri") var channelUri: String = "",
    @SerializedName("callSign") var callSign: String = "",
    @SerializedName("startTime") var startTime: Long = 0,
    @SerializedName("endTime") var endTime: Long = 0,
    @SerializedName("duration") var duration: Int = 0,
    @SerializedName("closedCaptioning") var closedCaptioning: Boolean = false,
    @SerializedName("description") var description: String = "",
    @SerializedName("reducedDescription") var reducedDescription: String = "",
    @SerializedName("sap") var sap: Boolean = false,
    @SerializedName("hd") var hd: Boolean = false,
    @SerializedName("seriesId") var seriesId: String = "",
    @SerializedName("seasonId") var seasonId: String = "",
    @SerializedName("seasonUri") var seasonUri: String = "",
    @SerializedName("seasonNumber") var seasonNumber: Int = 0,
    @SerializedName("episodeNumber") var episodeNumber: Int = 0,
    @SerializedName("episodeTitle") var episodeTitle: String = "",
    @SerializedName("images") var images: List<Image> = listOf(),
    @SerializedName("sdkImage") var sdkImage: String = "",
    @SerializedName("parentalLevel") var parentalLevel: ParentalLevel = ParentalLevel(),
    @SerializedName("relatedRatings") var relatedRatings: RelatedRatings = RelatedRatings(),
    @SerializedName("runtime") var runtime: Int = 0,
    @SerializedName("contentType") var contentType: String = "",
    @SerializedName("resources") var resources: List<Resource> = listOf(),
    @SerializedName("credits") var credits: Credits = Credits(),
    @SerializedName("free") var free: Boolean = false,
    @SerializedName("price") var price: Float = 0f,
    @SerializedName("purchased") var purchased: Boolean = false,
    @SerializedName("genre") @ColumnInfo(name = "_genre") var genre: String = "",
    @SerializedName("releasedYear") var releasedYear: Int = 0,
    @SerializedName("bookmarkPosition") var bookmarkPosition: Int = 0,
    @SerializedName("suggIdx") var suggIdx: Int = 0,
    @SerializedName("isFavorite") var isFavorite: Boolean = false,
    @SerializedName("dueDate") var dueDate: Long = 0,
    @SerializedName("endCreditsDuration") var endCreditsDuration: Int = 0,
    @SerializedName("downloadAllowed") var downloadAllowed: Boolean = false,
    @SerializedName("trailerId") var trailerId: String = "",
    @SerializedName("trailerUri") var trailerUri: String = "",
    @SerializedName("ndvr") var ndvr: Ndvr = Ndvr(),
    @SerializedName("endVodDate") var endVodDate: Long = 0,
    @SerializedName("isSubscriptionPart") var isSubscriptionPart: Boolean = false,
    @SerializedName("rentTime") var rentTime: Int = 0,
    @SerializedName("thumbnail") var thumbnail: String = "",
    @SerializedName("tvnProvider") var tvnProvider: String = "",
    @SerializedName("distributor") var distributor: String = "",
    @SerializedName("sourceTypeId") var sourceTypeId: Long = 0,
    @SerializedName("sourceType") var sourceType: String = "",
    @SerializedName("stripeItems") var stripeItems: List<StripeItem> = listOf(),
    @SerializedName("jumpPoints") var jumpPoints: List<JumpPoints> = listOf(),
    @SerializedName("children") var children: String = "",
    @SerializedName("dipImageM11") var dipImageM11: DipImageM11? = null,
    @SerializedName("order") var order: Int = 0,
    @SerializedName("isRecording") var isRecording: Boolean = false,
    @SerializedName("comesFromRecordings") var comesFromRecordings: Boolean = false,
    @SerializedName("isVodSeries") var isVodSeries: Boolean = false,
    @SerializedName("formattedSeriesTitle") var formattedSeriesTitle: String = "",
    @SerializedName("isRestartedTv") var isRestartedTv: Boolean = false,
    @SerializedName("isLiveTV") var isLiveTV: Boolean = false,
    @SerializedName("typeContentSource") var typeContentSource: String = "",
    @SerializedName("imgCoverUrl") var imgCoverUrl: String = "",
    @SerializedName("imgScenicUrl") var imgScenicUrl: String = "",
    @SerializedName("imgScenicThumbnailUrl") var imgScenicThumbnailUrl: String = "",
    @SerializedName("isRestricted") var isRestricted: Boolean = false,
    @SerializedName("isShowMore") var isShowMore: Boolean = false,
    @SerializedName("isProgressBarVisible") var isProgressBarVisible: Boolean = false,
    @SerializedName("progressPercent") var progressPercent: Int = 0,
    @SerializedName("isAdultContent") var isAdultContent: Boolean = false,
    @SerializedName("bingeTitle") var bingeTitle: String = "",
    @SerializedName("bingeSubtitle") var bingeSubtitle: String = ""
) : Parcelable, ParentContent {

    /** How a stripe of the legacy home shows this content: as a poster, or as the "view more" card. */
    @IgnoredOnParcel
    @Transient
    var stripeConfig: StripeConfig = StripeConfigPoster()

    /** The landscape (S_DESC) image at full size, "undefined" when the content has none. */
    val landscapeUrl: String
        get() = imageOf("S_DESC").getImageURL()

    /** The cover of a live programme: its landscape image at the cover's size. */
    val coverImgUrlLive: String
        get() = imageOf("S_DESC").getImageURL(720, 1080)

    // Scans images in list order and returns the first whose usage equals the code, so with
    // duplicate usages the earlier entry wins: for images with usages S_POST and S_DESC,
    // imageOf("S_DESC") returns the second. An empty list or no match yields a new Image with
    // usage "undefined" and empty prefix and suffix. That is how landscapeUrl and coverImgUrlLive
    // come back as "undefined" instead of a broken path.
    private fun imageOf(usage: String) = images.firstOrNull { it.usage == usage } ?: Image(usage = "undefined")

    /**
     * An image of the content. Its URL is the static host's image path: prefix, the requested size,
     * then suffix. An Image whose usage is "undefined" (no image matched) gives the URL "undefined",
     * which the callers test for.
     */
    @Parcelize
    data class Image(
        @SerializedName("prefix") val prefix: String = "",
        @SerializedName("suffix") val suffix: String = "",
        @SerializedName("usage") val usage: String = "",
        @SerializedName("imageSource") val imageSource: String = "",
        @SerializedName("format") val format: String = "",
        @SerializedName("type") val type: String = ""
    ) : Parcelable {
        // Same path as getImageURL(720, 1080), so 720 wide by 1080 high, the size coverImgUrlLive
        // also asks for; it is "undefined" for the placeholder image.
        val coverImageURL: String
            get() = getImageURL(720, 1080)

        // The path has a fixed layout: base, prefix, width, height, two zero segments, suffix.
        // With prefix "p1", suffix "a.jpg" and the defaults, the result is the base followed by
        // "p1/1920/1080/0/0/a.jpg". Only usage is tested for the placeholder, so an image with a
        // real usage but an empty prefix or suffix still yields a path, with an empty segment in
        // that place.
        fun getImageURL(width: Int = 1920, height: Int = 1080): String =
            if (usage == UNDEFINED) UNDEFINED else "$IMAGE_BASE_URL$prefix/$width/$height/0/0/$suffix"

        /** The superhero image of a live programme, in its horizontal variant. */
        fun getImageSHLiveURL(width: Int, height: Int): String =
            if (usage == UNDEFINED) UNDEFINED else getImageURL(width, height) + "?otags=HORIZONTAL_WEB_FF"

        companion object {
            /**
             * This is both the usage of the placeholder that imageOf creates and the URL returned
             * for it, so callers compare results against this same text.
             */
            private const val UNDEFINED = "undefined"
            /**
             * It ends with a slash because getImageURL appends the prefix directly after it.
             */
            private const val IMAGE_BASE_URL = "https://static.media-cdn.example/image/"
        }
    }

    // The channel a content or emission belongs to, used both here and in SourceContent. title is
    // the one var, so it can be changed after parsing while the other fields stay fixed.
    // tvChannels nests the same type, and an absent "tvChannel" key leaves the empty default.
    @Parcelize
    data class TvChannel(
        @SerializedName("id") val id: String = "",
        @SerializedName("number") val number: Int = 0,
        @SerializedName("title") var title: String = "",
        @SerializedName("callSign") val callSign: String = "",
        @SerializedName("images") val images: List<Image> = listOf(),
        @SerializedName("tvChannels") val tvChannels: List<TvChannel> = listOf()
    ) : Parcelable

    // A rating label with its id and type, plus one flag per content descriptor. The same type is
    // the element of RelatedRatings and is kept, nullable, on DownloadModel, so a change here
    // changes what download rows hold.
    @Parcelize
    data class ParentalLevel(
        @SerializedName("restricted") val restricted: Boolean = false,
        @SerializedName("rating") val rating: String = "",
        @SerializedName("ratingId") val ratingId: Int = 0,
        @SerializedName("ratingType") val ratingType: String = "",
        @SerializedName("suggestiveDialog") val suggestiveDialog: Boolean = false,
        @SerializedName("language") val language: Boolean = false,
        @SerializedName("sexRating") val sexRating: Boolean = false,
        @SerializedName("violence") val violence: Boolean = false,
        @SerializedName("fantasyViolence") val fantasyViolence: Boolean = false
    ) : Parcelable

    // Wraps the list so that a JSON object with a "ratings" array maps onto it; a missing key
    // gives an empty list, not null.
    @Parcelize
    data class RelatedRatings(
        @SerializedName("ratings") val ratings: List<ParentalLevel> = listOf()
    ) : Parcelable

    // Actors and directors are separate lists, each empty by default, so a content with no credits
    // still has a Credits object holding two empty lists.
    @Parcelize
    data class Credits(
        @SerializedName("actors") val actors: List<Credit> = listOf(),
        @SerializedName("directors") val directors: List<Credit> = listOf()
    ) : Parcelable {
        /**
         * Credit and Gender both implement CreditsName, so people and genres can share one list.
         * Only Credit is parsed from JSON and parcelled; Gender has neither annotations nor
         * Parcelable and is built in code.
         */
        @Parcelize
        data class Credit(
            @SerializedName("firstName") override val firstName: String = "",
            @SerializedName("lastName") override val lastName: String = ""
        ) : Parcelable, CreditsName

        /** A genre shown in the credits list: the name is the whole genre. */
        data class Gender(override val firstName: String, override val lastName: String = "") : CreditsName
    }

    // One named range from the jumpPoints list. Both positions are kept exactly as parsed, with no
    // unit conversion and no ordering between jumpFrom and jumpTo.
    @Parcelize
    data class JumpPoints(
        @SerializedName("typeName") val typeName: String = "",
        @SerializedName("jumpFrom") val jumpFrom: Int = 0,
        @SerializedName("jumpTo") val jumpTo: Int = 0
    ) : Parcelable

    // Element type of both the sources and the resources lists of ContentModel. sourceContent
    // lists the emissions of this source as SourceContent entries.
    @Parcelize
    data class Resource(
        @SerializedName("id") val id: String = "",
        @SerializedName("type") val type: String = "",
        @SerializedName("url") val url: String = "",
        @SerializedName("sourceContent") val sourceContent: List<SourceContent> = listOf()
    ) : Parcelable

    // Carries only an id; a content without an "ndvr" key keeps Ndvr() with an empty id.
    @Parcelize
    data class Ndvr(
        @SerializedName("id") val id: String = ""
    ) : Parcelable

    // Unlike the other nested objects, this one defaults to null in ContentModel. A content
    // without "dipImageM11" therefore has no object at all, and readers must handle null.
    @Parcelize
    data class DipImageM11(
        @SerializedName("imgUrlPortrait") val imgUrlPortrait: String = "",
        @SerializedName("imgUrlChannel") val imgUrlChannel: String = "",
        @SerializedName("imgUrlBackground") val imgUrlBackground: String = ""
    ) : Parcelable

    /** Which stripe and which poster of it hold the focus. */
    data class StripePosterModel(val stripePosition: Int, val rowPosition: Int)

    // One page of search results; hasNextPage defaults to false, so a response without that key
    // reads as the last page. Unlike ContentModel, it is neither Parcelable nor an entity.
    data class SearchModel(
        @SerializedName("hasNextPage") val hasNextPage: Boolean = false,
        @SerializedName("contents") val contents: List<ContentModel> = listOf()
    )
}

/**
 * One emission of a content on a channel, listed under a source of the content.
 */
@Parcelize
data class SourceContent(
    @SerializedName("contentId") val contentId: String = "",
    @SerializedName("contentType") val contentType: String = "",
    @SerializedName("startDateTime") val startDateTime: Long = 0,
    @SerializedName("endDateTime") val endDateTime: Long = 0,
    @SerializedName("duration") val duration: Long = 0,
    @SerializedName("tvChannel") val tvChannel: ContentModel.TvChannel = ContentModel.TvChannel()
) : Parcelable
