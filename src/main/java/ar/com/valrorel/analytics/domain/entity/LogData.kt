package ar.com.valrorel.analytics.domain.entity

import kotlinx.serialization.Serializable

/** The data that a metric log carries. */
@Serializable
sealed class LogData {
    /** A call to a service: its answer's code, where it went, and the request's headers and body. */
    @Serializable
    data class HttpData(
        val httpCode: Int,
        val servicePath: String,
        val url: String,
        val endpoint: String,
        val headers: Map<String, String>,
        val body: Map<String, String>? = null,
    ) : LogData()
}
