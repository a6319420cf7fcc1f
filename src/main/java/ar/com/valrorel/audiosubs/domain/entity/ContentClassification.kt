package ar.com.valrorel.audiosubs.domain.entity

/** Live or on demand: audio and subtitle choices are kept apart for each. */
enum class ContentType { Live, Vod }

/** The group a content falls in by its category (a genre, or a channel id for live). */
sealed class ContentCategory(val name: String, val category: String) {
    class Sports(category: String) : ContentCategory("sports", category)
    class Documentaries(category: String) : ContentCategory("documentaries", category)
    class Cinema(category: String) : ContentCategory("cinema", category)
    class Kids(category: String) : ContentCategory("kids", category)
    class NonKids : ContentCategory("nonkids", "")
}

data class ContentClassification(val category: ContentCategory, val type: ContentType)

/** The categories of each group, as the service names them. */
data class AudioSubtitleCategories(
    val sports: ContentCategory.Sports,
    val documentaries: ContentCategory.Documentaries,
    val cinema: ContentCategory.Cinema,
    val kids: ContentCategory.Kids,
)
