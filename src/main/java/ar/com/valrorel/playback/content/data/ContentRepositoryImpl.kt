/*
 * Serves playback content by combining a remote service, a local content database, channel and
 * content use cases and a shared player module store. Suspending methods return one result and
 * fall back to an empty model, an empty string or a failure on errors. The flow methods are cold:
 * they do their work on Dispatchers.IO and emit Either success or failure, and a thrown error
 * becomes one failure emission. Season episodes are read from the database first and saved after a
 * network fetch, and a purchase marks the stored content as purchased. Channel lookups call the
 * service directly unless the playback SDK is active, in which case they go through the use cases.
 */
package ar.com.valrorel.playback.content.data

import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import ar.com.valrorel.core.channels.domain.useCases.GetChannelsUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.getJson
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.core.content.domain.useCases.GetChannelContentUseCase
import ar.com.valrorel.core.content.domain.useCases.GetContentUseCase
import ar.com.valrorel.core.database.playback.ContentDatabase
import ar.com.valrorel.playback.content.data.local.PlayerModuleRepository
import ar.com.valrorel.playback.content.data.response.ContentChannelResponse
import ar.com.valrorel.playback.content.data.request.RegisterRequest
import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.domain.entity.BingeEntity
import ar.com.valrorel.playback.content.domain.entity.SeasonEntity
import ar.com.valrorel.playback.content.domain.entity.SerieEntity
import ar.com.valrorel.playback.content.domain.model.ContentPurchaseErrorModel
import ar.com.valrorel.playback.content.domain.usecase.IsPlaybackSdkActiveUseCase
import ar.com.valrorel.playback.content.domain.utils.NetResult
import ar.com.valrorel.playback.content.torefactor.ContentModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.nullable

internal class ContentRepositoryImpl(
    private val service: ContentService,
    private val database: ContentDatabase,
    private val getChannelsUseCase: GetChannelsUseCase,
    private val playerModuleRepository: PlayerModuleRepository,
    private val getContentUseCase: GetContentUseCase,
    private val isPlaybackSdkActiveUseCase: IsPlaybackSdkActiveUseCase,
    private val getChannelContentUseCase: GetChannelContentUseCase
) : ContentRepository {

    /**
     * Sends the device brand, the device model and a fixed OS name of "WEB" to get a register
     * token. It returns an empty string when the response fails, the body is null, tokenForPRM is
     * null or any exception is thrown.
     */
    override suspend fun reloadRegisterToken(): String {
        var strToken = ""
        try {
            // Locale.ROOT keeps the upper-casing the same under every device locale, so " Pixel"
            // becomes "PIXEL" after the trim.
            val brand = Build.BRAND.uppercase(Locale.ROOT).trim()
            val model = Build.MODEL.uppercase(Locale.ROOT).trim()
            val systemName = "WEB"
            val registerRequest = RegisterRequest(deviceBrand = brand, deviceModel = model, deviceOs = systemName)
            val response = service.getRegisterToken(registerRequest)
            if (response.isSuccessful) {
                val item = response.body()
                if (item != null) {
                    strToken = item.tokenForPRM ?: ""
                }
            }
        } catch (_: Exception) {
        }
        return strToken
    }

    /**
     * Fetches a content detail and, for an asset that belongs to a series, adds the series parent
     * images to it. A failed detail request or any exception returns an empty ContentModel. A
     * failed series request only skips the image step, and the detail is still returned.
     */
    override suspend fun getContentModel(id: String, type: String): ContentModel {
        try {
            val response = service.getContent(id, type)
            return if (response.isSuccessful) {
                // A missing body or a null item also yields the default ContentModel, whose
                // seriesId check then skips the series lookup.
                val detail = response.body()?.mapToDetailEntity()?.item ?: ContentModel()
                if (detail.seriesId.isNotEmpty()) {
                    // The type match ignores case, so "Asset" and "ASSET" also trigger the series
                    // lookup.
                    if (detail.type.equals("asset", true)) {
                        val seriesId = detail.seriesId
                        if (seriesId.isNotEmpty()) {
                            val seriesResponse = service.getSerie(seriesId)
                            if (seriesResponse.isSuccessful) {
                                val episodes = seriesResponse.body()?.mapToSerieEntity()
                                val image = episodes?.seasons?.parent?.images
                                // The series images are appended after the detail's own images,
                                // not put in their place.
                                image?.let { images ->
                                    detail.images.addAll(images)
                                }
                            }
                        }
                    }
                }
                return detail
            } else {
                return ContentModel()
            }
        } catch (_: Exception) {
            return ContentModel()
        }
    }

    /**
     * Serves the season from the database first and falls back to the network, caching what the
     * network returns. Exceptions from either source become a failure that carries the exception
     * message and cause.
     */
    override suspend fun getSeasonEpisodes(seasonId: String): Either<SeasonEntity, ErrorNetwork> {
        try {
            val contentFromDb = getContentSeasonFromDatabase(seasonId)
            if (contentFromDb != null) {
                return Either.success(contentFromDb)
            } else {
                val response = service.getSeason(seasonId)
                val seasonResponse = if (response.isSuccessful) response.body() else null
                return if (seasonResponse != null) {
                    val models = seasonResponse.mapToSeasonEntity()
                    // The season is saved before it is returned, so a later call for the same id
                    // is answered from the database until deleteContentFromDB clears it.
                    saveContentSeasonToDatabase(models)
                    Either.success(models)
                } else {
                    // The error body text goes into serialError, or an empty string when there is
                    // no error body.
                    Either.fail(ErrorNetwork(serialError = response.errorBody()?.string().orEmpty()))
                }
            }
        } catch (e: Exception) {
            return Either.fail(ErrorNetwork(messageError = e.message.toString(), cause = e.cause))
        }
    }

    /**
     * Rebuilds a SeasonEntity from the stored DTO. The parent model carries only the stored
     * images, and the episodes are rebuilt from the DTO. It returns null when no season is stored
     * for the id, which sends the caller to the network.
     */
    private suspend fun getContentSeasonFromDatabase(seasonId: String): SeasonEntity? {
        return withContext(Dispatchers.IO) {
            database.readSeason(seasonId)?.let { seasonDto ->
                val parentContentModel = ContentModel(
                    images = getImages(seasonDto.images)
                )
                val episodes = getEpisodes(seasonDto)
                SeasonEntity(episodes = SerieEntity.Episodes(parentContentModel, episodes))
            }
        }
    }

    private suspend fun saveContentSeasonToDatabase(seasonModel: SeasonEntity) {
        withContext(Dispatchers.IO) {
            database.saveSeason(seasonModel.toSeasonDTO())
        }
    }

    /**
     * Asks the service's getSerie endpoint with the given id and maps the result into one of three
     * outcomes. A success response with a null body is reported as Error with the response, the
     * same as a failed response.
     */
    override suspend fun getEpisodes(seasonId: String): NetResult<SerieEntity> {
        return try {
            val response = service.getSerie(seasonId)

            if (response.isSuccessful) {
                val serieResponse = response.body()
                if (serieResponse != null) {
                    NetResult.Success(serieResponse.mapToSerieEntity())
                } else {
                    NetResult.Error(response)
                }
            } else {
                NetResult.Error(response)
            }
        } catch (exception: Exception) {
            NetResult.ErrorException(Throwable(exception))
        }
    }

    /**
     * The catch after the flow builder turns any thrown error, including a network exception from
     * purchaseContent, into one failure emission. Because flowOn comes after catch, both the
     * request and the catch run on Dispatchers.IO.
     */
    override fun purchase(
        id: String,
        type: String,
        price: Float,
    ): Flow<Either<ContentModel.Resource, ErrorNetwork>> {
        return flow {
            val response = service.purchaseContent(id, type, price)

            // --- Error case
            if (!response.isSuccessful || response.body() == null) {
                // Converts the error body with the service's purchase error converter and
                // re-encodes it as a JSON string. Any failure during this step leaves the string
                // empty, so the error emission still happens.
                val serialErrorStr = try {
                    val serial = response.errorBody()?.let { body ->
                        service.purchaseErrorConverter.convert(
                            body,
                        )
                    }
                    // The nullable serializer lets a missing error body encode as JSON null
                    // instead of throwing.
                    getJson().encodeToJsonElement(
                        ContentPurchaseErrorModel.serializer().nullable, serial
                    ).toString()
                } catch (e: Exception) {
                    ""
                }
                // The message is the string form of a NetResult.Error that wraps the failed
                // response.
                val message = NetResult.Error(response).toString()
                emit(
                    Either.fail(
                        ErrorNetwork(
                            message,
                            cause = Throwable(serialErrorStr),
                            serialError = serialErrorStr,
                            code = response.code()
                        )
                    )
                )
                // Stops the flow, so a failed purchase emits exactly one value.
                return@flow
            }

            // --- Happy path
            val resource = response.body() ?: return@flow

            // The stored content is marked purchased before the resource list is checked, so this
            // also happens when the list turns out to be empty.
            updatePurchasedPropOnDB(id)

            // Only the first returned resource is emitted, and an empty list becomes a failure
            // with the response's error text.
            resource.firstOrNull()?.let {
                emit(Either.success(it))
            } ?: run {
                emit(Either.fail(ErrorNetwork(NetResult.Error(response).toString())))
            }
        }
            .catch { emit(Either.fail(ErrorNetwork(cause = it))) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Sets purchased to true on the stored copy of the content. It does nothing when that content
     * is not in the database.
     */
    private suspend fun updatePurchasedPropOnDB(episodeId: String) {
        withContext(Dispatchers.IO) {
            val currentContent = database.readContent(episodeId)
            currentContent?.let {
                database.updateContent(
                    currentContent.copy(purchased = true)
                )
            }
        }
    }

    /**
     * Emits the mapped binge data on success. A failed response or a null body completes the flow
     * without emitting anything, and exceptions from the request become one failure.
     */
    override suspend fun getBinge(id: String): Flow<Either<BingeEntity, ErrorNetwork>> {
        return flow {
            try {
                val response = service.getBinge(id)
                if (response.isSuccessful) {
                    response.body()?.let { data ->
                        emit(Either.success(data.mapToBingeEntity()))
                    }
                }
            } catch (e: Exception) {
                emit(Either.fail(ErrorNetwork(cause = e)))
            }
        }
            .flowOn(Dispatchers.IO)
            .catch { emit(Either.fail(ErrorNetwork(cause = it))) }
    }

    /**
     * Clears the stored seasons that getSeasonEpisodes reads as its cache.
     */
    override suspend fun deleteContentFromDB() {
        withContext(Dispatchers.IO) {
            database.deleteSeason()
        }
    }

    override suspend fun getChannelContent(
        channelId: String,
        dateFrom: Long,
        dateTo: Long
    ): Flow<Either<ContentModelLegacy, ErrorNetwork>> {
        return flow {
            // When the playback SDK is not active, the service is called directly. Otherwise the
            // channel content use case is used.
            if (!isPlaybackSdkActiveUseCase.invoke()) {
                val response =
                    service.getChannelContent(channelId.toLong(), 1, dateFrom, dateTo)
                if (response.isSuccessful) {
                    response.body()?.let { content ->
                        val firstContent = content.firstOrNull()
                        // Emits only the first item of the first inner list. An empty outer list
                        // or an empty first inner list completes the flow without emitting
                        // anything.
                        if (content.isNotEmpty() && !firstContent.isNullOrEmpty()) {
                            emit(Either.success(firstContent.first()))
                        }
                    }
                } else {
                    emit(Either.fail(ErrorNetwork()))
                }
            } else {
                // dateFrom is passed as currentTime and dateTo as plusTime. Only the first value
                // of the use case flow is used, and if the flow emits nothing, this flow emits
                // nothing either.
                getChannelContentUseCase.invoke(
                    channelId = channelId.toLong(),
                    currentTime = dateFrom,
                    plusTime = dateTo
                ).firstOrNull()?.fold(
                    { content -> emit(Either.success(content)) },
                    { error -> emit(Either.fail(ErrorNetwork(cause = error))) }
                )
            }
        }
            .flowOn(Dispatchers.IO)
            .catch {
                emit(Either.fail(ErrorNetwork(cause = it)))
            }
    }

    /**
     * Returns the channel list without channels whose id is in ignoredChannels. With
     * ignoredChannels [5], a channel with id 5 is dropped and all other channels are mapped to
     * TvChannel.
     */
    override suspend fun getChannels(ignoredChannels: List<Int>): Flow<Either<List<ContentModelLegacy.TvChannel>, ErrorNetwork>> {
        return flow {
            if (!isPlaybackSdkActiveUseCase.invoke()) {
                val response = service.getChannels()
                if (response.isSuccessful) {
                    response.body()?.filter { channelDto ->
                        !ignoredChannels.contains(channelDto.id.toInt())
                    }?.map { channelDto ->
                        channelDto.toTvChannel()
                    }?.let {
                        // A null body emits nothing, while a failed response emits an empty
                        // ErrorNetwork.
                        emit(Either.success(it))
                    }
                } else {
                    emit(Either.fail(ErrorNetwork()))
                }
            } else {
                // With the SDK active, the first result of the channels use case is folded. A
                // success is a JSON string that Gson parses into ContentChannelResponse objects,
                // which then get the same ignore filter and mapping. A failure is passed on
                // unchanged.
                getChannelsUseCase.invoke(
                    applyEntitlements = false
                ).subscribeAndroid()
                    .first()
                    .suspendFold(
                        { channels ->
                            emit(Either.success(Gson().fromJson<List<ContentChannelResponse>>(
                                channels, object : TypeToken<List<ContentChannelResponse>>() {}.type
                            ).filter { channel ->
                                !ignoredChannels.contains(channel.id.toInt())
                            }.map { it.toTvChannel() }))
                        },
                        { error -> emit(Either.fail(error)) }
                    )
            }
        }
            .flowOn(Dispatchers.IO)
            .catch {
                emit(Either.fail(ErrorNetwork(cause = it)))
            }
    }

    /**
     * Forwards every emission of the content use case, parsing each success JSON into a
     * ContentModelLegacy. The uri is passed as contentUid and updateCurrentContent as
     * contentShare.
     */
    override suspend fun getContent(
        id: String,
        type: String,
        uri: String,
        updateCurrentContent: Boolean
    ): Flow<Either<ContentModelLegacy, ErrorNetwork>> {
        return flow {
            val contentFlow = getContentUseCase.invoke(
                contentUid = uri,
                contentShare = updateCurrentContent
            ).subscribeAndroid()
            // The answer is the content, or a detail whose item is the content.
            emitAll(contentFlow.map { value ->
                value.map { json ->
                    val answer = JsonParser.parseString(json).asJsonObject
                    Gson().fromJson(answer.getAsJsonObject("item") ?: answer, ContentModelLegacy::class.java)
                }
            })
        }
            .flowOn(Dispatchers.IO)
            .catch {
                // A parse error such as malformed JSON ends the flow with one failure after any
                // values already forwarded.
                emit(Either.fail(ErrorNetwork(cause = it)))
            }
    }

    override fun setCookieToken(token: String) {
        // The cookie token is held in playerModuleRepository, so every reader of that store sees
        // the latest value set here.
        playerModuleRepository.cookieToken = token
    }

    override fun getCookieToken(): String {
        return playerModuleRepository.cookieToken
    }

    override fun setChannelList(channels: List<ContentModelLegacy.TvChannel>) {
        // Stores a copy, so later changes to the caller's list do not alter the stored channels.
        playerModuleRepository.channelList = channels.toMutableList()
    }

    override fun getChannelList(): List<ContentModelLegacy.TvChannel> {
        // Returns a read-only copy, so callers cannot change the stored list through the result.
        return playerModuleRepository.channelList.toList()
    }
}
