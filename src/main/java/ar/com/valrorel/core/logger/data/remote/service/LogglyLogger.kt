/*
 * Sends each log entry to Loggly as an HTTPS POST and tags the request path with a device tag, the
 * build environment name and, on Android TV, a hardware suffix. The device getter reads the stored
 * OS name from settings each time it is accessed, so log reads it once and reuses it.
 */
package ar.com.valrorel.core.logger.data.remote.service

import ar.com.valrorel.core.common.buildType
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.logger.data.LogLevel
import ar.com.valrorel.core.logger.data.Logger
import ar.com.valrorel.core.logger.models.Log
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.path
import kotlinx.serialization.json.encodeToJsonElement

internal class LogglyLogger(
    private val client: HttpClient,
    logLevel: LogLevel = LogLevel.ERROR,
) : Logger(logLevel) {
    override suspend fun log(log: Log) {
        client.post {
            url {
                protocol = URLProtocol.HTTPS
                host = "logs-01.loggly.com"

                // Reading the getter once keeps the hardware branch and the path on the same
                // value.
                val device = device
                val env = buildType.ENV_NAME
                // For example, device "androidtv", env "prod" and ATV_TYPE "Box" give the tag
                // "androidtv-prod-box".
                val hardware = when (device) {
                    "androidtv" -> "-" + com.russhwolf.settings.Settings()
                        .getString(key = "ATV_TYPE", defaultValue = "").lowercase()

                    else -> ""
                }

                path("inputs/LOGGLY_CUSTOMER_TOKEN/tag/" + device + "-" + env + hardware)
            }

            // The body is a single-key map whose "log" value is the Log encoded by the shared json
            // instance.
            setBody(mapOf("log" to json.encodeToJsonElement(log)))
            method = HttpMethod.Post
        }
    }

    // Maps the stored OS name to the tag used in the Loggly path.
    private val device: String
        get() {
            val settings = com.russhwolf.settings.Settings()
            // A missing or unrecognised OS name gives an empty tag, so the path tag starts with
            // "-".
            return when (settings.getString("deviceOS", defaultValue = "")) {
                "iPhone OS" -> "ios"
                "AndroidTV" -> "androidtv"
                "Android" -> "android"
                else -> ""
            }
        }
}
