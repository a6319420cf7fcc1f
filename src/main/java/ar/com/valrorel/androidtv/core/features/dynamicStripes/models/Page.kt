/*
 * Describes one page as a serializable, Gson-mapped record: an id, its titles and its content
 * stripes, all defaulting to empty.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Page(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("titles")
    val titles: List<Name> = listOf(),
    @SerializedName("stripes")
    val stripes: List<ContentStripe> = listOf(),
) : Serializable
