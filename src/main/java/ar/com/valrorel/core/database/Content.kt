package ar.com.valrorel.core.database

/** A cached content (an episode of a season). The nullable columns may be missing in what was saved. */
data class Content(
    val id: String,
    val type: String,
    val title: String,
    val genre: String,
    val releasedYear: Int,
    val runtime: Int,
    val bookmarkPosition: Int,
    val purchased: Boolean?,
    val purchasedProof: String,
    val contentType: String,
    val resourceId: String,
    val endCreditsDuration: Long?,
    val seasonId: String,
    val seriesId: String,
    val episodeNumber: Long?,
    val seasonNumber: Long?,
    val episodeTitle: String,
    val reducedDescription: String,
    val description: String,
    val price: Double?,
)

/** An image of a content or a season (contentId is the one it belongs to). id is given by the database. */
data class ContentImage(
    val id: Long,
    val contentId: String,
    val prefix: String,
    val sufix: String,
    val usage: String,
    val format: String,
)

/** A jump point (skip intro, ...) of a content. id is given by the database. */
data class ContentJumpPoint(
    val id: Long,
    val typeName: String,
    val jumpFrom: Int,
    val jumpTo: Int,
    val contentId: String,
)
