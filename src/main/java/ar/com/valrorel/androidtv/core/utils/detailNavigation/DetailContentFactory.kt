/*
 * Maps a content type string to a DetailContent strategy. Every call builds a new
 * DetailContentImpl from the four injected dependencies and returns one of its inner classes. Each
 * strategy therefore reaches those dependencies through its outer instance, and no instance is
 * reused between calls.
 */
package ar.com.valrorel.androidtv.core.utils.detailNavigation

import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.core.features.recordings.repository.RecRepository
import ar.com.valrorel.playback.content.domain.usecase.GetChannelContentUseCase

class DetailContentFactory constructor(
    private val contentRepository: ContentRepository,
    private val recRepository: RecRepository,
    private val getChannelContentUseCase: GetChannelContentUseCase,
    private val connectivityManager: ConnectivityManager) {

    /**
     * Matching is exact and case-sensitive. "vod_series", "schedule", "recording", "movie" and
     * "season" each pick a dedicated strategy. Any other string, including a differently cased one
     * such as "Movie", falls back to BasicDetailNavigation.
     */
    fun setType(type: String): DetailContent {
        return when (type) {
            "vod_series" -> DetailContentImpl(
                contentRepository,
                recRepository,
                getChannelContentUseCase,
                connectivityManager
            ).SeriesDetailNavigation()
            "schedule" -> DetailContentImpl(
                contentRepository,
                recRepository,
                getChannelContentUseCase,
                connectivityManager
            ).ScheduleDetailNavigation()
            "recording" -> {
                DetailContentImpl(
                    contentRepository,
                    recRepository,
                    getChannelContentUseCase,
                    connectivityManager
                ).RecordingDetailNavigation()
            }
            "movie" -> DetailContentImpl(
                contentRepository,
                recRepository,
                getChannelContentUseCase,
                connectivityManager
            ).MovieTvSchedule()
            "season" -> DetailContentImpl(
                contentRepository,
                recRepository,
                getChannelContentUseCase,
                connectivityManager
            ).SeriesTvSchedule()
            else -> DetailContentImpl(
                contentRepository,
                recRepository,
                getChannelContentUseCase,
                connectivityManager
            ).BasicDetailNavigation()
        }
    }
}
