/*
 * Fetches channels and their program guide content, taking the data either from SDK use cases,
 * whose JSON text is parsed with Gson, or from the HTTP service authenticated with the stored JWT.
 * The SDK flag is checked each time a flow is collected. getChannels keeps one in-memory channel
 * list, drops ignored ids and refreshes it only after a ten-hour expiry.
 * addProgramListToLocalCache writes into that list by index, so getChannels must have filled it
 * first. clearChannelsCache empties it. Every flow runs on the IO dispatcher.
 */
package ar.com.valrorel.androidtv.channels.data.repository

import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.channels.data.api.ChannelService
import ar.com.valrorel.androidtv.channels.data.mappers.toDomain
import ar.com.valrorel.androidtv.channels.data.models.ContentChannelResponse
import ar.com.valrorel.androidtv.channels.domain.models.ChannelModelEpgAtv
import ar.com.valrorel.androidtv.channels.domain.models.ChannelsParentModel
import ar.com.valrorel.androidtv.channels.domain.models.ContentModelEpgLite
import ar.com.valrorel.androidtv.channels.domain.repository.IChannelsRepository
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.exceptions.errorWithCode
import ar.com.valrorel.androidtv.home.domain.usecase.IsSdkEpgEnableUseCase
import ar.com.valrorel.core.channels.domain.useCases.GetBulkChannelsContentUseCase
import ar.com.valrorel.core.channels.domain.useCases.GetChannelsUseCase
import ar.com.valrorel.core.common.utils.Either

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.StringReader
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class IChannelsRepositoryImp(
    private val apiService: ChannelService,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val isSdkEpgEnableUseCase: IsSdkEpgEnableUseCase,
    private val getBulkChannelsContentUseCase: GetBulkChannelsContentUseCase,
    private val getChannelsUseCase: GetChannelsUseCase,
) : IChannelsRepository {

    /**
     * Single cache instance that is cleared and refilled in place, never replaced, so each
     * collector receives the same object.
     */
    private val cacheChannels = ChannelsParentModel()

    override fun getBulkChannelContent(
        channelIdList: List<String>,
        size: Int,
        dateFrom: Long,
        dateTo: Long,
    ): Flow<List<List<ContentModelEpgLite>>> = flow {
        if (isSdkEpgEnableUseCase.invoke()) {
            // A Fail result ends the flow with an exception carrying its message, or an empty
            // message when there is none.
            getBulkChannelsContentUseCase.invoke(
                channelsIds = channelIdList,
                startDate = dateFrom,
                endDate = dateTo,
            ).subscribeAndroid().map { result ->
                when (result) {
                    is Either.Fail -> error(result.value?.message ?: "")
                    is Either.Success -> {
                        // The anonymous TypeToken subclass keeps the nested generic type, so Gson
                        // builds lists of ContentModelEpgLite rather than generic maps.
                        val type = object : TypeToken<List<List<ContentModelEpgLite>>>() {}.type
                        Gson().fromJson<List<List<ContentModelEpgLite>>>(
                            StringReader(result.value),
                            type,
                        )
                    }
                }
            }.collect {
                // Each SDK result is emitted again, so this flow emits as many times as the SDK
                // flow does.
                emit(it)
            }
        } else {
            // The body is List.toString output, so listOf("12", "34") is sent as [12, 34].
            val listIds = channelIdList.toString().toRequestBody("application/json".toMediaTypeOrNull())
            // The response holds one list per channel; every item is mapped to its domain model
            // and the whole result is emitted once.
            emit(
                apiService.getBulkChannelContent(
                    sharedPreferencesRepository.jwt,
                    listIds,
                    size,
                    dateFrom,
                    dateTo,
                ).map { response -> response.map { it.toDomain() }.toMutableList() }
                    .toMutableList()
            )
        }
    }.flowOn(Dispatchers.IO)

    override fun getChannelContent(
        channelIdList: List<Long>,
        size: Int,
        dateFrom: Long,
        dateTo: Long,
    ): Flow<List<List<ContentModel>>> = flow {
        // Returns the service response unchanged; there is no SDK path and no caching here.
        emit(apiService.getChannelContent(sharedPreferencesRepository.jwt, channelIdList, size, dateFrom, dateTo))
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the channels, loading and filtering them when the cache has expired.
     *
     * @param ignoreChannelsId ArrayList of channel IDs to be ignored.
     */
    override fun getChannels(ignoreChannelsId: ArrayList<Int>): Flow<ChannelsParentModel> = flow {
        // Reloads only once the current time is past expirationTime; otherwise the cached list is
        // emitted with no request.
        if (Date().time > cacheChannels.expirationTime) {
            if (isSdkEpgEnableUseCase.invoke()) {
                // Passes true only on STB devices. A Fail result throws through errorWithCode,
                // which leaves the cache untouched, while each Success refills the cache and emits
                // it.
                getChannelsUseCase.invoke(getDeviceType() == DeviceType.STB).subscribeAndroid()
                    .collect { result ->
                        val list: List<ContentChannelResponse> = when (result) {
                            is Either.Fail -> errorWithCode(result.value?.error ?: "")
                            is Either.Success -> {
                                val type =
                                    object : TypeToken<List<ContentChannelResponse>>() {}.type
                                Gson()
                                    .fromJson(
                                        StringReader(result.value),
                                        type
                                    )
                            }
                        }
                        filterChannelsAndSaveInCache(
                            ignoreChannelsId,
                            list
                        )
                        emit(cacheChannels)
                    }
            } else {
                // Any exception is swallowed, so collectors get the old contents. Because
                // expirationTime is not advanced, the next call tries again.
                try {
                    val response =
                        apiService.getChannels(sharedPreferencesRepository.jwt)
                    filterChannelsAndSaveInCache(ignoreChannelsId, response)
                } catch (ex: Exception) {
                    // On failure, emit whatever channels are still in the memory cache.
                }
                emit(cacheChannels)
            }
        } else {
            emit(cacheChannels)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Filter channels and save to the cache
     *
     * @param ignoreChannelsId Channel's ids to ignore
     * @param response Data from the api
     */
    private fun filterChannelsAndSaveInCache(
        ignoreChannelsId: ArrayList<Int>,
        response: List<ContentChannelResponse>
    ) {
        var filteredResponse = response

        // Filter the data based on list of channels that you want to ignore by `Id`
        if (ignoreChannelsId.isNotEmpty()) {
            // Ids are compared as Int, so a channel whose id is null or not numeric maps to null
            // and is always kept. For example, ignoring [5] drops id "5" and keeps "abc".
            filteredResponse = response.filter { contentChannelResponse ->
                ignoreChannelsId.contains(contentChannelResponse.id?.toIntOrNull()).not()
            }
        }

        // Persist data in the cache
        cacheChannels.apply {
            // Rebuilding replaces the whole list, so positions given to addProgramListToLocalCache
            // follow the order of the filtered response.
            channels.clear()
            filteredResponse.forEachIndexed { _, contentChannel ->
                channels.add(
                    ChannelModelEpgAtv(
                        contentChannel.toDomain(),
                    ),
                )
            }

            // Expires the cache after ten hours
            expirationTime = Date().time + (60 * 60 * 10 * 1000)
        }
    }

    /**
     * Sets the program list of the cached channel at [position].
     */
    override fun addProgramListToLocalCache(
        programList: List<ContentModelEpgLite>,
        position: Int,
    ) {
        // Throws if position is outside the cached list.
        val channel = cacheChannels.channels[position]
        // The position indexes the filtered cached list, not the raw response, and replaces
        // whatever program list that channel held.
        channel.programList.value = programList
    }

    /**
     * Clean channel's data cached.
     */
    override fun clearChannelsCache() {
        // How fully this empties the cache, and whether getChannels reloads next time, depends on
        // what reset does to the channels and to expirationTime.
        cacheChannels.reset()
    }
}
