package ar.com.valrorel.androidtv.core.features.search.mapper

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.SearchAllResultModel
import ar.com.valrorel.core.search.domain.models.legacy.ContentSearch
import ar.com.valrorel.core.search.domain.models.legacy.SearchLegacy

/**
 * Used as the content type and as the URI path segment for live results.
 */
const val TV_SCHEDULE_TYPE = "tv_schedule"
private const val CHANNEL_ID_PREFIX = "CH:"
private const val LIVE_STRIPE_KEY = "flowLive"
private const val VOD_STRIPE_KEY = "flowVod"
private const val CHANNEL_STRIPE_KEY = "flowChannel"
private const val CHANNEL_TYPE = "channels"
private const val VOD_TYPE = "vod"

class SearchFromSDK {
    /**
     * Each stripe maps independently; a missing stripe yields an empty list, not an error.
     */
    fun mapFromSDK(searchLegacy: SearchLegacy): SearchAllResultModel {
        return SearchAllResultModel(
            mapLIV(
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
        // Only the first stripe with this key is used; later ones are ignored.
        val struct = searchLegacy.items.filter { it.stripeType == CHANNEL_STRIPE_KEY }
        val contentsItem = mutableListOf<ContentModel>()
        if (struct.isNotEmpty()) {
            for (struc in struct.first().contents) {
                // Contents without a contentId are dropped.
                struc.contentId?.let { contentId ->
                    val picture = struc.images.firstOrNull()?.imageUrl ?: ""
                    contentsItem.add(
                        ContentModel(
                            id = contentId.replace(
                                CHANNEL_ID_PREFIX,
                                "",
                                false,
                            ),
                            sdkImage = picture,
                            parentalLevel = ContentModel.ParentalLevel(
                                struc.parentalLevel.restricted,
                                struc.parentalLevel.rating,
                                struc.parentalLevel.ratingId,
                            ),
                        )
                    )
                }
            }

        }
        return SearchAllResultModel.Related(
            false, contentsItem, CHANNEL_TYPE,
        )
    }

    private fun mapVOD(searchLegacy: SearchLegacy): SearchAllResultModel.Related {
        val struct = searchLegacy.items.filter { it.stripeType == VOD_STRIPE_KEY }
        val contentsItem = mutableListOf<ContentModel>()
        if (struct.isNotEmpty()) {
            for (struc in struct.first().contents) {
                struc.contentId?.let { contentId ->
                    val picture = struc.images.firstOrNull()?.imageUrl ?: ""
                    // A category of "PELICULA" gives "vod"; "SERIES" or a missing category gives
                    // "vod_series".
                    val typeVod =
                        typeVod(
                            struc
                        )
                    val uriVOD =
                        getUriVOD(
                            struc
                        )
                    // Missing title, description, source or image become empty strings rather than
                    // null.
                    contentsItem.add(
                        ContentModel(
                            id = contentId,
                            sdkImage = picture,
                            type = typeVod,
                            title = struc.title.default ?: "",
                            description = struc.description ?: "",
                            parentalLevel = ContentModel.ParentalLevel(
                                struc.parentalLevel.restricted,
                                struc.parentalLevel.rating,
                                struc.parentalLevel.ratingId,
                            ),
                            uri = uriVOD,
                            distributor = struc.source ?: "",
                        )
                    )
                }
            }
        }
        return SearchAllResultModel.Related(
            false, contentsItem, VOD_TYPE,
        )
    }

    private fun mapLIV(searchLegacy: SearchLegacy): SearchAllResultModel.Related {
        val struct = searchLegacy.items.filter { it.stripeType == LIVE_STRIPE_KEY }
        val contentsItem = mutableListOf<ContentModel>()
        if (struct.isNotEmpty()) {
            for (struc in struct.first().contents) {
                // The contentId only decides inclusion; the item's id comes from its first
                // schedule.
                struc.contentId?.let {
                    val picture = struc.images.firstOrNull()?.imageUrl ?: ""
                    val idSchedule = struc.schedules.first().id
                    val uriVOD = getUriLive(struc)
                    contentsItem.add(
                        ContentModel(
                            id = idSchedule ?: "",
                            sdkImage = picture,
                            type = TV_SCHEDULE_TYPE,
                            title = struc.title.default ?: "",
                            description = struc.description ?: "",
                            parentalLevel = ContentModel.ParentalLevel(
                                struc.parentalLevel.restricted,
                                struc.parentalLevel.rating,
                                struc.parentalLevel.ratingId,
                            ),
                            uri = uriVOD,
                            distributor = struc.source ?: "",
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
    private fun typeVod(struc: ContentSearch): String {
        // "SERIE" is a case-sensitive substring test, so "SERIES" and "MINISERIE" also count as
        // series.
        struc.category?.let {
            return if (it.isNotEmpty() && !it.contains("SERIE")) VOD_TYPE else "vod_series"
        } ?: return "vod_series"
    }

    private fun getUriVOD(struc: ContentSearch): String {
        val category = struc.category ?: ""
        // For contentId "42" and category "PELICULA" this gives "/api/content/item/vod/42".
        return "/api/content/item/${if (category.isEmpty() || category.contains("SERIE")) "vod_series" else VOD_TYPE}/${struc.contentId}"
    }

    private fun getUriLive(struc: ContentSearch): String {
        // Uses the first schedule's id, for example "/api/content/item/tv_schedule/77".
        return "/api/content/item/$TV_SCHEDULE_TYPE/${struc.schedules.first().id}"
    }
}
