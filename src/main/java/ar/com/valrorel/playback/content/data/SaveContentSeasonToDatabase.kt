/*
 * Replaces the stored copy of a season. It takes the season id from the parent of the season's
 * episodes, deletes that season from the repository's database, and then writes the season's
 * images and episodes again under the same id.
 */
package ar.com.valrorel.playback.content.data

import ar.com.valrorel.playback.content.domain.entity.SeasonEntity
import kotlinx.coroutines.CoroutineScope

internal class SaveContentSeasonToDatabase(
    private val seasonModel: SeasonEntity,
    private val repository: ContentRepositoryImpl
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val seasonId = seasonModel.episodes.parent.id
        repository.database.deleteSeason(seasonId)
        repository.database.updateSeason(
            seasonId = seasonId,
            layouts = seasonModel.setContentSeasonImages(seasonId),
            episodes = seasonModel.setContentEpisodes(seasonId)
        )
    }
}
