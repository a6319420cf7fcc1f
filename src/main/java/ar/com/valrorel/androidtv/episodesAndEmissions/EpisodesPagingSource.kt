/*
 * Loads one season of episodes per page for a Paging 3 list, matching each page key to a season
 * through the supplied season list. Each load checks the local database first. On a miss, it
 * fetches the season either through the season use case, parsing the JSON response with Gson, or
 * through the content repository, and then stores the episodes in the database. Paging moves one
 * season number at a time from the requested season and stops at a number with no matching season.
 * Any failure is sent to the view model's event channel before the error result is returned.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import ar.com.valrorel.androidtv.core.db.repository.ContentModelDBRepository
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.SeasonModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.core.content.domain.useCases.GetSeasonUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

/**
 * Pages episodes by season number; the key is the season number.
 */
class EpisodesPagingSource(
    private val contentRepository: ContentRepository,
    private val getSeasonUseCase: GetSeasonUseCase,
    internal val contentModelDBRepository: ContentModelDBRepository,
    private val seasonIdList: List<ContentModel>,
    private val seasonQuery: Int,
    private val isDipSdkUseCase: IsDipSdkUseCase,
    private val episodeAndEmissionsViewModel: EpisodesAndEmissionsViewModel
) : PagingSource<Int, ContentModel>() {

    /**
     * Returning null makes a refresh start again from seasonQuery rather than from the position
     * last viewed.
     */
    override fun getRefreshKey(state: PagingState<Int, ContentModel>): Int? =
        null

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ContentModel> {
        try {
            // The first load has no key, so it starts at the requested season; later loads use the
            // neighbouring keys computed below.
            val page = params.key ?: seasonQuery
            var seasonId = ""
            var episodeContentId = ""
            // Every entry is scanned with no early exit, so if two entries share a season number
            // the last one wins; with no match both ids stay empty.
            seasonIdList.forEach { contentModel ->

                if (page == contentModel.seasonNumber) {
                    seasonId = contentModel.id
                    episodeContentId = contentModel.children
                }
            }
            var episodeList: List<ContentModel>? = null
            if (seasonId.isNotEmpty()) {
                // Cached episodes are used first; otherwise they are fetched and cached
                val items = contentModelDBRepository.getSeason(seasonId)?.firstOrNull()
                if (!items.isNullOrEmpty()) {
                    episodeList = items
                } else {
                    if (isDipSdkUseCase.invoke()) {
                        // The episode list is assigned inside the collector, and the error branch
                        // throws, so a failed response ends up in the catch block below.
                        getSeasonUseCase.invoke(episodeContentId).subscribeAndroid().collectLatest {
                            it.suspendFold(
                                { supscriberApiResponse ->
                                    episodeList = Gson().fromJson<SeasonModel>(
                                        StringReader(supscriberApiResponse),
                                        object : TypeToken<SeasonModel>() {}.type
                                    ).episodes.items
                                    contentModelDBRepository.insert(
                                        Gson().fromJson<SeasonModel>(
                                            StringReader(supscriberApiResponse),
                                            object : TypeToken<SeasonModel>() {}.type
                                        ).episodes.items
                                    )
                                }
                            ) { error ->
                                throw Exception(
                                    error!!.message,
                                    error.throwable
                                )
                            }
                        }
                    } else {
                        val seasonResponse = contentRepository.getSeason(seasonId).firstOrNull()
                        episodeList = seasonResponse?.episodes?.items
                        // A null list fails this cast, which sends the load to the catch branch.
                        contentModelDBRepository.insert(episodeList as MutableList<ContentModel>)
                    }
                }
            }
            // A season the series lacks gives an empty last page; a null list of one it has throws
            // here and is reported through the catch branch.
            val data = if (seasonId.isEmpty()) listOf() else episodeList!!
            // For example, with seasons 1 to 3 and seasonQuery 2, page 2 gets keys 1 and 3. Page 3
            // gets nextKey 4, whose load finds no season and returns an empty page with no keys.
            // Page 1 still gets prevKey 0, because only page 0 itself has no previous key.
            val prevKey = if (page == 0) {
                null
            } else {
                if (seasonId.isEmpty()) null else page - 1
            }
            val nextKey = if (seasonId.isEmpty()) null else page + 1

            return LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (ex: Exception) {
            // The event carries seasonQuery, the starting season, even when the failing load was
            // for a different page key.
            episodeAndEmissionsViewModel.eventsChannel.send(
                EpisodesEvents.FetchEpisodesError(
                    seasonNumber = seasonQuery
                )
            )
            return LoadResult.Error(ex)
        }
    }
}
