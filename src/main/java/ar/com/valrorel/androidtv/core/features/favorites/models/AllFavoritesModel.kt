/*
 * Holds the parsed result of the fav/all call: favorites split into channel, series and VOD
 * sections, each with its content list and a next-page flag.
 */
package ar.com.valrorel.androidtv.core.features.favorites.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; with Gson, a
 * section missing from the JSON then stays an empty section instead of null.
 */
data class AllFavoritesModel(
    @SerializedName("CHANNEL")
    val channel: CHANNEL = CHANNEL(),
    @SerializedName("SERIES")
    val series: SERIES = SERIES(),
    @SerializedName("VOD")
    val vod: VOD = VOD()
) {
    /**
     * CHANNEL, SERIES and VOD share one shape, and hasNextPage reads false when its key is absent.
     */
    data class CHANNEL(
        @SerializedName("contents")
        val contents: List<ContentModel> = listOf(),
        @SerializedName("hasNextPage")
        val hasNextPage: Boolean = false
    )

    data class SERIES(
        @SerializedName("contents")
        val contents: List<ContentModel> = listOf(),
        @SerializedName("hasNextPage")
        val hasNextPage: Boolean = false
    )

    data class VOD(
        @SerializedName("contents")
        val contents: List<ContentModel> = listOf(),
        @SerializedName("hasNextPage")
        val hasNextPage: Boolean = false
    )
}
