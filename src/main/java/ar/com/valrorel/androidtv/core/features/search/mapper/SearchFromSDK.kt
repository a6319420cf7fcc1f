/*
 * Converts a legacy search response into a SearchAllResultModel with three groups: live, VOD and
 * channels. Each group is built from the first stripe whose stripeType matches its key. Every
 * group maps that stripe's contents to ContentModel entries, skips any without a contentId, and
 * uses the first image URL or an empty string as the picture. The live and VOD mappers also derive
 * a type and an API URI for each item. The VOD type and URI apply the same category rule in two
 * separate places, so those two places must change together.
 */
package ar.com.valrorel.androidtv.core.features.search.mapper

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.SearchAllResultModel
import ar.com.valrorel.core.search.domain.models.legacy.ContentSearch
import ar.com.valrorel.core.search.domain.models.legacy.SearchLegacy

/**
 * Serves both as the type given to live items and as the path segment of their URI.
 */
const val TV_SCHEDULE_TYPE = "tv_schedule"
/**
 * Stripped from channel content IDs before they are stored.
 */
private const val CHANNEL_ID_PREFIX = "CH:"
/**
 * These stripeType values select which stripe feeds each of the three groups.
 */
private const val LIVE_STRIPE_KEY = "flowLive"
private const val VOD_STRIPE_KEY = "flowVod"
private const val CHANNEL_STRIPE_KEY = "flowChannel"
private const val CHANNEL_TYPE = "channels"
private const val VOD_TYPE = "vod"

class SearchFromSDK {
    fun mapFromSDK(searchLegacy: SearchLegacy): SearchAllResultModel {
        return SearchAllResultModel(
            mapLive(
                searchLegacy
            ),
            mapVOD(
                searchLegacy
            ),
            mapChannel(
                searchLegacy
            )
        )
    }

    private fun mapChannel(searchLegacy: SearchLegacy): SearchAllResultModel.Related {
        // Here and in the other mappers, only the first matching stripe is read, so any later
        // stripe with the same key is ignored. When nothing matches, the group is empty.
        val stripes = searchLegacy.items.filter { it.stripeType == CHANNEL_STRIPE_KEY }
        val contentsItem = mutableListOf<ContentModel>()
        if (stripes.isNotEmpty()) {
            for (content in stripes.first().contents) {
                // Contents without an ID are dropped rather than mapped with a placeholder.
                content.contentId?.let { contentId ->
                    val picture = content.images.firstOrNull()?.imageUrl ?: ""
                    contentsItem.add(
                        ContentModel(
                            id = contentId.replace(
                                CHANNEL_ID_PREFIX,
                                "",
                                false,
                            ),
                            sdkImage = picture,
                            parentalLevel = ContentModel.ParentalLevel(
                                content.parentalLevel.restricted,
                                content.parentalLevel.rating,
                                content.parentalLevel.ratingId,
                            ),
                        )
                    )
                }
            }

        }
        // Channel items carry only id, image and parental level, so the other ContentModel fields
        // keep their defaults.
        return SearchAllResultModel.Related(
            false, contentsItem, CHANNEL_TYPE,
        )
    }

    private fun mapVOD(searchLegacy: SearchLegacy): SearchAllResultModel.Related {
        val stripes = searchLegacy.items.filter { it.stripeType == VOD_STRIPE_KEY }
        val contentsItem = mutableListOf<ContentModel>()
        if (stripes.isNotEmpty()) {
            for (content in stripes.first().contents) {
                content.contentId?.let { contentId ->
                    val picture = content.images.firstOrNull()?.imageUrl ?: ""
                    // Type and URI each read the category on their own; typeVod and getUriVOD hold
                    // the shared rule.
                    val typeVod =
                        typeVod(
                            content
                        )
                    val uriVOD =
                        getUriVOD(
                            content
                        )
                    contentsItem.add(
                        ContentModel(
                            id = contentId,
                            sdkImage = picture,
                            type = typeVod,
                            title = content.title.default ?: "",
                            description = content.description ?: "",
                            parentalLevel = ContentModel.ParentalLevel(
                                content.parentalLevel.restricted,
                                content.parentalLevel.rating,
                                content.parentalLevel.ratingId,
                            ),
                            uri = uriVOD,
                            distributor = content.source ?: "",
                        )
                    )
                }
            }
        }
        return SearchAllResultModel.Related(
            false, contentsItem, VOD_TYPE,
        )
    }

    private fun mapLive(searchLegacy: SearchLegacy): SearchAllResultModel.Related {
        val stripes = searchLegacy.items.filter { it.stripeType == LIVE_STRIPE_KEY }
        val contentsItem = mutableListOf<ContentModel>()
        if (stripes.isNotEmpty()) {
            for (content in stripes.first().contents) {
                // The contentId only decides whether the item is included; the lambda does not use
                // its value.
                content.contentId?.let {
                    val picture = content.images.firstOrNull()?.imageUrl ?: ""
                    // Live items are identified by their first schedule's ID, not by the content
                    // ID; a null schedule ID becomes an empty string below.
                    val idSchedule = content.schedules.first().id
                    val uriLive = getUriLive(content)
                    contentsItem.add(
                        ContentModel(
                            id = idSchedule ?: "",
                            sdkImage = picture,
                            type = TV_SCHEDULE_TYPE,
                            title = content.title.default ?: "",
                            description = content.description ?: "",
                            parentalLevel = ContentModel.ParentalLevel(
                                content.parentalLevel.restricted,
                                content.parentalLevel.rating,
                                content.parentalLevel.ratingId,
                            ),
                            uri = uriLive,
                            distributor = content.source ?: "",
                        )
                    )
                }
            }
        }
        return SearchAllResultModel.Related(
            false, contentsItem, TV_SCHEDULE_TYPE,
        )
    }


    // A missing or empty category counts as a series
    private fun typeVod(content: ContentSearch): String {
        // The check is a case-sensitive substring match. "SERIES" gives "vod_series", "MOVIE"
        // gives "vod", and a lowercase "serie" also gives "vod".
        content.category?.let {
            return if (it.isNotEmpty() && !it.contains("SERIE")) VOD_TYPE else "vod_series"
        } ?: return "vod_series"
    }

    private fun getUriVOD(content: ContentSearch): String {
        val category = content.category ?: ""
        // Mirrors typeVod's rule. Category "MOVIE" with ID "123" yields /api/content/item/vod/123,
        // while a null, empty or SERIE-containing category yields the vod_series path.
        return "/api/content/item/${if (category.isEmpty() || category.contains("SERIE")) "vod_series" else VOD_TYPE}/${content.contentId}"
    }

    private fun getUriLive(content: ContentSearch): String {
        // Reads the same first schedule that mapLive uses for the item ID, so an item's ID and URI
        // come from one schedule.
        return "/api/content/item/$TV_SCHEDULE_TYPE/${content.schedules.first().id}"
    }
}
