/*
 * Loads a series' seasons and episodes and returns them as season lists, legacy content models or
 * episode lists, each as a Flow that runs on the IO dispatcher and emits an empty list when a
 * request fails or throws. getEpisodes and getEpisodesContentModel both turn a fetched series into
 * a DetailSeries and store it in lastSeason under the series id. getEpisodesContentModel reads
 * that cache first, so an earlier getEpisodes call for the same id lets it skip the request.
 * getSeasonEpisodes keeps its own cache in lastEpisode. Each cache holds only the most recent id.
 */
package ar.com.valrorel.playback.episodes.episodes.data

import ar.com.valrorel.core.common.utils.getJson
import ar.com.valrorel.core.content.domain.models.DetailSeries
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.core.content.domain.useCases.GetDetailSeriesUseCase
import ar.com.valrorel.core.content.domain.useCases.GetSeasonUseCase
import ar.com.valrorel.playback.content.data.ContentService
import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.domain.entity.Episode
import ar.com.valrorel.playback.content.domain.entity.Season
import ar.com.valrorel.playback.content.domain.entity.SerieEntity
import ar.com.valrorel.playback.content.domain.usecase.IsPlaybackSdkActiveUseCase
import ar.com.valrorel.playback.content.domain.utils.NetResult
import ar.com.valrorel.playback.episodes.episodes.domain.IEpisodeAndSeasonRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EpisodeAndSeasonRepositoryImpl(
    private val contentRepository: ContentRepository,
    private val service: ContentService,
    private val isPlaybackSdkActiveUseCase:IsPlaybackSdkActiveUseCase,
    private val getSeasonUseCase: GetSeasonUseCase,
    private val getDetailSeriesUseCase: GetDetailSeriesUseCase
) : IEpisodeAndSeasonRepository {

    /**
     * Single-entry cache of season id and the episodes built for it, replaced only after a
     * successful getSeasonEpisodes fetch.
     */
    private var lastEpisode = Pair("", emptyList<Episode>())
    /**
     * Single-entry cache of the parsed series keyed by series id, written by getEpisodes and by
     * both branches of getEpisodesContentModel.
     */
    private var lastSeason = Pair("",DetailSeries())

    override fun getEpisodes(id: String, uri: String): Flow<List<Season>> {
       return flow {
           val response = contentRepository.getEpisodes(id)

           when (response) {
               is NetResult.Success<*> -> {
                   // If data is not a SerieEntity the cast throws, and the catch below turns that
                   // into an empty list.
                   val data = response.data as SerieEntity

                   // Converts the kotlinx-serialization model to a DetailSeries by encoding it to
                   // JSON and parsing that with Gson, so fields only carry over where the two
                   // models share JSON names.
                   val jsonSerie = getJson().encodeToJsonElement(SerieEntity.serializer(), data).toString()
                   val serie = Gson().fromJson<DetailSeries>(
                       StringReader(jsonSerie),
                       object : TypeToken<DetailSeries>() {}.type
                   )

                   lastSeason = Pair(id,serie)

                   // The emitted seasons are built from the SerieEntity itself, not from the
                   // parsed DetailSeries.
                   emit(getSeasonFromEpisodes(data))
               }
               is NetResult.Error -> {
                   emit(emptyList())
               }
               is NetResult.ErrorException -> {
                   emit(emptyList())
               }
           }
       }.flowOn(Dispatchers.IO)
           .catch {
               // Because catch comes after flowOn, it also handles exceptions thrown on the IO
               // dispatcher, such as cast or parse errors.
               emit(emptyList())
           }
    }

    /**
     * Keeps the order of seasons.items. Only the season matching episodes.parent gets episodes,
     * and it is built from the parent. Example: seasons s1 and s2, parent s2 with 3 episodes,
     * gives s1 with 0 episodes and s2 with 3.
     */
    private fun getSeasonFromEpisodes(serieEntity: SerieEntity): List<Season> {
        return serieEntity.seasons.items.map { season ->
            if (season.id == serieEntity.episodes.parent.id) {
                Season.create(serieEntity.episodes.parent, serieEntity.episodes.items.map { episode ->
                    Episode.create(episode)
                })
            } else {
                Season.create(season, emptyList())
            }
        }
    }

    override fun getEpisodesContentModel(id: String, uri: String): Flow<List<ContentModelLegacy>> {
        return flow {
            // A cache hit returns at once, without checking the SDK flag or making a request.
            if (lastSeason.first == id) {
                emit(getContentFromEpisodes(lastSeason.second))
                return@flow
            }
            // The flag picks the source: false fetches by id from contentRepository, true asks
            // getDetailSeriesUseCase by uri.
            val isNewSdk = isPlaybackSdkActiveUseCase()
            if (!isNewSdk) {
                val response = contentRepository.getEpisodes(id)

                when (response) {
                    is NetResult.Success<*> -> {
                        val data = response.data as SerieEntity

                        val jsonSerie = getJson().encodeToJsonElement(SerieEntity.serializer(), data).toString()
                        val serie = Gson().fromJson<DetailSeries>(
                            StringReader(jsonSerie),
                            object : TypeToken<DetailSeries>() {}.type
                        )

                        lastSeason = Pair(id,serie)

                        emit(getContentFromEpisodes(serie))
                    }
                    is NetResult.Error -> {
                        emit(emptyList())
                    }
                    is NetResult.ErrorException -> {
                        emit(emptyList())
                    }
                }
            } else {
                // Only the first value is used. If it is null, also returns null and the elvis
                // emits an empty list. Otherwise the success branch parses the JSON string it is
                // given.
                getDetailSeriesUseCase.invoke(uri).subscribeAndroid().first().also { result ->
                    result?.suspendFold(
                        {
                            val serie = Gson().fromJson<DetailSeries>(
                                StringReader(it),
                                object : TypeToken<DetailSeries>() {}.type
                            )

                            lastSeason = Pair(id,serie)

                            emit(getContentFromEpisodes(serie))
                        },
                        {
                            emit(emptyList())
                        }
                    )
                } ?: emit(emptyList())
            }
        }.flowOn(Dispatchers.IO).catch {
            emit(emptyList())
        }
    }

    private fun getContentFromEpisodes(series: DetailSeries): List<ContentModelLegacy> {
        // Returns the episodes of the season matching episodes.parent. If no season matches, or
        // that season's list is empty, the result is an empty list.
        return series.seasons.items.map { season ->
            if (season.id == series.episodes.parent.id) {
                series.episodes.items.toList()
            } else {
                emptyList()
            }
        }.firstOrNull { it.isNotEmpty() } ?: emptyList()
    }

    override fun getSeasonEpisodes(seasonId: String, children: String): Flow<List<Episode>> {
        return flow {
            // The cache is keyed by seasonId alone.
            if (lastEpisode.first == seasonId) {
                emit(lastEpisode.second)
                return@flow
            }

            val response = service.getSeason(seasonId)

            if (response.isSuccessful && response.body() != null) {
                response.body()?.let {
                    val value = it.mapToSeasonEntity()
                    val episodes = value.episodes.items.map { episode ->
                        Episode.create(episode.copy(images = value.episodes.parent.images))
                    }
                    // Failed responses are not cached, so the next call for the same season
                    // requests it again.
                    lastEpisode = Pair(seasonId, episodes)
                    emit(episodes)
                }
            } else {
                emit(emptyList())
            }
        }.flowOn(Dispatchers.IO)
            .catch {
                emit(emptyList())
            }
    }

}
