package ar.com.valrorel.core.common.utils

import com.google.gson.JsonParser

/**
 * A failed call: the HTTP status and the service's error body (serialError), or the exception
 * that stopped it (cause). The service answers errors as a JSON object with error, message,
 * statusCode, statusMessage, externalCode, externalError and xTrackId; those fields are read
 * from serialError when it holds one.
 */
class ErrorNetwork(
    message: String = "",
    val messageError: String = "",
    val serialError: String = "",
    val cause: Throwable? = null,
    statusCode: String = "",
    code: Int? = null,
    body: String? = null,
    /** Set when the PRM concurrency check refused the play (too many devices playing). */
    val isConcurrencyError: Boolean = false,
) {
    private val fields = runCatching { JsonParser.parseString(serialError).asJsonObject }.getOrNull()

    private fun field(name: String): String =
        fields?.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }.orEmpty()

    val statusCode: String = statusCode.ifEmpty { field("statusCode") }
    val message: String = message.ifEmpty { field("message") }.ifEmpty { messageError }.ifEmpty { cause?.message.orEmpty() }
    val error: String = field("error")
    val statusMessage: String = field("statusMessage")
    val externalCode: String = field("externalCode")
    val externalError: String = field("externalError")
    val xTrackId: String = field("xTrackId")
    val body: String = body ?: serialError
    val code: Int = code ?: this.statusCode.toIntOrNull() ?: 0
    val throwable: Throwable? get() = cause

    override fun toString(): String = "ErrorNetwork(statusCode=$statusCode, message=$message, error=$error)"

    companion object {
        fun create(message: String?, cause: Throwable?): ErrorNetwork =
            ErrorNetwork(message = message.orEmpty(), cause = cause)
    }
}

/** The ErrorNetwork for an exception. */
fun Throwable.buildErrorNetwork(): ErrorNetwork = ErrorNetwork(message = message.orEmpty(), cause = this)
