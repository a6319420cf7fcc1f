/*
 * Fetches emissions as season content through the mediator, stamps each with an end time, keeps
 * only those ContentTime rates as past, and caches that list. The suspending invoke must run
 * first; the no-argument invoke then returns its cached result, or an empty list before any fetch.
 */
package ar.com.valrorel.playback.emissions.domain.usecase

import ar.com.valrorel.playback.content.torefactor.ContentModel
import ar.com.valrorel.playback.content.torefactor.ContentTime
import ar.com.valrorel.playback.emissions.domain.EmissionsMediator
import java.util.Locale

class GetEmissionsUseCase(private val emissionsMediator: EmissionsMediator) {

    companion object {
        const val SEASON = "SEASON"
    }

    private var emissions: List<ContentModel> = emptyList()

    /**
     * Reads the list stored by the last suspending call without fetching again.
     */
    operator fun invoke(): List<ContentModel> {
        return emissions
    }

    suspend operator fun invoke(id: String, type: String, uri: String): List<ContentModel> {
        val typeSeason = SEASON.lowercase(Locale.ROOT)
        val emissions =  emissionsMediator.getEmissions(id, typeSeason, uri)
        val filteredEmissions: MutableList<ContentModel> = mutableListOf()
        // Sets each emission's end time and keeps only those already in the past
        emissions.forEach {
            // The models are changed in place; for example, startTime 5000 and duration 30 give
            // endTime 35000.
            it.endTime = it.startTime + it.duration * 1000
            if (ContentTime(it).moment == ContentTime.Moment.PAST)
                filteredEmissions.add(it)
        }
        this.emissions = filteredEmissions
        return this.emissions
    }

}
