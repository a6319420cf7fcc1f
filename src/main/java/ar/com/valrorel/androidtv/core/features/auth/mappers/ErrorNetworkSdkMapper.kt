/*
 * Converts an SDK ErrorNetwork into ErrorModelV2 by copying each field across, changing only the
 * status code from text to an integer.
 */
package ar.com.valrorel.androidtv.core.features.auth.mappers

import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.core.common.utils.ErrorNetwork

fun ErrorNetwork.toErrorModelV2(): ErrorModelV2 {
    // A status code that parses as a number keeps its value, so "404" becomes 404, while text such
    // as "abc" becomes 0.
    return ErrorModelV2(
        body = this.body,
        error = this.error,
        externalCode = this.externalCode,
        externalError = this.externalError,
        message = this.message,
        statusCode = this.statusCode.toIntOrNull() ?: 0,
        statusMessage = this.statusMessage,
        xTrackId = this.xTrackId,
        throwable = this.throwable,
    )
}
