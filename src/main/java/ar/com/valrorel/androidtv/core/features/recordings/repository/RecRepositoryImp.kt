package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.recordings.models.QuotaModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordByIdModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsInfoModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParams
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParamsSeries
import ar.com.valrorel.androidtv.core.features.recordings.models.ScheduledInfoModel
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.home.domain.usecase.IsSdkRecUseCase
import ar.com.valrorel.core.recordings.domain.models.RecordingSinglePayload
import ar.com.valrorel.core.recordings.domain.models.RecordingTaskPayload
import ar.com.valrorel.core.recordings.domain.useCases.DeleteRecSeriesUseCase
import ar.com.valrorel.core.recordings.domain.useCases.DeleteRecordingUseCase
import ar.com.valrorel.core.recordings.domain.useCases.DeleteScheduleUseCase
import ar.com.valrorel.core.recordings.domain.useCases.GetQuotaUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecAllEmissionsForSeriesUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecCheckUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecDetailSeasonUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecInfoUseCase
import ar.com.valrorel.core.recordings.domain.useCases.RecSingleEmissionUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import retrofit2.Retrofit

/**
 * Most operations go either to an SDK use case or to the Retrofit RecAPI, depending on
 * isSdkRecUseCase. Both paths are mapped to the same app models, so callers do not see which
 * backend answered.
 */
class RecRepositoryImp(
    retrofit: Retrofit,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val isSdkRecUseCase: IsSdkRecUseCase,
    private val recCheckUseCase: RecCheckUseCase,
    private val recAllEmissionsForSeriesUseCase: RecAllEmissionsForSeriesUseCase,
    private val deleteScheduleUseCase: DeleteScheduleUseCase,
    private val recSingleEmissionUseCase: RecSingleEmissionUseCase,
    private val deleteRecordingUseCase: DeleteRecordingUseCase,
    private val deleteRecSeriesUseCase: DeleteRecSeriesUseCase,
    private val recInfoUseCase: RecInfoUseCase,
    private val getQuotaUseCase: GetQuotaUseCase,
    private val recDetailSeasonUseCase: RecDetailSeasonUseCase
) : RecRepository {
    /**
     * The RecAPI proxy is created once per repository instance and shared by every REST call.
     */
    private val service: RecAPI = retrofit.create(RecAPI::class.java)

    override suspend fun recordSingleContent(
        programId: String,
        title: String,
        channelId: String,
        duration: Int,
        startDateTime: Long
    ): Flow<RecordsParams> {
        // The SDK-or-REST choice is made once, when this suspend function runs. A flow that has
        // already been returned keeps its path even if the flag changes before it is collected.
        return if (isSdkRecUseCase.invoke()) {
            val recPayload = RecordingSinglePayload(
                rcrMainId = programId,
                title = title,
                tasks = mutableListOf(
                    RecordingTaskPayload(
                        channelId = channelId,
                        duration = duration,
                        startTime = startDateTime,
                    )
                )
            )
            // Only recordingId comes from the SDK result. The other fields are fixed values chosen
            // to match what the REST path returns for a single recording, and emisionId stays
            // null.
            recSingleEmissionUseCase.invoke(recPayload).subscribeAndroid().map { sdkRecUtil ->
                RecordsParams(
                    doRecord = true,
                    emisionId = null,
                    message = "Recording",
                    recActive = true,
                    recType = "single",
                    recorded = null,
                    recording = null,
                    recordingId = sdkRecUtil.id
                )
            }
        } else {
            flow {
                // Inside flow, the JWT is read and the request is sent only on collection. Each
                // new collection reads the current token and makes a fresh request.
                val response = service.recordSingleContent(sharedPreferencesRepository.getJwt(),startDateTime, channelId, duration, true,
                    programId, title= title)
                // The response is emitted as the result model without any mapping, and a failure
                // in the call surfaces to the collector.
                emit(response)
            }.flowOn(Dispatchers.IO)
        }
    }

    override suspend fun recordSeries(
        seriesId: String,
        channelId: String,
        title: String
    ): Flow<RecordsParamsSeries> {
        return if(isSdkRecUseCase.invoke()){
            // Only recordingId comes from the SDK result, and seriesId is echoed from the
            // argument. The title parameter is used only by the REST path.
            recAllEmissionsForSeriesUseCase.invoke(seriesId = seriesId, channelId= channelId).subscribeAndroid().map { sdkRecUtil ->
                RecordsParamsSeries(
                    doRecord = true,
                    emissionId = null,
                    message = "Recording",
                    recActive = true,
                    recType = "series",
                    recorded = null,
                    recording = null,
                    recordingId = sdkRecUtil.id,
                    seriesId = seriesId
                )
            }
        }else{
            flow {
                val response = service.recordSeries(sharedPreferencesRepository.getJwt(),seriesId, title)
                emit(response)
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun recordQuota(): Flow<QuotaModel> {
        return if(isSdkRecUseCase.invoke()) {
            // In SDK mode quotaUsed is always null, because only quotaAvailable and quotaRemaining
            // are mapped from the SDK result.
            getQuotaUseCase.invoke().subscribeAndroid().map { sdkRecUtil ->
                QuotaModel(
                    quotaAvailable = sdkRecUtil.quotaAvailable,
                    quotaRemaining = sdkRecUtil.quotaRemaining,
                    quotaUsed = null
                )
            }
        }
        else{
            flow {
                val response = service.getRecordQuota(sharedPreferencesRepository.getJwt())
                emit(response)
            }.flowOn(Dispatchers.IO)
        }
    }

    /**
     * A single recording is looked up by id alone, with programId and seriesId left empty.
     */
    override suspend fun getRecSingleWithId(vodId: String): Flow<RecordByIdModel> {
        return getRec(id = vodId)
    }

    /**
     * A series recording is looked up by programId and seriesId, with id left empty.
     */
    override suspend fun getRecSeriesWithId(programId: String, seriesId: String): Flow<RecordByIdModel> {
        return getRec(programId = programId, seriesId = seriesId)
    }


    /**
     * Callers set either id alone or programId with seriesId. Unset arguments default to an empty
     * string, and the REST call sends those empty strings as they are.
     */
    private suspend fun getRec(
            id: String ="",
            programId: String = "",
            seriesId: String = "",
    ): Flow<RecordByIdModel> {

        return if(isSdkRecUseCase.invoke()){

            // A non-blank programId takes precedence over id. For example,
            // getRecSeriesWithId("p1", "s1") checks id "p1" with seriesId "s1", while
            // getRecSingleWithId("v1") checks id "v1" with seriesId "".
            recCheckUseCase.invoke(id = if(programId.isNotBlank()) programId else id , seriesId = seriesId).subscribeAndroid().map { sdkRecUtil ->
                RecordByIdModel(
                    doRecord = true,
                    emisionId = getSeasonIdFromSdk(sdkRecUtil),
                    message = "Recording",
                    recActive = true,
                    recType = "single",
                    recorded = null,
                    recording = null,
                    recordingId = getRecIdFromSdk(sdkRecUtil)
                )
            }

        }else{
            flow {
                val response = service.getRec(sharedPreferencesRepository.getJwt(),id,programId, seriesId)
                emit(response)
            }.flowOn(Dispatchers.IO)
        }
    }

    /**
     * This method always uses the REST API, whatever isSdkRecUseCase returns. It is not suspend,
     * because nothing runs until the flow is collected.
     */
    override  fun getScheduleById(id: String): Flow<ScheduledInfoModel>  =
        flow {
        val response = service.getScheduleId(
                            sharedPreferencesRepository.getJwt(),
                            id
                        )
        emit(response)
    }.flowOn(Dispatchers.IO)


    override suspend fun deleteScheduleRec(recId : String?) : Flow<String> {
        return if(isSdkRecUseCase.invoke()) {
            // The SDK use case needs a non-null id, so a null recId becomes an empty string. The
            // REST call below receives recId unchanged, including null.
            deleteScheduleUseCase.invoke( id = recId ?: "" ).subscribeAndroid().map { it.message }
        }else {
            flow {
                val resultId = service.deleteSchedule(
                    sharedPreferencesRepository.getJwt(),
                    recId
                )
                // Only the message of the delete response is emitted, matching the SDK path, which
                // also maps to message.
                emit(resultId.message)
            }.flowOn(Dispatchers.IO)
        }
    }

    override suspend fun deleteSingleRec(recId: String?) : Flow<String> {
        return if(isSdkRecUseCase.invoke()){
            // The SDK path gets an empty string for a null recId, while the REST path passes null
            // through.
            deleteRecordingUseCase.invoke(id = recId?:"").subscribeAndroid().map { it.message }
        }else{
            flow {
                val resultId = service.deleteSingleRec(
                    sharedPreferencesRepository.getJwt(),
                    recId
                )
                emit(resultId.message)
            }.flowOn(Dispatchers.IO)
        }
    }

    /**
     * This method always uses the REST API and has no SDK path.
     */
    override  fun getRecContent(
        id: String,
        contentType: String,
    ): Flow<ContentModel> = flow {
        val response = service.getRecContentModel(sharedPreferencesRepository.getJwt(), id,contentType)
        emit(response)
    }.flowOn(Dispatchers.IO)


    override suspend fun getRecSeasonDetail(
        id: String,
        contentType: String,
    ): Flow<RecordingDetailModel>  {

        return flow {
            // Unlike the other dual-path methods, the SDK check runs inside the flow builder. The
            // path is therefore chosen each time the flow is collected, not when
            // getRecSeasonDetail is called. The SDK flow is collected in place and each mapped
            // item is re-emitted, so both paths emit through this one outer flow on
            // Dispatchers.IO.
            if(isSdkRecUseCase.invoke())
            recDetailSeasonUseCase.invoke(seriesId = id).subscribeAndroid().map {sdkRecUtil ->
                RecordingDetailModel(
                    channel = Channel(dwid = null , epId = sdkRecUtil.channelId, hd = null, logo = null, name= null,image = null) ,
                    deltaSeconds = null,
                    description = null,
                    episodeId = sdkRecUtil.epId ,
                    render = null,
                    sysTitle = sdkRecUtil.title
                )
            }.collect(FlowCollector<RecordingDetailModel> { emit(it) })
            else{
                val response = service.getRecDetailModel(
                    sharedPreferencesRepository.getJwt(),
                    id,
                    contentType
                )
                emit(response)
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getRecList(): Flow<RecordsInfoModel> {

        return if(isSdkRecUseCase.invoke()){
             // A null recordings object, or a null category within it, gives a null list in the
             // result, not an empty one. Each SDK item is copied field by field into the matching
             // app model. For recording items, pct is converted with toInt.
             recInfoUseCase.invoke().subscribeAndroid().map { sdkRecUtil ->
                 RecordsInfoModel(
                     quotaAvailable = sdkRecUtil.quotaAvailable,
                     quotaRemaining = sdkRecUtil.quotaRemaining,
                     recordings = Recordings(
                         done = sdkRecUtil.recordings?.done?.map { doneData ->
                             DoneItemModel(
                                 channelName = doneData.channelName,
                                 date = doneData.date,
                                 description = doneData.description,
                                 duration = doneData.duration,
                                 epId = doneData.epId,
                                 focalName = doneData.focalName,
                                 id = doneData.id,
                                 image = doneData.image,
                                 poster = doneData.poster,
                                 scheduleType = doneData.scheduleType,
                                 seasonId = doneData.seasonId,
                                 seriesId = doneData.seriesId,
                                 sysTitle = doneData.sysTitle,
                                 sysTitleSeries = doneData.sysTitleSeries,
                                 type = doneData.type,
                             )
                         },
                         error = sdkRecUtil.recordings?.error?.map { errorData ->
                             ErrorItemModel(
                                 channelName = errorData.channelName,
                                 date = errorData.date,
                                 description = errorData.description,
                                 duration = errorData.duration,
                                 epId = errorData.epId,
                                 focalName = errorData.focalName,
                                 id = errorData.id,
                                 poster = errorData.poster,
                                 scheduleType = errorData.scheduleType,
                                 seasonId = errorData.seasonId,
                                 seriesId = errorData.seriesId,
                                 sysTitle = errorData.sysTitle,
                                 sysTitleSeries = errorData.sysTitleSeries,
                                 type = errorData.type,
                             )
                         },
                         expired = sdkRecUtil.recordings?.expired?.map { expiredData ->
                             ExpiredItemModel(
                                 channelName = expiredData.channelName,
                                 date = expiredData.date,
                                 description = expiredData.description,
                                 duration = expiredData.duration,
                                 epId = expiredData.epId,
                                 focalName = expiredData.focalName,
                                 id = expiredData.id,
                                 image = expiredData.image,
                                 scheduleType = expiredData.scheduleType,
                                 seasonId = expiredData.seasonId,
                                 seriesId = expiredData.seriesId,
                                 sysTitle = expiredData.sysTitle,
                                 sysTitleSeries = expiredData.sysTitleSeries,
                                 type = expiredData.type,
                             )
                         },
                         processing = sdkRecUtil.recordings?.processing?.map { processingData ->
                             ProcessingItemModel(
                                 channelName = processingData.channelName,
                                 date = processingData.date,
                                 description = processingData.description,
                                 duration = processingData.duration,
                                 epId = processingData.epId,
                                 focalName = processingData.focalName,
                                 id = processingData.id,
                                 image = processingData.image,
                                 poster = processingData.poster,
                                 processing = processingData.processing,
                                 scheduleType = processingData.scheduleType,
                                 seasonId = processingData.seasonId,
                                 seriesId = processingData.seriesId,
                                 sysTitle = processingData.sysTitle,
                                 sysTitleSeries = processingData.sysTitleSeries,
                                 type = processingData.type,
                             )
                         },
                         recording = sdkRecUtil.recordings?.recording?.map { recordingData ->
                             RecordingItemModel(
                                 channelName = recordingData.channelName,
                                 date = recordingData.date,
                                 description = recordingData.description,
                                 duration = recordingData.duration,
                                 epId = recordingData.epId,
                                 focalName = recordingData.focalName,
                                 id = recordingData.id,
                                 image = recordingData.image,
                                 pct = recordingData.pct.toInt(),
                                 scheduleType = recordingData.scheduleType,
                                 seasonId = recordingData.seasonId,
                                 seriesId = recordingData.seriesId,
                                 sysTitle = recordingData.sysTitle,
                                 sysTitleSeries = recordingData.sysTitleSeries,
                                 type = recordingData.type,
                             )
                         },
                         scheduled = sdkRecUtil.recordings?.scheduled?.map { scheduledData ->
                             ScheduledItemModel(
                                 channelName = scheduledData.channelName,
                                 date = scheduledData.date,
                                 description = scheduledData.description,
                                 duration = scheduledData.duration,
                                 epId = scheduledData.epId,
                                 focalName = scheduledData.focalName,
                                 id = scheduledData.id,
                                 poster = scheduledData.poster,
                                 scheduleType = scheduledData.scheduleType,
                                 seasonId = scheduledData.seasonId,
                                 seriesId = scheduledData.seriesId,
                                 sysTitle = scheduledData.sysTitle,
                                 sysTitleSeries = scheduledData.sysTitleSeries,
                                 type = scheduledData.type,
                             )
                         },
                     )
                 )
            }
        }else{
            flow {
                val response = service.getRecList(sharedPreferencesRepository.getJwt())
                emit(response)
            }.flowOn(Dispatchers.IO)
        }
    }

    override suspend fun deleteSeriesRec(seasonId: String?): Flow<String> {
        return if(isSdkRecUseCase.invoke()){
            // The SDK path gets an empty string for a null seasonId, while the REST path passes
            // null through.
            deleteRecSeriesUseCase.invoke(seasonId = seasonId ?: "").subscribeAndroid().map { it.message }
        }
        else {
            flow {
                val resultId = service.deleteSeasonRec(
                    sharedPreferencesRepository.getJwt(),
                    seasonId
                )
                emit(resultId.message)
            }.flowOn(Dispatchers.IO)
        }
    }
}
