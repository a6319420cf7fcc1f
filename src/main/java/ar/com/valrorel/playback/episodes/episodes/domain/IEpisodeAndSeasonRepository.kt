/*
 * Contract for reading a series' seasons and episodes as flows, either as playback domain entities
 * or as legacy content models.
 */
package ar.com.valrorel.playback.episodes.episodes.domain

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.domain.entity.Episode
import ar.com.valrorel.playback.content.domain.entity.Season
import kotlinx.coroutines.flow.Flow

interface IEpisodeAndSeasonRepository {
    fun getEpisodes(
        id: String,
        uri: String
    ): Flow<List<Season>>

    fun getEpisodesContentModel(
        id: String,
        uri: String
    ): Flow<List<ContentModelLegacy>>

    /**
     * Looks up one season's episodes by season id and a children value, not by series id and uri.
     */
    fun getSeasonEpisodes(
        seasonId: String,
        children: String
    ): Flow<List<Episode>>
}
