package ar.com.valrorel.core.database.playback

import ar.com.valrorel.core.database.Content
import ar.com.valrorel.core.database.dto.SeasonDTO

/**
 * The playback module's cache of seasons (with their episodes) while the app runs: a season is
 * read from here until deleteSeason clears the cache.
 */
class ContentDatabase {
    private val seasons = mutableMapOf<String, SeasonDTO>()

    @Synchronized
    fun readSeason(id: String): SeasonDTO? = seasons[id]

    @Synchronized
    fun saveSeason(season: SeasonDTO) {
        seasons[season.id] = season
    }

    @Synchronized
    fun readContent(id: String): Content? =
        seasons.values.firstNotNullOfOrNull { season -> season.episodes.firstOrNull { it.content.id == id }?.content }

    /** Replaces the content's row wherever it is cached. */
    @Synchronized
    fun updateContent(content: Content) {
        seasons.replaceAll { _, season ->
            season.copy(episodes = season.episodes.map { if (it.content.id == content.id) it.copy(content = content) else it })
        }
    }

    @Synchronized
    fun deleteSeason() = seasons.clear()
}
