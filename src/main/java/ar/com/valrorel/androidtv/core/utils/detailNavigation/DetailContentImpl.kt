/*
 * Resolves the detail-screen content for several navigation kinds. Each kind is an inner class
 * implementing DetailContent that returns a Flow<ParentContent>, and most of them move their work
 * to Dispatchers.IO. All the inner classes share the outer instance's repositories and use case,
 * plus two private helpers: isLiveContent picks between the live path and the scheduled path, and
 * getLive turns a channel id into tv_schedule content. Several of the classes chain lookups, where
 * one getContent result supplies an id for a second getContent with type "tv_schedule". Empty
 * source or episode lists fail the flow with IllegalStateException in some classes and silently
 * emit nothing in others.
 */
package ar.com.valrorel.androidtv.core.utils.detailNavigation

import android.util.Log
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.core.features.recordings.repository.RecRepository
import ar.com.valrorel.playback.content.domain.usecase.GetChannelContentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.Date

class DetailContentImpl(
    private val contentRepository: ContentRepository,
    private val recRepository: RecRepository,
    private val getChannelContentUseCase: GetChannelContentUseCase,
    private val connectivityManager: ConnectivityManager
) {

    companion object {
        private const val EMPTY_EPISODES_ERROR_MSG = "empty episodes"
        private const val EMPTY_SOURCES_ERROR_MSG = "empty sources"
    }

    /**
     * Emits the fetched model unchanged unless isLiveContent says it is live, in which case it
     * emits whatever getLive produces instead.
     */
    inner class BasicDetailNavigation : DetailContent {
        override fun getDetailContent(id: String, type: String, uri: String): Flow<ParentContent> = flow {
            contentRepository.getContent(id, type).collect { contentDetailModel ->
                if (isLiveContent(contentDetailModel)) {
                    // Passes the requested id itself to getLive, whereas MovieTvSchedule passes
                    // the first source's contentId.
                    getLive(id).collect { liveContentModel ->
                        emit(liveContentModel)
                    }
                } else {
                    emit(contentDetailModel)
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    inner class ScheduleDetailNavigation : DetailContent {
        override fun getDetailContent(id: String, type: String, uri: String): Flow<ParentContent> = flow {
            recRepository.getScheduleById(id).collect { scheduleById ->
                emit(scheduleById)
            }
        }.flowOn(Dispatchers.IO)
    }

    inner class RecordingDetailNavigation : DetailContent {
        /**
         * Only the exact string "single" selects getRecContent; any other type, including an empty
         * one, goes to getRecSeasonDetail.
         */
        override fun getDetailContent(id: String, type: String, uri: String): Flow<ParentContent> = if (type == "single") {
            flow {
                recRepository.getRecContent(id, type).collect { contentModel ->
                    emit(contentModel)
                }
            }.flowOn(Dispatchers.IO)
        } else {
            flow {
                recRepository.getRecSeasonDetail(id, type).collect { seasonDetailModel ->
                    emit(seasonDetailModel)
                }
            }.flowOn(Dispatchers.IO)
        }
    }

    inner class SeriesDetailNavigation : DetailContent {
        /**
         * Returns the repository flow directly with no flowOn, so it runs on whatever context the
         * repository flow and its collector use.
         */
        override fun getDetailContent(id: String, type: String, uri: String): Flow<ParentContent> =
            contentRepository.getSeriesDetail(id, uri)
    }

    inner class MovieTvSchedule : DetailContent {
        override fun getDetailContent(id: String, type: String, uri: String): Flow<ParentContent> = flow {
            contentRepository.getContent(id, type).collect { contentDetailModel ->
                val source = contentDetailModel.item.sources

                // Checking both lists before calling first() means the flow fails with this
                // message rather than with NoSuchElementException.
                if (source.isEmpty() || source.first().sourceContent.isEmpty()) {
                    throw IllegalStateException(EMPTY_SOURCES_ERROR_MSG)
                }

                // Only the first content entry of the first source is used, even when several
                // sources or entries exist.
                val contentId = source.first().sourceContent.first().contentId

                if (isLiveContent(contentDetailModel)) {
                    getLive(contentId).collect { liveContentModel ->
                        emit(liveContentModel)
                    }
                } else {
                    // For non-live content, the same contentId is fetched again as "tv_schedule",
                    // so the emitted model comes from this second lookup, not from the first
                    // getContent.
                    contentRepository.getContent(contentId, "tv_schedule").collect { scheduledContentModel ->
                        emit(scheduledContentModel)
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    inner class SeriesTvSchedule : DetailContent {
        override fun getDetailContent(id: String, type: String, uri: String): Flow<ParentContent> = flow {
            contentRepository.getContent(id, type).collect { contentModel ->
                val episodes = contentModel.item.episodes

                if (episodes.isEmpty()) {
                    throw IllegalStateException(EMPTY_EPISODES_ERROR_MSG)
                }

                // Only the first episode is followed; any later episodes are ignored.
                val episodeId = episodes.first().id

                contentRepository.getContent(episodeId, "episode").collect { episodeModel ->
                    val source = episodeModel.item.sources
                    // Unlike MovieTvSchedule, an episode with no sources emits nothing here and
                    // completes without throwing.
                    if (source.isNotEmpty() && source.first().sourceContent.isNotEmpty()) {
                        val contentId = source.first().sourceContent.first().contentId
                        contentRepository.getContent(contentId, "tv_schedule").collect { scheduledContentModel ->
                            emit(scheduledContentModel)
                        }
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Only the last source decides the result, since each pass overwrites isLive; with no
     * sources, the last episode's first source decides instead, and false results when both lists
     * are empty.
     */
    private fun isLiveContent(detailModel: DetailModel): Boolean {
        var isLive = false
        if (detailModel.item.sources.isNotEmpty()) {
            detailModel.item.sources.forEach { source ->
                isLive = source.type == "LIVE_TV"
            }
        } else {
            if (detailModel.item.episodes.isNotEmpty()) {
                // Example: episodes [A whose first source is LIVE_TV, B with no sources] ends with
                // B, where null == "LIVE_TV" is false, so the result is false.
                detailModel.item.episodes.forEach { episode ->
                    isLive = episode.sources.firstOrNull()?.type == "LIVE_TV"
                }
            }
        }
        return isLive
    }

    private fun getLive(id: String): Flow<ParentContent> = flow {
        // Channel content for the next ten seconds
        val start = Date().time
        // Date() is called a second time here, so end can land slightly more than 10000 ms after
        // start.
        val end = Date().time + 10000
        getChannelContentUseCase(id, start, end)
            .catchError(connectivityManager) {
                Log.e("GENERIC_ERROR", "DetailContentImpl.getLive()")
            }.collect { channelContent ->
                var contentId = id
                channelContent.fold({ liveChannel ->
                    contentId = liveChannel.id
                }, {
                })

                // Runs once per channelContent emission, so each upstream value triggers its own
                // tv_schedule lookup and emission.
                contentRepository.getContent(contentId, "tv_schedule")
                    .catchError(connectivityManager)
                    .collect { contentDetailModel ->
                        emit(contentDetailModel)
                    }
            }
    }.flowOn(Dispatchers.IO)
}
