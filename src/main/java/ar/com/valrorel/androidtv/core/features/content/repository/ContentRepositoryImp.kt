/*
 * Serves content details, series, seasons, home rows and live TV emissions as cold flows, and
 * holds the current content selection. Every fetch runs inside flow { }, and most of these flows
 * end with flowOn(Dispatchers.IO). Series detail and live TV emissions choose their source from
 * isDipSdkUseCase(). When it is true, they call a use case and parse its Either JSON result with
 * Gson. Otherwise they call ContentService. getContent calls setCurrentContent with each fetched
 * item, so collecting it changes the selection that getCurrentContent reads.
 */
package ar.com.valrorel.androidtv.core.features.content.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.features.content.models.HomeModel
import ar.com.valrorel.androidtv.core.features.content.models.SeasonModel
import ar.com.valrorel.androidtv.core.features.content.models.SerieModel
import ar.com.valrorel.androidtv.exceptions.errorWithCode
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.androidtv.playback.data.remote.ContentService
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.content.domain.useCases.GetContentUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailSeriesUseCase
import ar.com.valrorel.core.content.domain.useCases.GetProgramInfoUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * currentContent is the only mutable state here. Inside this class it is written only by the two
 * setCurrentContent overloads.
 */
class ContentRepositoryImp(
    private val service: ContentService,
    private val currentContent: CurrentContent,
    private val isDipSdkUseCase: IsDipSdkUseCase,
    private val getContentUseCase: GetContentUseCase,
    private val getDetailSeriesUseCase: GetDetailSeriesUseCase,
    private val getProgramInfoUseCase: GetProgramInfoUseCase
) : ContentRepository {

    /**
     * Readers get the result of currentContent.copy() instead of the field they could otherwise
     * mutate directly.
     */
    override fun getCurrentContent(): CurrentContent {
        return currentContent.copy()
    }

    override fun setCurrentContent(id: String, type: String, uri: String, recordingType: String, isContinueWatchingSection: Boolean) {
        // clearContent() runs before the five assignments. The ContentModel overload does not call
        // it.
        currentContent.clearContent()
        currentContent.id = id
        currentContent.type = type
        currentContent.uri = uri
        currentContent.recordingType = recordingType
        currentContent.isContinueWatchingSection = isContinueWatchingSection
    }

    /**
     * No clearContent() call here, so recordingType and isContinueWatchingSection keep the values
     * from the previous selection, while id, type, contentModel and uri are replaced.
     */
    override fun setCurrentContent(contentModel: ContentModel) {
        currentContent.id = contentModel.id
        currentContent.type = contentModel.type
        currentContent.contentModel = contentModel
        currentContent.uri = contentModel.uri
    }

    override fun getContent(id: String, type: String): Flow<DetailModel> = flow {
        val detail = service.getDetail(id, type)
        getCurrentContent().run {
            // Season requests leave the selection alone. For any other type, for example "movie",
            // detail.item is passed to setCurrentContent before the detail is emitted.
            if (type != "season") setCurrentContent(detail.item)
        }
        emit(detail)
    }.flowOn(Dispatchers.IO)

    override fun getSeriesDetail(id: String, uri: String): Flow<SerieModel> = flow {
        // When true, the series comes from getDetailSeriesUseCase(uri) as JSON. A Fail goes to
        // errorWithCode with its error. A Success is parsed into SerieModel, and collect(this)
        // re-emits each parsed value into this flow. When false, only id reaches ContentService
        // and uri is unused.
        when (isDipSdkUseCase()) {
            true -> getDetailSeriesUseCase(uri)
                .subscribeAndroid()
                .map { seriesJson ->
                    when (seriesJson) {
                        is Either.Fail -> errorWithCode(seriesJson.value.error)
                        is Either.Success -> Gson().fromJson<SerieModel>(
                            StringReader(seriesJson.value),
                            object : TypeToken<SerieModel>() {}.type
                        )
                        else -> error("")
                    }
                }
                .collect(this)
            else -> service.getSeriesDetail(id).run { emit(this) }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Each of these three passthroughs makes one service call and emits its result once, on
     * Dispatchers.IO.
     */
    override fun getSeason(id: String): Flow<SeasonModel> = flow {
        emit(service.getSeason(id))
    }.flowOn(Dispatchers.IO)

    override fun retry(id: String, contentType: String): Flow<HomeModel> = flow {
        emit(service.retry(id, contentType))
    }.flowOn(Dispatchers.IO)

    /**
     * All ids go in one call, and the whole HomeModel array is emitted as a single value.
     */
    override fun getDynamics(id: Array<String>): Flow<Array<HomeModel>> = flow {
        emit(service.getDynamics(id))
    }.flowOn(Dispatchers.IO)

    override fun getLiveTvEmissions(id: String, type: String, uri: String): Flow<DetailModel> = flow {
        // With isDipSdkUseCase() true, type "movie" (from "MOVIE".lowercase()) reads program info
        // by id, and any other type reads season content by uri. With it false, getContent(id,
        // type) is used, which also updates the selection for non-season types.
        val details = when (isDipSdkUseCase()) {
            true -> when {
                type == "MOVIE".lowercase() -> getLiveTvSingleRepetitions(id)
                else -> getLiveTvSeriesEmissions(uri)
            }
            else -> getContent(id, type)
        }
        // Only the first detail from the chosen flow is emitted. If that flow completes empty,
        // errorWithCode("") is called instead.
        details.firstOrNull()?.run { emit(this) } ?: errorWithCode("")
    }

    // Program info for a single repetition, like a movie on live TV
    private fun getLiveTvSingleRepetitions(programId: String): Flow<DetailModel> = getProgramInfoUseCase(programId)
        .subscribeAndroid()
        .map { program ->
            when (program) {
                is Either.Fail -> errorWithCode(program.value?.error ?: "")
                is Either.Success -> Gson().fromJson<DetailModel>(
                    StringReader(program.value),
                    object : TypeToken<DetailModel>() {}.type
                )
            }
        }

    // Seasons and episodes of a live TV series
    private fun getLiveTvSeriesEmissions(seasonUri: String): Flow<DetailModel> = getContentUseCase(seasonUri)
        .subscribeAndroid()
        .map { contentJson ->
            when (contentJson) {
                is Either.Fail -> errorWithCode(contentJson.value?.error ?: "")
                is Either.Success -> {
                    // The JSON is parsed into ContentModel and wrapped by DetailModel(content), so
                    // series emissions give the same DetailModel type as single repetitions.
                    val content = Gson().fromJson<ContentModel>(
                        StringReader(contentJson.value),
                        object : TypeToken<ContentModel>() {}.type
                    )
                    DetailModel(content)
                }
                else -> error("")
            }
        }
}
