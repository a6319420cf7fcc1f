/*
 * Declares the recordings operations that callers use through flows and results. None of its
 * methods takes the token that RecAPI needs as a header. Every method except getEntitlements
 * returns a Flow. Deletes, quota and the two recording setters wrap their payload in Result, so
 * those can report a failure as a value, while the other flows carry bare models. getScheduleById
 * and getRecContent are not suspend functions, so calling them only builds a flow.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.recordings.models.EntitlementsModel
import ar.com.valrorel.androidtv.core.features.recordings.models.QuotaModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordByIdModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsInfoModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParams
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParamsSeries
import ar.com.valrorel.androidtv.core.features.recordings.models.ScheduledInfoModel

import kotlinx.coroutines.flow.Flow

interface RecRepository {

    /**
     *   Obtener la lista de grabaciones
     */

    suspend fun getRecList(): Flow<RecordsInfoModel>

    /**
     * Takes one id; its sibling getRecSeriesWithId takes two, which line up with the programId and
     * seriesId queries of RecAPI.getRecById.
     */
    suspend fun getRecSingleWithId(
        vodId:String
    ): Flow<RecordByIdModel>

    suspend fun getRecSeriesWithId(
        programId: String,
        seriesId: String
    ):Flow<RecordByIdModel>

    /**
     *   Grabar una serie
     */
    suspend fun recordSeries(seriesId: String, channelId: String, title: String): Flow<RecordsParamsSeries>


    /**
     *   Grabar un evento puntual
     */
    suspend fun recordSingleContent(
        programId: String,
        title: String,
        channelId: String,
        duration: Int,
        startDateTime:Long,
    ):Flow<RecordsParams>

    /**
     * The id is nullable here, although RecAPI.deleteSeriesRec requires a non-null one, so null
     * has to be dealt with before any request is made.
     */
    suspend fun deleteSeriesRec(seasonId: String?):Flow<Result<String>>

    /**
     * Same nullable-id contract as deleteSeriesRec.
     */
    suspend fun deleteSingleRec(recId: String?):Flow<Result<String>>

    /**
     * A Result inside a Flow lets one emission carry either the quota or its failure.
     */
    suspend fun recordQuota():Flow<Result<QuotaModel>>

    /**
     *   What the channel allows recording (its catch-up entitlement)
     */
    suspend fun getEntitlements(channelId: String): Result<EntitlementsModel>

    /**
     *   Programar la grabación de un evento futuro
     */
    suspend fun setScheduleRec(channelId: String, title: String, nvdrId: String): Flow<Result<RecordsParams>>

    /**
     *   Grabar un evento en emisión o ya emitido
     */
    suspend fun setSingleRec(channelId: String, eventId: String): Flow<Result<RecordsParams>>

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun getScheduleById(id:String):Flow<ScheduledInfoModel>

    suspend fun getRecSeasonDetail(id:String, contentType: String):Flow<RecordingDetailModel>

    fun getRecContent(id:String, contentType: String):Flow<ContentModel>

    /**
     * Unlike RecAPI.deleteScheduleRec, no prev flag is taken here, so an implementation has to
     * choose that value itself.
     */
    suspend fun deleteScheduleRec(recId: String?):Flow<Result<String>>

}
