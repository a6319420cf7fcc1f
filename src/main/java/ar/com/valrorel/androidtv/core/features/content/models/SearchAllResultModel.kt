/*
 * Splits search results into three sections (schedule, on-demand and channels), each a Related
 * page with its own contents and next-page flag; the whole result is a ParentContent.
 */
package ar.com.valrorel.androidtv.core.features.content.models

import ar.com.valrorel.androidtv.core.utils.detailNavigation.ParentContent
import com.google.gson.annotations.SerializedName

/**
 * Every section defaults to an empty Related, so a result built without arguments has empty lists,
 * not nulls.
 */
data class SearchAllResultModel(
        @SerializedName("tv_schedule")
        val tvSchedule: Related = Related(),

        @SerializedName("vod")
        val vod: Related = Related(),

        @SerializedName("channels")
        val channels: Related = Related()
) : ParentContent {

    /**
     * type alone is mutable and has no SerializedName, so its JSON key is the field name itself.
     */
    data class Related(
            @SerializedName("hasNextPage")
            val hasNextPage: Boolean = false,

            @SerializedName("contents")
            val contents: List<ContentModel> = listOf(),

            var type: String = ""
    )
}
