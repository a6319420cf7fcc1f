/*
 * Describes one structured log record as nested data classes whose Gson @SerializedName keys set
 * the JSON sections PERFORMANCE, API_INPUT, API_OUTPUT, ERRORS and CONTEXT. Callers must build all
 * five sections, and any nested field without a default must be supplied at construction.
 */
package ar.com.valrorel.androidtv.core.features.loggly

import com.google.gson.annotations.SerializedName

data class NewLogglyModel(
    @SerializedName("PERFORMANCE") val performanceLog : PerformanceLog,
    @SerializedName("API_INPUT") val apiInputLog : ApiInputLog,
    @SerializedName("API_OUTPUT") val apiOutputLog : ApiOutputLog,
    @SerializedName("ERRORS") val errorsLog : ErrorsLog,
    @SerializedName("CONTEXT") val contextLog : ContextLog,
    ){

    data class PerformanceLog(
        val latency : String? = null,
    )

    data class ApiInputLog(
        val url : String? = null,
        val host: String? = null,
        val method : String = "POST", //'POST'
        val params : Params = Params(),
        val query : QueryLogs? = null,
        val body : String? = null,
        val headers : HeaderLogs? = null,
    ) {
        /**
         * Always present because the params default builds one, with casId null unless set; its
         * JSON key is "cas-id".
         */
        data class Params(
            @SerializedName("cas-id")val casId : String? = null
        )
        data class QueryLogs(
            @SerializedName("drm-header")
            val drmHeader: String,
            @SerializedName("drm-token")
            val drmToken: String,
        )

        data class HeaderLogs(
            val authorization : String,
        )
    }


    data class ApiOutputLog(
        val payload : String? = null,
        @SerializedName("statusCode") val tcpCode : String,
    )

    data class ErrorsLog(
        val statusCode : String,
        val errorName : String,
        val errorMessage : String, //error finded
        val errorStackTrace : String, //stacktrace full
        val level : String,
        val type : String,
    )

    data class ContextLog(
        val region: String,
        val reqId : String,
        val ip : String? = null,
        val customerId : String,
        val accountId : String,
        val deviceId : String,
        val deviceType : String,
        @SerializedName("externalID") val externalId : String? = null,
    )
}
