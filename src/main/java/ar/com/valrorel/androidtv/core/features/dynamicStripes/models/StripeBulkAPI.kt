/*
 * Maps a bulk stripe response from JSON with Gson: the stripe's contents, its active and available
 * VOD filters, status and error fields, and an optional refresh time. Every constructor parameter
 * has a default, so Kotlin generates a no-argument constructor and fields missing from the JSON
 * keep these defaults.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import com.google.gson.annotations.SerializedName

/**
 * Only contents is mutable, so holders can add to it in place; body is typed as Any, so Gson fills
 * it with untyped maps, lists and numbers; a null refreshAt means the response gave no refresh
 * time.
 */
data class StripeBulkAPI(

    @SerializedName("activeVodFilters")
    val activeVodFilters: List<ActiveVodFilter> = emptyList(),

    @SerializedName("availableVodFilters")
    val availableVodFilters: List<AvailableVodFilter> = emptyList(),

    @SerializedName("body")
    val body: List<Any> = emptyList(),

    @SerializedName("bulkReqId")
    val bulkReqId: String = "",

    @SerializedName("contents")
    val contents: MutableList<ContentModel> = mutableListOf(),

    @SerializedName("errBody")
    val errBody: String = "",

    @SerializedName("externalError")
    val externalError: String = "",

    @SerializedName("fixedTitle")
    val fixedTitle: String = "",

    @SerializedName("refreshAt")
    val refreshAt: Long? = null,

    @SerializedName("id")
    val id: String = "",

    @SerializedName("matchingVods")
    val matchingVods: Int = 0,

    @SerializedName("statusCode")
    val statusCode: Int = 0,

    @SerializedName("statusMessage")
    val statusMessage: String = "",

    @SerializedName("type")
    val type: String = "",
) {
    /**
     * An id and name pair for a filter that is currently applied.
     */
    data class ActiveVodFilter(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("name")
        val name: String = "",
    )

    /**
     * A filter group whose vodFilters hold the options that can be picked within it.
     */
    data class AvailableVodFilter(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("name")
        val name: String = "",

        @SerializedName("vodFilters")
        val vodFilters: List<VodFilter> = emptyList(),
    ) {
        /**
         * One option in a group, with its count of matching VODs and a show flag from the
         * response.
         */
        data class VodFilter(
            @SerializedName("id")
            val id: Int = 0,

            @SerializedName("matchingVods")
            val matchingVods: Int = 0,

            @SerializedName("name")
            val name: String = "",

            @SerializedName("show")
            val show: Boolean = false,
        )
    }
}
