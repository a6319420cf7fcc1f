/*
 * Handles the PRM registration response. A non-blank token sets PRM to active, is saved as the PRM
 * JWT, and restarts the content source request with the same content and callbacks. A blank token
 * reports a connection error and marks PRM as expired.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.features.auth.models.PRMState
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.prm.models.RegisterResponseModel
import ar.com.valrorel.androidtv.player.PlayerEvents
import kotlin.reflect.KSuspendFunction1
import kotlinx.coroutines.flow.FlowCollector
import ar.com.valrorel.androidtv.R

class RegisterPrmCollector(
    private val useCase: GetCurrentContentSourceUseCase,
    private val contentModel: ContentModel,
    private val setPlayerState: (Int) -> Unit,
    private val eventsChannel: KSuspendFunction1<PlayerEvents, Unit>
) : FlowCollector<RegisterResponseModel> {

    override suspend fun emit(response: RegisterResponseModel) {
        // A token made only of whitespace counts as blank and takes the error branch.
        if (response.tokenForPRM.isNotBlank()) {
            useCase.sessionManagement.setPRMState(PRMState.Active)
            useCase.sharedPreferencesRepository.setPRMJwt(
                response.tokenForPRM
            )
            // The state and JWT are set first, so they are already stored when the content source
            // request starts.
            useCase.getContentSource(contentModel, setPlayerState, eventsChannel)
        } else {
            eventsChannel.invoke(
                PlayerEvents.PRMError(
                    R.string.connection_error_message,
                    "ATV2007"
                )
            )
            // The error event is sent before the state changes to expired.
            useCase.sessionManagement.setPRMState(PRMState.Expired)
        }
    }
}
