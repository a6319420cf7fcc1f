/*
 * Reports a fatal playback error to the tracker, taking the message and body from a parsed HTTP
 * error body when one is given, otherwise from the network error, and sending an empty message if
 * anything throws.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.analytics.youbora.domain.usecase.OldYouboraTracker
import ar.com.valrorel.androidtv.core.features.content.models.NetError
import ar.com.valrorel.core.common.utils.ErrorNetwork
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody

class SendAnalyticsFatalErrorUseCase(private val youboraTracker: OldYouboraTracker) {

    /**
     * responseBody takes priority over responseNetwork; when both are null, the message and body
     * are sent as empty strings.
     */
    operator fun invoke(name: String, statusCode: Int, responseBody: ResponseBody? = null, responseNetwork: ErrorNetwork? = null) {


        var body = ""
        try {
            var msg = ""
            responseBody?.let {
                val type = object : TypeToken<NetError>() {}.type
                // string consumes the body, so it can be read only once.
                val raw = responseBody.string()
                // Stored before parsing so the catch branch still sends the raw text when parsing
                // fails.
                body = raw
                val netError: NetError? = Gson().fromJson(raw, type)
                msg = netError?.message.toString()
                // A body that parses to nothing falls through to the raw-body report below
                body = netError!!.toString()
            } ?: responseNetwork?.let {
                msg = responseNetwork.message
                body = responseNetwork.body
            }
            youboraTracker?.sendFatalError(name, statusCode, msg, body)
        } catch (e: Exception) {
            // Sends an empty message but keeps whatever body was captured before the failure.
            youboraTracker?.sendFatalError(name, statusCode, "", body)
        }
    }
}
