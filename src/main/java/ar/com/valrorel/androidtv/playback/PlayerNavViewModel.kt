/*
 * Starts playback of a channel or content item and keeps overlapping requests from running. Each
 * accepted call first registers PRM through the repository, then collects the play-content flow. A
 * success result sends a player analytics event and calls the callback with null. A failure result
 * passes the error to the callback. The loadingContent flag is set before the coroutine launches
 * and is cleared after each emitted result, so calls made in between are ignored.
 */
package ar.com.valrorel.androidtv.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.core.features.auth.models.PRMState
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.prm.repository.PRMRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.playback.player.domain.usecase.PlayContentUseCase
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.usecase.SendAnalyticsPlayerEventUseCase
import kotlinx.coroutines.launch

class PlayerNavViewModel(
    private val playContentUseCase: PlayContentUseCase,
    private val sessionManagement: SessionManagement,
    private val prmRepository: PRMRepository,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val sendAnalyticsPlayerEventUseCase: SendAnalyticsPlayerEventUseCase
) : ViewModel() {
    /**
     * True from the moment a request is accepted until the play flow emits a result. While it is
     * true, playContent does nothing, and the callback of that call is never invoked.
     */
    private var loadingContent = false


    /**
     * Handles every emission. A non-null result with a non-blank token marks PRM Active and stores
     * the token as the JWT, while a null result or a blank token marks it Expired. It returns only
     * when the register flow completes, so playback waits for it.
     */
    private suspend fun registerPRM() {
        prmRepository.register().collect {
            if (it != null && it.tokenForPRM.isNotBlank()) {
                sessionManagement.setPRMState(state = PRMState.Active)
                sharedPreferencesRepository.setPRMJwt(it.tokenForPRM)
            } else {
                sessionManagement.setPRMState(PRMState.Expired)
            }
        }
    }

    fun playContent(
        channelNumber: String = "",
        channelId: String = "",
        contentId: String = "",
        serieId: String = "",
        uri: String = "",
        contentType: String,
        startTime: Long = 0,
        endTime: Long = 0,
        isRestart: Boolean = false,
        sendToPlayerAction: (ErrorNetwork?) -> Unit = {},
    ) {
        if (!loadingContent) {
            loadingContent = true
            viewModelScope.launch {
                registerPRM()
                playContentUseCase(
                    channelNumber,
                    channelId,
                    contentId,
                    serieId,
                    uri,
                    contentType,
                    startTime,
                    endTime,
                    isRestart
                ).collect { errorNetwork ->
                    errorNetwork.fold(
                        {
                            logScreenView()
                            sendToPlayerAction(null)
                        },
                        { error ->
                            sendToPlayerAction(error)
                        }
                    )
                    // Cleared after both success and failure, so a failed attempt can be retried.
                    loadingContent = false
                }
            }
        }

    }

    private fun logScreenView() {
        sendAnalyticsPlayerEventUseCase.invoke()
    }
}
