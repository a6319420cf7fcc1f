/*
 * Describes where a stripe's items come from: a uri, a filters string, a source type and id, and
 * the items themselves.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SourceInfo(
    @SerializedName("uri")
    val uri: String="",
    @SerializedName("filters")
    val filters: String = "[]",
    @SerializedName("sourceType")
    val sourceType: String = "",
    @SerializedName("sourceTypeId")
    val sourceTypeId: Int = 0,
    @SerializedName("stripeItems")
    var stripeItems: List<StripeItem> = listOf()
) : Serializable {
    companion object {
        /**
         * The filters value meaning no filtering, also used as the default.
         */
        const val ALL_FILTERS = "[]"
    }

    /**
     * True only when filters is neither empty nor "[]"; e.g. the default gives false, "[5]" gives
     * true.
     */
    fun areFiltersNotEmpty(): Boolean = filters.isNotEmpty() && filters !=ALL_FILTERS
}
