/*
 * Records, lists, inspects and deletes TV recordings by sending each request either to a
 * recordings SDK through domain use cases or to a REST API built with Retrofit. Most operations
 * ask isSdkRecUseCase which path to take when the suspend method is called. getRecSeasonDetail
 * asks inside its flow instead, and getEntitlements, getScheduleById and getRecContent use only
 * the REST API. The SDK path passes each use case's result through subscribeAndroid() and maps the
 * SDK answer into the app's models. The REST path wraps one service call in a cold flow that reads
 * the JWT from shared preferences when collected and runs on Dispatchers.IO. Quota,
 * single-recording and delete results are wrapped in Result.success, so an exception still ends
 * the flow rather than becoming a failure value.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.recordings.models.EntitlementsModel
import ar.com.valrorel.androidtv.core.features.recordings.models.QuotaModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordByIdModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsInfoModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParams
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParamsSeries
import ar.com.valrorel.androidtv.core.features.recordings.models.ScheduleModel
import ar.com.valrorel.androidtv.core.features.recordings.models.ScheduledInfoModel
import ar.com.valrorel.androidtv.core.features.recordings.models.TasksModel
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
import kotlinx.coroutines.withContext

import retrofit2.Retrofit

/**
 * Takes one use case per SDK operation plus the Retrofit instance and the preferences that hold
 * the JWT. service and sharedPreferencesRepository are internal rather than private, and
 * recordSingleContent hands this instance to RecordSingleContent.
 */
class RecRepositoryImp(
    retrofit: Retrofit,
    internal val sharedPreferencesRepository: SharedPreferencesRepository,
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
     * Created once per repository from the RecAPI interface. Every REST branch below calls it with
     * sharedPreferencesRepository.jwt read at request time, so a token change applies to the next
     * collection.
     */
    internal val service: RecAPI = retrofit.create(RecAPI::class.java)

    /**
     * The REST path is delegated to RecordSingleContent, while the SDK path builds a
     * RecordingSinglePayload with exactly one task from channelId, duration and startDateTime.
     */
    override suspend fun recordSingleContent(
        programId: String,
        title: String,
        channelId: String,
        duration: Int,
        startDateTime: Long
    ): Flow<RecordsParams> {
        // The flag is read once, when this suspend method runs. A Flow obtained earlier keeps the
        // path chosen at that moment even if the flag later changes.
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
            // The SDK answers only the recording's id, so the result echoes what was asked for,
            // as the REST path does.
            recSingleEmissionUseCase.invoke(recPayload).subscribeAndroid().map {
                // Each item the SDK flow emits becomes one RecordsParams with a single task. For
                // setScheduleRec("c1", "News", "n9") that is programId "n9", title "News" and
                // TasksModel("c1", 0, 0).
                RecordsParams(
                    programId = programId,
                    title = title,
                    tasks = listOf(TasksModel(channelId, duration, startDateTime))
                )
            }
        } else {
            // The JWT is read and the request is sent only on collection, and a failure in the
            // call surfaces to the collector.
            RecordSingleContent(channelId, duration, startDateTime, programId, title, this).invoke()
                .flowOn(Dispatchers.IO)
        }
    }

    /**
     * flowOn(Dispatchers.IO) follows the whole if expression, so it applies to the SDK branch as
     * well as the REST one.
     */
    override suspend fun recordSeries(
        seriesId: String,
        channelId: String,
        title: String
    ): Flow<RecordsParamsSeries> {
        return if(isSdkRecUseCase.invoke()){
            // The SDK answers only the recording's id, so the result echoes the series asked for.
            recAllEmissionsForSeriesUseCase.invoke(seriesId = seriesId, channelId= channelId).subscribeAndroid().map {
                // The SDK result is dropped; only the emission count matters, one
                // RecordsParamsSeries per SDK item.
                RecordsParamsSeries(seriesId = seriesId, title = title)
            }
        }else{
            // The REST body carries only seriesId and title, so channelId reaches the server only
            // on the SDK path. The emitted value is the service's answer, not the echoed input.
            flow {
                emit(service.addRecSeries(sharedPreferencesRepository.jwt, RecordsParamsSeries(seriesId, title)))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Both branches end in map { Result.success(it) }. An exception from the use case or the
     * service is therefore thrown to the collector and is never turned into Result.failure.
     */
    override suspend fun recordQuota(): Flow<Result<QuotaModel>> {
        // With quotaAvailable 100 and quotaRemaining 30, the model is free 30, used 70, total 100.
        // Unlike the REST branch, this branch has no flowOn of its own.
        return if(isSdkRecUseCase.invoke()) {
            // The SDK gives the total (quotaAvailable) and what is left (quotaRemaining); the
            // used part is their difference.
            getQuotaUseCase.invoke().subscribeAndroid().map { sdkRecUtil ->
                QuotaModel(
                    free = sdkRecUtil.quotaRemaining,
                    used = sdkRecUtil.quotaAvailable - sdkRecUtil.quotaRemaining,
                    total = sdkRecUtil.quotaAvailable
                )
            }
        }
        else{
            // The quota request is made only when the flow is collected, and it runs on
            // Dispatchers.IO.
            flow {
                emit(service.getRecordingQuota(sharedPreferencesRepository.jwt))
            }.flowOn(Dispatchers.IO)
        }.map { Result.success(it) }
    }

    /**
     * Unlike the flow-returning methods, this one runs the call immediately on Dispatchers.IO.
     * runCatching turns any exception into Result.failure, and it has no SDK branch.
     */
    override suspend fun getEntitlements(channelId: String): Result<EntitlementsModel> =
        withContext(Dispatchers.IO) {
            runCatching { service.getEntitlements(sharedPreferencesRepository.jwt, channelId) }
        }

    /**
     * A future event is recorded by its nvdrId: the service takes its times from the event.
     */
    override suspend fun setScheduleRec(
        channelId: String,
        title: String,
        nvdrId: String
    ): Flow<Result<RecordsParams>> =
        recordSingleContent(nvdrId, title, channelId, 0, 0L).map { Result.success(it) }

    /**
     * An event on air or already aired is recorded by its eventId: the service takes its title
     * and times from the event.
     */
    override suspend fun setSingleRec(channelId: String, eventId: String): Flow<Result<RecordsParams>> =
        recordSingleContent(eventId, "", channelId, 0, 0L).map { Result.success(it) }

    /**
     * Only id is filled, so getRec receives programId and seriesId as empty strings.
     */
    override suspend fun getRecSingleWithId(vodId: String): Flow<RecordByIdModel> {
        return getRec(id = vodId)
    }

    /**
     * Only programId and seriesId are filled; id stays empty.
     */
    override suspend fun getRecSeriesWithId(programId: String, seriesId: String): Flow<RecordByIdModel> {
        return getRec(programId = programId, seriesId = seriesId)
    }


    /**
     * An empty string marks a parameter the caller did not supply. The two public callers fill
     * either id or the programId/seriesId pair.
     */
    private suspend fun getRec(
            id: String ="",
            programId: String = "",
            seriesId: String = "",
    ): Flow<RecordByIdModel> {

        // The check runs when getRec is called, and neither branch adds its own error handling.
        return if(isSdkRecUseCase.invoke()){

            // The SDK takes a single id: programId when it is not blank, otherwise id.
            // getRecSingleWithId("v1") sends "v1" with seriesId "". getRecSeriesWithId("p1", "s1")
            // sends "p1" with seriesId "s1".
            recCheckUseCase.invoke(id = if(programId.isNotBlank()) programId else id , seriesId = seriesId).subscribeAndroid().map { sdkRecUtil ->
                RecordByIdModel(
                    recordings = sdkRecUtil.recordings.map {
                        // Only id, seasonId and status are kept from each SDK recording, and only
                        // id and type from each schedule entry.
                        RecordingModel(id = it.id, seasonId = it.seasonId, status = it.status)
                    },
                    schedule = sdkRecUtil.schedule.map { ScheduleModel(id = it.id, type = it.type) }
                )
            }

        }else{
            flow {
                // The REST call gets all three values as given, including the empty ones, in the
                // order id, programId, seriesId.
                emit(service.getRecById(sharedPreferencesRepository.jwt,id,programId, seriesId))
            }.flowOn(Dispatchers.IO)
        }
    }

    /**
     * This is not suspend and never checks the SDK flag. The request is made, and the JWT read,
     * only when the returned flow is collected.
     */
    override  fun getScheduleById(id: String): Flow<ScheduledInfoModel>  =
        flow {
        emit(service.getScheduleId(
                            sharedPreferencesRepository.jwt,
                            id
                        ))
    }.flowOn(Dispatchers.IO)


    /**
     * A null recId is sent as an empty string, and the check on empty ids is left to the SDK or
     * the server.
     */
    override suspend fun deleteScheduleRec(recId : String?) : Flow<Result<String>> {
        // The SDK path emits the message of each delete answer, so both branches emit a String
        // that the shared map wraps in Result.success.
        return if(isSdkRecUseCase.invoke()) {
            // Both paths need a non-null id, so a null recId becomes an empty string.
            deleteScheduleUseCase.invoke( id = recId ?: "" ).subscribeAndroid().map { it.message }
        }else {
            flow {
                // The service answers the delete's message, as the SDK path maps it. The
                // recordings that the schedule made stay (prev false): callers delete them next.
                emit(service.deleteScheduleRec(
                    sharedPreferencesRepository.jwt,
                    recId ?: "",
                    false
                ))
            }.flowOn(Dispatchers.IO)
        }.map { Result.success(it) }
    }

    /**
     * Deletes one recording. The SDK answer is reduced to its message, and the REST answer is
     * emitted as returned, so both branches produce a String.
     */
    override suspend fun deleteSingleRec(recId: String?) : Flow<Result<String>> {
        return if(isSdkRecUseCase.invoke()){
            // Both paths get an empty string for a null recId.
            deleteRecordingUseCase.invoke(id = recId?:"").subscribeAndroid().map { it.message }
        }else{
            // The request runs only on collection and on Dispatchers.IO, and it uses the JWT read
            // at that moment.
            flow {
                emit(service.deleteSingleRec(
                    sharedPreferencesRepository.jwt,
                    recId ?: ""
                ))
            }.flowOn(Dispatchers.IO)
        }.map { Result.success(it) }
    }

    /**
     * REST only. The flow emits the ContentModel the service returns for the id and contentType.
     */
    override  fun getRecContent(
        id: String,
        contentType: String,
    ): Flow<ContentModel> = flow {
        emit(service.getRecContentModel(sharedPreferencesRepository.jwt, id,contentType))
    }.flowOn(Dispatchers.IO)


    /**
     * Unlike the other SDK-aware methods, the flag is read inside the flow. The choice is
     * therefore made at each collection and runs on Dispatchers.IO.
     */
    override suspend fun getRecSeasonDetail(
        id: String,
        contentType: String,
    ): Flow<RecordingDetailModel>  {

        return flow {
            // Collecting the SDK flow inside this flow builder and emitting each item from the
            // same coroutine forwards every mapped item, like emitAll. The lambda's emit refers to
            // the outer builder's emit.
            if(isSdkRecUseCase.invoke())
            // id is sent as seriesId, and contentType is not used on this path. Only epId becomes
            // contentId and title is kept, while the image is a default DipImageM11.
            recDetailSeasonUseCase.invoke(seriesId = id).subscribeAndroid().map {sdkRecUtil ->
                RecordingDetailModel(
                    contentId = sdkRecUtil.epId,
                    title = sdkRecUtil.title,
                    dipImageM11 = ContentModel.DipImageM11()
                )
            }.collect(FlowCollector<RecordingDetailModel> { emit(it) })
            else{
                // The REST detail request sends both id and contentType.
                emit(service.getRecDetailModel(
                    sharedPreferencesRepository.jwt,
                    id,
                    contentType
                ))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The check runs at call time. The SDK branch has no flowOn, while the REST branch runs on
     * Dispatchers.IO.
     */
    override suspend fun getRecList(): Flow<RecordsInfoModel> {

        return if(isSdkRecUseCase.invoke()){
             // Copies both quota values and rebuilds the six status lists field by field. Any list
             // is null when the SDK's recordings or that list is null. Field sets differ by list:
             // error and scheduled items carry no image, expired items carry no poster, processing
             // items also copy processing, and recording items turn pct into an Int with toInt().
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
            // The REST answer is emitted as the service returns it, already in the
            // RecordsInfoModel shape, with no mapping.
            flow {
                emit(service.getRecList(sharedPreferencesRepository.jwt))
            }.flowOn(Dispatchers.IO)
        }
    }

    /**
     * Deletes by season id. A null seasonId becomes an empty string on both paths.
     */
    override suspend fun deleteSeriesRec(seasonId: String?): Flow<Result<String>> {
        return if(isSdkRecUseCase.invoke()){
            // Both paths get an empty string for a null seasonId.
            deleteRecSeriesUseCase.invoke(seasonId = seasonId ?: "").subscribeAndroid().map { it.message }
        }
        else {
            // The REST answer is emitted as the delete message, and the shared map below wraps it
            // in Result.success.
            flow {
                emit(service.deleteSeriesRec(
                    sharedPreferencesRepository.jwt,
                    seasonId ?: ""
                ))
            }.flowOn(Dispatchers.IO)
        }.map { Result.success(it) }
    }
}
