/*
 * Sends player error events to Loggly on a background IO coroutine and picks one of two log
 * builders by the event's DRM flag. Non-DRM events get a model built from the numeric error code
 * and the fixed PLAYER, PLAYER_ERROR and HIGH labels, then have their code, name and message
 * copied in. DRM events are built from the event itself, the stored DRM proxy state and the
 * device's Android id. The method returns at once, and the caller gets no result or error back.
 */
package ar.com.valrorel.androidtv.playback.domain

import android.content.Context
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.playback.player.domain.model.LogErrorEvent
import ar.com.valrorel.playback.player.domain.usecase.analytics.loggly.LogglyMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsMediatorImpl(
    private val context: Context,
    private val logglyRepository: LogglyRepository,
    private val sharedPreferencesRepository: SharedPreferencesRepository
): LogglyMediator {
    companion object {
        const val PLAYER = "PLAYER"
        const val PLAYER_ERROR = "PLAYER_ERROR"
        const val PRM_ERROR = "PRM_ERROR"
        const val LEVEL_HIGH = "HIGH"
        const val CONTENT_SOURCE = "contentSource"
    }

    override fun sendLogglyAnalytics(log: LogErrorEvent) {
        // A new scope is created on each call, so no caller lifecycle cancels these sends.
        CoroutineScope(Dispatchers.IO).launch {
            if(!log.isDrmError){
                // A non-numeric code ends the coroutine before any log is sent.
                val sendLog = logglyRepository.getLogglyModel(
                    log.code.toIntOrNull() ?: return@launch,
                    PLAYER,
                    CONTENT_SOURCE,
                    LEVEL_HIGH,
                    PLAYER_ERROR,
                )
                // Puts back the code's original string form: "0042" stays as written even though
                // the lookup used 42.
                sendLog.errorPlayer.code = log.code
                sendLog.errorPlayer.name = log.name
                sendLog.errorPlayer.message = log.message
                logglyRepository.sendLog(sendLog)
            } else {
                val uniqueID = Utils.getUniqueAndroidId(context)
                val drmProxyState = sharedPreferencesRepository.getDrmProxyState()
                val sendLog = logglyRepository.createNewLogglyLog(log, drmProxyState, uniqueID)
                logglyRepository.sendLog(sendLog)
            }
        }
    }

}
