package ar.com.valrorel.core.recordings.data

import ar.com.valrorel.core.common.utils.json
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
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The recordings service of the account: baseUrl gives the API root (ending in "/") and token the
 * session's Authorization value, both read on every call. Failures throw.
 */
class RecordingsRemote(
    private val client: OkHttpClient,
    private val baseUrl: () -> String,
    private val token: () -> String,
) {
    fun info(): RecInfo {
        val response = json.decodeFromString<InfoResponse>(call("GET", "rec/info"))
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

    fun quota(): RecQuota = json.decodeFromString(call("GET", "rec/info/quota"))

    fun check(id: String, seriesId: String): RecCheck =
        json.decodeFromString(call("GET", "rec/check", mapOf("id" to id, "seriesId" to seriesId)))

    fun seasonDetail(seriesId: String): RecSeason =
        json.decodeFromString(call("GET", "rec/detail", mapOf("id" to seriesId, "type" to "season")))

    fun addSingle(payload: RecordingSinglePayload): RecordingAdded =
        json.decodeFromString(call("POST", "rec/add", body = json.encodeToString(RecordingSinglePayload.serializer(), payload)))

    fun addSeries(seriesId: String, channelId: String): RecordingAdded {
        val body = buildJsonObject { put("seriesId", seriesId); put("channelId", channelId) }
        return json.decodeFromString(call("POST", "rec/add/series", body = body.toString()))
    }

    /**
     * path is rec/del, rec/del/schedule or rec/del/series; the service answers a JSON string. A
     * schedule is deleted with the recordings it already made (prev).
     */
    fun delete(path: String, id: String): RecMessage {
        val query = if (path == "rec/del/schedule") mapOf("id" to id, "prev" to "true") else mapOf("id" to id)
        return RecMessage(json.decodeFromString<JsonPrimitive>(call("DELETE", path, query)).content)
    }

    private fun call(method: String, path: String, query: Map<String, String> = emptyMap(), body: String? = null): String {
        val url = (baseUrl() + path).toHttpUrl().newBuilder().apply {
            query.forEach { (name, value) -> addQueryParameter(name, value) }
        }.build()
        val request = Request.Builder()
            .url(url)
            .header("Authorization", token())
            .header("Accept", "application/json")
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("${response.code} $text")
            return text
        }
    }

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
        val id: String = "",
        val programId: String = "",
        val title: String = "",
        val type: String = "",
        val startTime: Long = 0,
        val duration: Int = 0,
        val seriesId: String = "",
        val imgUrlSchedulesM11: String = "",
    ) {
        fun toItem() = RecInfoItem(
            date = startTime, duration = duration, epId = programId, id = id, image = imgUrlSchedulesM11,
            poster = imgUrlSchedulesM11, scheduleType = "SCHEDULED", seriesId = seriesId, sysTitle = title,
            sysTitleSeries = title, type = type,
        )
    }

    private companion object {
        const val STATUS_DONE = "OPERATIONAL"
        const val STATUS_ONGOING = "ONGOING"
        const val STATUS_ERROR = "ERROR"
    }
}
