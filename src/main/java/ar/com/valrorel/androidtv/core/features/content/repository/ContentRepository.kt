/*
 * Abstracts content loading for the screens. Network lookups are exposed as Flows, while the
 * selected content is kept in a CurrentContent that callers set and later read back. The two
 * setCurrentContent overloads fill it either from a whole ContentModel or from separate fields.
 */
package ar.com.valrorel.androidtv.core.features.content.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.features.content.models.HomeModel
import ar.com.valrorel.androidtv.core.features.content.models.SeasonModel
import ar.com.valrorel.androidtv.core.features.content.models.SerieModel
import kotlinx.coroutines.flow.Flow

interface ContentRepository {
    fun getDynamics(id: Array<String>): Flow<Array<HomeModel>>
    fun getContent(id: String, type: String): Flow<DetailModel>
    fun getSeriesDetail(id: String, uri: String): Flow<SerieModel>
    fun getCurrentContent(): CurrentContent
    fun setCurrentContent(contentModel: ContentModel)
    /**
     * Fills the fields one by one, including whether the selection came from the continue watching
     * section.
     */
    fun setCurrentContent(
        id: String,
        type: String,
        uri: String,
        recordingType: String,
        isContinueWatchingSection: Boolean
    )

    fun getSeason(id: String): Flow<SeasonModel>
    fun getLiveTvEmissions(id: String, type: String, uri: String): Flow<DetailModel>
    fun retry(id: String, contentType: String): Flow<HomeModel>
}
