/*
 * Forwards fatal playback errors to the tracker through three invoke overloads. Two pass their
 * strings straight through, and one first parses an HTTP error body into an ErrorNetwork to fill
 * the message and body.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.youbora.usecase

import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.playback.player.domain.usecase.analytics.youbora.IYouboraTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody

class YouboraFatalErrorUseCase(
    private val youboraTracker: IYouboraTracker
) {
   operator fun invoke(
       code: String,
       statusCode: String,
       typeError: String,
       message: String,
       body: String
   ) = youboraTracker.sendFatalError(code, statusCode, typeError, message, body)

    operator fun invoke(
        code: String,
        statusCode: String,
        typeError: String,
        body: String
    ) = youboraTracker.sendFatalError(code, statusCode, typeError, body)

    /**
     * A null responseBody skips parsing, so the message and body are sent as empty strings.
     */
    operator fun invoke(
        code: String,
        statusCode: String,
        typeError: String,
        responseBody: ResponseBody?
    ) {
        try {
            val error = responseBody?.let {
                val type = object : TypeToken<ErrorNetwork>() {}.type
                Gson().fromJson(responseBody.charStream(), type) as ErrorNetwork
            }
            youboraTracker.sendFatalError(
                code,
                statusCode,
                typeError,
                error?.message.orEmpty(),
                error?.toString().orEmpty()
            )
        } catch (ex: Exception) {
            // Any parse or read failure still reports the error, with an empty message and body,
            // so no exception leaves this call.
            youboraTracker.sendFatalError(code, statusCode, typeError, "", "")
        }
    }
}
