/*
 * Handles a failed PRM registration by telling the player which error to show, and marks PRM as
 * expired in every case.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.auth.models.PRMState
import ar.com.valrorel.androidtv.player.PlayerEvents
import kotlin.reflect.KSuspendFunction1
import retrofit2.HttpException

class RegisterPrmErrorHandler(
    private val eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
    private val useCase: GetCurrentContentSourceUseCase
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        // Errors that are not HTTP responses, such as I/O failures, get the connection message
        // with code ATV2007 and send no analytics.
        if (error !is HttpException) {
            eventsChannel.invoke(
                PlayerEvents.PRMError(
                    R.string.connection_error_message,
                    "ATV2007"
                )
            )
            useCase.sessionManagement.setPRMState(PRMState.Expired)
        } else {
            eventsChannel.invoke(
                PlayerEvents.PRMError(
                    R.string.error_player_generic_message,
                    "ATV2008"
                )
            )
            // HTTP failures also send a fatal analytics event tagged register, with the status
            // code and the error body, which may be null.
            useCase.sendAnalyticsFatalErrorUseCase.invoke(
                "register",
                error.code(),
                error.response()?.errorBody()
            )
            useCase.sessionManagement.setPRMState(PRMState.Expired)
        }
    }
}
