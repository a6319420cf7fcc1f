package ar.com.valrorel.core.search.domain.models.legacy

/** The search service's answer in its legacy form: stripes of contents. */
data class SearchLegacy(val items: List<Item> = emptyList()) {
    data class Item(
        val name: String = "",
        val stripeType: String = "",
        val contents: List<ContentSearch> = emptyList(),
    )
}

/** A content found: a film or series (category), a programme (schedules) or a channel. */
data class ContentSearch(
    val contentId: String? = null,
    val title: Title = Title(),
    val description: String? = null,
    val images: List<Image> = emptyList(),
    val parentalLevel: ParentalLevel = ParentalLevel(),
    val source: String? = null,
    val schedules: List<Schedule> = emptyList(),
    val category: String? = null,
) {
    data class Title(val default: String? = null)
    data class Image(val imageUrl: String? = null)
    data class ParentalLevel(val restricted: Boolean = false, val rating: String = "", val ratingId: Int = 0)
    data class Schedule(val id: String? = null, val startDateTime: Long = 0L, val endDateTime: Long = 0L)
}
