/*
 * Loads the already-aired episodes of a live TV emission and caches them, so the parameterless
 * invoke returns the last loaded list. The suspending invoke collects the repository flow to
 * completion and overwrites the cache on every emitted value. It returns whatever the final value
 * left.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.core.utils.ContentTime
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

class GetEmissionsUseCaseLegacy @Inject constructor(
    private val contentRepository: ContentRepository,
    private val connectivityManager: ConnectivityManager
) {
    private var emissions: List<ContentModel> = emptyList()
    operator fun invoke() = emissions
    /**
     * The type argument is ignored and "season" is always sent. Null id or uri become empty
     * strings. If no value reaches collectLatest, the previously cached list is returned
     * unchanged.
     */
    suspend  operator fun invoke(id: String?,type: String?,uri: String?):List<ContentModel>{
        contentRepository.getLiveTvEmissions(
            id = id ?: "",
            type = "SEASON".lowercase(),
            uri = uri ?: "")
            .catchError(connectivityManager)
            .collectLatest {
                // Keeps only the episodes whose computed end time is already past
                emissions = it.item.episodes.filter {
                    // This mutates each episode as a side effect of filtering, before ContentTime
                    // is built from it. For example, duration 90 gives endTime = startTime +
                    // 90000.
                    it.endTime = it.startTime + (it.duration * 1000)
                    ContentTime(it).moment == ContentTime.Moment.PAST
                }
        }
        return emissions
    }
}
