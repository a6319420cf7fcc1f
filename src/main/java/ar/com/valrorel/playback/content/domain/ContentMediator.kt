/*
 * Declares how playback fetches a season's episodes and a series' details, each streamed as a Flow
 * of Either holding the model or an ErrorNetwork.
 */
package ar.com.valrorel.playback.content.domain

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.DetailSeries
import ar.com.valrorel.core.content.domain.models.Season
import kotlinx.coroutines.flow.Flow

interface ContentMediator {

    fun getSeasonEpisodes(
        seasonId: String,
        children: String,
    ): Flow<Either<Season, ErrorNetwork>>

    fun getSession(id: String, uri: String): Flow<Either<DetailSeries, ErrorNetwork>>
}
