/*
 * Calls the recordings endpoints of the web API and decodes their JSON answers into the recordings
 * models. Every call passes its Either through answer, which returns the body or throws, so
 * callers get plain values or exceptions. info maps the service's recordings and schedules into
 * RecInfoItem through private serializable classes, then sorts the recordings by status. The other
 * calls decode their answer straight into a model.
 */
package ar.com.valrorel.core.recordings.data

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.content.data.remote.CoreApi
import ar.com.valrorel.core.recordings.domain.models.RecCheck
import ar.com.valrorel.core.recordings.domain.models.RecInfo
import ar.com.valrorel.core.recordings.domain.models.RecInfoItem
import ar.com.valrorel.core.recordings.domain.models.RecInfoRecordings
import ar.com.valrorel.core.recordings.domain.models.RecMessage
import ar.com.valrorel.core.recordings.domain.models.RecQuota
import ar.com.valrorel.core.recordings.domain.models.RecSeason
import ar.com.valrorel.core.recordings.domain.models.RecordingAdded
import ar.com.valrorel.core.recordings.domain.models.RecordingSinglePayload
import java.io.IOException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The recordings service of the web API, through the content library's client. A failed call
 * throws, with the service's status and answer.
 */
class RecordingsRemote(val api: CoreApi) {
    /**
     * Recordings are split by status into done, error and recording lists, and those with any
     * other status are dropped. Expired and processing are always empty. Scheduled comes from the
     * separate scheduled list.
     */
    suspend fun info(): RecInfo {
        val response = json.decodeFromString<InfoResponse>(answer(api.get("rec/info")))
        val recordings = response.recordings.map { it.toItem() }
        return RecInfo(
            quotaAvailable = response.quota.total,
            quotaRemaining = response.quota.free,
            recordings = RecInfoRecordings(
                done = recordings.filter { it.scheduleType == STATUS_DONE },
                error = recordings.filter { it.scheduleType == STATUS_ERROR },
                expired = emptyList(),
                processing = emptyList(),
                recording = recordings.filter { it.scheduleType == STATUS_ONGOING },
                scheduled = response.scheduled.map { it.toItem() },
            ),
        )
    }

    /**
     * The answer is decoded directly into RecQuota.
     */
    suspend fun quota(): RecQuota = json.decodeFromString(answer(api.get("rec/info/quota")))

    suspend fun check(id: String, seriesId: String): RecCheck =
        json.decodeFromString(answer(api.get("rec/check", mapOf("id" to id, "seriesId" to seriesId))))

    /**
     * Season detail is the rec/detail call with the type set to season.
     */
    suspend fun seasonDetail(seriesId: String): RecSeason =
        json.decodeFromString(answer(api.get("rec/detail", mapOf("id" to seriesId, "type" to "season"))))

    /**
     * The payload is serialized with its own serializer and sent as the body.
     */
    suspend fun addSingle(payload: RecordingSinglePayload): RecordingAdded =
        json.decodeFromString(answer(api.post("rec/add", body = json.encodeToString(RecordingSinglePayload.serializer(), payload))))

    /**
     * The body is a JSON object with two string fields.
     */
    suspend fun addSeries(seriesId: String, channelId: String): RecordingAdded {
        val body = buildJsonObject { put("seriesId", seriesId); put("channelId", channelId) }
        return json.decodeFromString(answer(api.post("rec/add/series", body = body.toString())))
    }

    /**
     * path is rec/del, rec/del/schedule or rec/del/series; the service answers a JSON string. A
     * schedule is deleted with the recordings it already made (prev).
     */
    suspend fun delete(path: String, id: String): RecMessage {
        // Only a schedule deletion adds prev=true; the other paths send just the id.
        val query = if (path == "rec/del/schedule") mapOf("id" to id, "prev" to "true") else mapOf("id" to id)
        // The answer is decoded as a JSON string, and its content, without the quotes, becomes the
        // message.
        return RecMessage(json.decodeFromString<JsonPrimitive>(answer(api.delete(path, query))).content)
    }

    /**
     * A Fail rethrows its throwable when there is one. Otherwise it throws an IOException with the
     * status and body; for example, a 404 with body x gives the message "404 x".
     */
    private fun answer(either: Either<String, ErrorNetwork>): String = when (either) {
        is Either.Success -> either.value
        is Either.Fail -> throw either.value.throwable ?: IOException("${either.value.statusCode} ${either.value.body}")
    }

    /**
     * Every field has a default, so keys missing from the answer decode to empty lists or zero.
     */
    @Serializable
    private class InfoResponse(
        val quota: Quota = Quota(),
        val recordings: List<Recording> = emptyList(),
        val scheduled: List<Schedule> = emptyList(),
    )

    @Serializable
    private class Quota(val free: Int = 0, val total: Int = 0)

    @Serializable
    private class Recording(
        val id: String = "",
        val seasonId: String = "",
        val status: String = "",
        val title: String = "",
        val recordedDuration: Int = 0,
        val recordedStartDateTime: Long = 0,
        val imgUrlRecordingsM11: String = "",
        val content: Content = Content(),
    ) {
        /**
         * status becomes scheduleType, which info filters on. The content's title goes to sysTitle
         * and the recording's own title to sysTitleSeries, and the one image serves as both image
         * and poster.
         */
        fun toItem() = RecInfoItem(
            channelName = content.channelName, date = recordedStartDateTime, description = content.description,
            duration = recordedDuration, epId = content.id, id = id, image = imgUrlRecordingsM11,
            poster = imgUrlRecordingsM11, scheduleType = status, seasonId = seasonId, seriesId = content.seriesId,
            sysTitle = content.title, sysTitleSeries = title, type = content.type,
        )
    }

    @Serializable
    private class Content(
        val id: String = "",
        val title: String = "",
        val description: String = "",
        val type: String = "",
        val seriesId: String = "",
        val channelName: String = "",
    )

    @Serializable
    private class Schedule(
        val programId: String = "",
        val title: String = "",
        val type: String = "",
        val contentType: String = "",
        val startTime: Long = 0,
        val duration: Int = 0,
        val seriesId: String = "",
        val imgUrlSchedulesM11: String = "",
        val ndvr: Ndvr = Ndvr(),
    ) {
        /**
         * The schedule's own id is ndvr.id, and programId becomes epId. contentType becomes
         * scheduleType, and the title fills both title fields. Channel name, description and
         * season are not filled here.
         */
        fun toItem() = RecInfoItem(
            date = startTime, duration = duration, epId = programId, id = ndvr.id, image = imgUrlSchedulesM11,
            poster = imgUrlSchedulesM11, scheduleType = contentType, seriesId = seriesId, sysTitle = title,
            sysTitleSeries = title, type = type,
        )
    }

    /** The schedule that will make the recording. */
    @Serializable
    private class Ndvr(val id: String = "")

    /**
     * Values of Recording.status that info sorts into its lists.
     */
    private companion object {
        const val STATUS_DONE = "OPERATIONAL"
        const val STATUS_ONGOING = "ONGOING"
        const val STATUS_ERROR = "ERROR"
    }
}
