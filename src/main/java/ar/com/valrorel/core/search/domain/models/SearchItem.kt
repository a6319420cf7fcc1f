package ar.com.valrorel.core.search.domain.models

import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot

/** One stripe of search results: its name, its stripe type and its slots. */
data class SearchItem(
    val name: String = "",
    val contents: List<ISlot> = emptyList(),
    val stripeType: String = "",
)

/** The answer of a search: its stripes. */
data class SearchAll(val items: List<SearchItem> = emptyList())

/** The stripes that the search service groups its results in. */
enum class SearchStripes(val stripeType: String) {
    Vod("flowVod"),
    Channel("flowChannel"),
    Live("flowLive"),
}

/** Whether the results' stripe is the channels' one (shown with square posters). */
fun isChannelStripeType(stripeType: String): Boolean = stripeType == SearchStripes.Channel.stripeType

/**
 * The stripe types of the CNC stripes, whose ids come comma-separated (from the search section);
 * the search results leave those types out, since the section shows them.
 */
fun getCNCStripeTypes(stripeIds: String?): List<String> =
    stripeIds.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.map { "$CNC_STRIPE_TYPE_PREFIX$it" }

@JvmName("getCNCStripeTypesOf")
fun String?.getCNCStripeTypes(): List<String> = getCNCStripeTypes(this)

internal const val CNC_STRIPE_TYPE_PREFIX = "CNC_"
