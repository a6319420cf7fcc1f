/*
 * Models one content stripe as a serializable, Gson-mapped record with its source, style, target,
 * page id and titles. titles, isAdultStripe and superTitle are var, so callers can reassign them
 * after parsing.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import android.content.Context
import ar.com.valrorel.androidtv.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Stripe(
    @SerializedName("contentType")
    val contentType: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("sourceInfo")
    val sourceInfo: SourceInfo = SourceInfo(),
    @SerializedName("stripeTarget")
    val stripeTarget: String = "",
    @SerializedName("style")
    val style: Style = Style(),
    @SerializedName("titles")
    var titles: List<Name> = listOf(),
    @SerializedName("pageId")
    val pageId: Int = 0,
    @SerializedName("stripeUri")
    val stripeUri: String = "",
    @SerializedName("svgId")
    val svgId: String = "",
    @SerializedName("showAllText")
    val showAllText: List<Name> = listOf(),
    var isAdultStripe: Boolean = false,
    var superTitle: List<Name> = listOf(),
) : Serializable {

    /**
     * Returns the first showAllText title whose language equals the given code, else the first
     * stripe title, else see_more; e.g. "es" with only an "en" entry gives titles[0].title.
     */
    fun getShowAllTitle(language: String, context: Context): String {
        // An empty showAllText goes straight to see_more, skipping the titles fallback.
        return if (showAllText.isNotEmpty())
            showAllText.filter {
                it.language == language
            }.let {
                // With no matching showAllText and no titles, it uses the see_more string.
                if (it.isNotEmpty())
                    it.first().title
                else
                    titles.firstOrNull()?.title ?: context.getString(R.string.see_more)
            }
        else
            context.getString(R.string.see_more)
    }

}
