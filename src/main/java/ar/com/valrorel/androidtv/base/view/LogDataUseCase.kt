/*
 * Turns an OkHttp response into an HTTP log entry and hands it to the Loggly metric command.
 * invoke builds the metric name, then copies the status code and the request's host, full URL,
 * encoded path and headers, and adds the request body through processBody.
 */
package ar.com.valrorel.androidtv.base.view

import ar.com.valrorel.analytics.domain.command.LogLogglyMetricServiceCommandImp
import ar.com.valrorel.analytics.domain.entity.LogData
import ar.com.valrorel.core.common.utils.getJson
import ar.com.valrorel.core.common.utils.toMap
import kotlinx.serialization.json.encodeToJsonElement
import kotlin.text.isBlank
import okhttp3.RequestBody
import okhttp3.Response

class LogDataUseCase(
    private val logLogglyMetricServiceCommandImp: LogLogglyMetricServiceCommandImp
) {
    suspend operator fun invoke(
        response: Response,
        category: String,
        level: String,
        type: String,
        module: String
    ) {
        // For example, type "Error" with module "Player" gives "Error - Module: Player", and a
        // blank module gives plain "Error".
        val name = if (module.isBlank()) type else "$type - Module: $module"
        logLogglyMetricServiceCommandImp(
            metricType = name,
            subType = level,
            category = category,
            data = LogData.HttpData(
                httpCode = response.code,
                servicePath = response.request.url.host,
                url = response.request.url.toString(),
                endpoint = response.request.url.encodedPath,
                headers = response.request.headers.toMap(),
                body = processBody(response),
            ),
        )
    }

    /**
     * Encodes the request body, not the response body. It returns null when there is no body, and
     * also when encoding or conversion throws, so a body that cannot be encoded does not abort the
     * log call.
     */
    private fun processBody(response: Response): Map<String, String>? {
        return try {
            val body: RequestBody? = response.request.body
            body?.let { rb ->
                toMap(getJson().encodeToJsonElement(rb))
            }
        } catch (e: Exception) {
            null
        }
    }
}
