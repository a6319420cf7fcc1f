package ar.com.valrorel.playback.content.data.response

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.domain.entity.BingeEntity
import ar.com.valrorel.playback.content.domain.entity.DetailEntity
import ar.com.valrorel.playback.content.domain.entity.SeasonEntity
import ar.com.valrorel.playback.content.domain.entity.SerieEntity
import ar.com.valrorel.playback.content.torefactor.ContentModel

/** content?id&type: the content and the related ones. */
data class DetailResponse(
    val item: ContentModel? = null,
    val related: DetailEntity.Related? = null,
) {
    fun mapToDetailEntity() = DetailEntity(item ?: ContentModel(), related ?: DetailEntity.Related())
}

/** A parent and its children, as content/series and content/season nest them. */
data class EpisodesResponse(
    val parent: ContentModel? = null,
    val items: List<ContentModel>? = null,
) {
    fun mapToEpisodes() = SerieEntity.Episodes(parent ?: ContentModel(), items.orEmpty())
}

/** content/series?id: the episode to watch, its season's episodes and the series' seasons. */
data class SerieResponse(
    val episode: ContentModel? = null,
    val episodes: EpisodesResponse? = null,
    val seasons: EpisodesResponse? = null,
) {
    fun mapToSerieEntity() = SerieEntity(
        episode ?: ContentModel(),
        seasons?.mapToEpisodes() ?: SerieEntity.Episodes(),
        episodes?.mapToEpisodes() ?: SerieEntity.Episodes(),
    )
}

/** content/season?id: the season and its episodes. */
data class SeasonResponse(
    val episodes: EpisodesResponse? = null,
) {
    fun mapToSeasonEntity() = SeasonEntity(episodes?.mapToEpisodes() ?: SerieEntity.Episodes())
}

/** content/binge?id: what plays after the content. */
data class BingeResponse(
    val contents: List<ContentModelLegacy>? = null,
    val isConsecutive: Boolean = false,
    val isPreviousMissed: Boolean = false,
) {
    fun mapToBingeEntity() = BingeEntity(contents.orEmpty(), isConsecutive, isPreviousMissed)
}

/** A channel of content/channels. */
data class ContentChannelResponse(
    val id: String = "",
    val contentType: String = "",
    val title: String = "",
    val number: Int = 0,
    val images: List<ContentModelLegacy.Image>? = null,
) {
    fun toTvChannel() = ContentModelLegacy.TvChannel(id, contentType, images.orEmpty().toMutableList(), number, title)
}

/** The answer of prm/v1/register. */
data class RegisterResponseModel(
    val tokenForPRM: String? = null,
)
