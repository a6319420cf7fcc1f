package ar.com.valrorel.analytics.data

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsLogLevel
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsProtocol
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsType
import ar.com.valrorel.analytics.domain.entity.LogData
import ar.com.valrorel.core.common.buildType
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.login.data.remote.CoreHttpClient
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement

/**
 * What the app told the library (the account that events are sent for, the log levels that the
 * remote config names) and the two places it sends to: the events of the web API (events/v1
 * analytics, with the account's token) and the log sink.
 */
internal class AnalyticsRepository(private val http: CoreHttpClient) {

    var deviceId = ""
    var deviceType = ""
    var jwt = ""

    /** The level of metric logs that the remote config asks for; none means metrics are not sent. */
    var metricsLogLevel: String? = null
    var logglyLogLevel: String? = null

    fun <T> wrap(block: suspend () -> Either<T, ErrorNetwork>): FlowWrapper<Either<T, ErrorNetwork>> =
        FlowWrapper(http.scope, flow { emit(block()) })

    /** Posts one event in the events' format: the device in the headers, the event in a list. */
    suspend fun sendEvent(type: EventsAnalyticsType, value: String): Either<Unit, ErrorNetwork> {
        val event = buildJsonObject {
            put("eventType", JsonPrimitive(type.toString()))
            put("eventValue", JsonPrimitive(value))
            put("eventTime", JsonPrimitive((System.currentTimeMillis() / 1000).toInt()))
            put("logLevel", JsonPrimitive(EventsAnalyticsLogLevel.INFO.toString()))
            put("protocol", JsonPrimitive(EventsAnalyticsProtocol.HLS.toString()))
        }
        val body = buildJsonObject {
            put("headers", buildJsonObject {
                put("deviceType", JsonPrimitive(deviceType))
                put("deviceId", JsonPrimitive(deviceId))
            })
            put("events", buildJsonArray { add(event) })
        }
        return http.call("POST", "events/v1/analytics", body, jwt).map { }
    }

    /** Posts a metric log to the log sink when the remote config names a level for metrics. */
    suspend fun sendMetric(metricType: String, subType: String, category: String, data: LogData): Either<Unit, ErrorNetwork> {
        if (metricsLogLevel.isNullOrBlank()) return Either.success(Unit)
        val log = buildJsonObject {
            put("metricType", JsonPrimitive(metricType))
            put("subType", JsonPrimitive(subType))
            put("category", JsonPrimitive(category))
            put("level", JsonPrimitive(metricsLogLevel))
            put("deviceId", JsonPrimitive(deviceId))
            put("deviceType", JsonPrimitive(deviceType))
            put("data", json.encodeToJsonElement(data))
        }
        return http.call("POST", "$LOG_SINK${buildType.ENV_NAME}", buildJsonObject { put("log", log) }).map { }
    }

    private companion object {
        const val LOG_SINK = "https://logs-01.loggly.com/inputs/LOGGLY_CUSTOMER_TOKEN/tag/androidtv-"
    }
}
