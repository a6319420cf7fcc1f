/*
 * Turns the repository's live TV emissions stream into a one-shot list of content models for the
 * playback module's mediator, mapping each episode with toContentModel.
 */
package ar.com.valrorel.androidtv.playback

import ar.com.valrorel.androidtv.core.features.content.models.toContentModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.playback.content.torefactor.ContentModel
import ar.com.valrorel.playback.emissions.domain.EmissionsMediator
import kotlinx.coroutines.flow.collectLatest

class EmissionsMediatorImpl(private val contentRepository: ContentRepository) : EmissionsMediator {

    override suspend fun getEmissions(id: String, type: String, uri: String): List<ContentModel> {
        // Stays empty if the flow completes without emitting, and each emission replaces the list
        // rather than appending to it.
        var emissions: List<ar.com.valrorel.playback.content.torefactor.ContentModel> = emptyList()
        // Keeps the episodes of the latest emitted detail once the flow completes
        contentRepository.getLiveTvEmissions(id, type, uri).collectLatest { episodeWrapper ->
            emissions = episodeWrapper.item.episodes.map { toContentModel(it) }
        }
        return emissions
    }
}
