/*
 * Routes each result of a content-source request. A success goes to the use case's
 * handleContentSource. A failure whose throwable has no message is treated as a status-code error
 * and sent to contentSourceFail, after one PRM expiry and re-request on a 403. Any other failure
 * clears previous PRM IDs and stops the player.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Constants
import ar.com.valrorel.androidtv.base.view.extensions.isOnlyNumber
import ar.com.valrorel.androidtv.core.features.auth.models.PRMState
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.player.PlayerEvents
import ar.com.valrorel.androidtv.player.STOP
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.prm.domain.entity.ContentSource
import kotlin.reflect.KSuspendFunction1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class GetCurrentContentCollector(
    private val useCase: GetCurrentContentSourceUseCase,
    private val eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
    private val contentModel: ContentModel,
    private val useSdk: Boolean,
    val setPlayerState: (Int) -> Unit
) : FlowCollector<Either<ContentSource, ErrorNetwork>> {

    override suspend fun emit(value: Either<ContentSource, ErrorNetwork>) {
        // The collector's events channel, content model and setPlayerState are passed into every
        // use-case call, so all outcomes report through the same callbacks.
        value.suspendFold(
            success = { source ->
                useCase.handleContentSource(
                    source,
                    eventsChannel,
                    contentModel,
                    useSdk
                )
            },
            failure = { error ->
                if (error.throwable?.message.isNullOrEmpty()) {
                    // A status code of "403" becomes 403 and takes the forbidden branch; a code
                    // that isOnlyNumber rejects becomes 0 and falls to the generic failure.
                    val statusCode = if (error.statusCode.isOnlyNumber()) error.statusCode.toInt() else 0
                    when (statusCode == Constants.RESPONSE_CODE_FORBIDDEN) {
                        true -> {
                            // First 403: mark the PRM session as expired and request the source once more
                            if (!useCase.failPRM) {
                                // The flag is set before re-requesting, so any later 403 seen
                                // while failPRM is still true skips the retry.
                                useCase.failPRM = true
                                useCase.sessionManagement.setPRMState(PRMState.Expired)
                                useCase.getContentSource(
                                    contentModel,
                                    setPlayerState,
                                    eventsChannel
                                )
                            }
                            // This runs whether or not the retry was started, so the 403 is
                            // reported to contentSourceFail on every pass.
                            useCase.contentSourceFail(
                                eventsChannel = eventsChannel,
                                contentModel = contentModel,
                                statusCode = statusCode,
                                responseBody = null,
                                errorNetwork = error,
                                setPlayerState = setPlayerState
                            )
                        }

                        else -> useCase.contentSourceFail(
                            eventsChannel = eventsChannel,
                            contentModel = contentModel,
                            statusCode = statusCode,
                            responseBody = null,
                            errorNetwork = error,
                            setPlayerState = setPlayerState
                        )
                    }
                } else {
                    useCase.clearPreviousPRMIDS()
                    // The cause is checked here, not the throwable itself, so an
                    // IllegalStateException cause suppresses the connection error event.
                    if (error.throwable?.cause !is IllegalStateException) {
                        eventsChannel(
                            PlayerEvents.PRMError(
                                R.string.connection_error_message,
                                "ATV2007"
                            )
                        )
                    }
                    // The state callback is switched to Dispatchers.Main, so it runs on the main
                    // thread whatever dispatcher emit was called from.
                    withContext(Dispatchers.Main) {
                        setPlayerState(STOP)
                    }
                }
            }
        )
    }
}
