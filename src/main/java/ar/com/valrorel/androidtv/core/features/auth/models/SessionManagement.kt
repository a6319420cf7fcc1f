/*
 * Exposes the session state as a StateFlow and records the last HTTP response whose status falls
 * outside 200..299. Callers push states through setState and responses through setResponse or
 * state, and observers read sessionState and errorCode. The PRM state is a plain field kept apart
 * from the flows and starts as Expired.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Response

class SessionManagement() {


    private val _sessionState = MutableStateFlow<SessionState>(SessionState.SessionEmpty)
    val sessionState: StateFlow<SessionState> = _sessionState

    private val _errorCode = MutableStateFlow<Response?>(null)
    val errorCode: StateFlow<Response?> = _errorCode

    private var prmState: PRMState = PRMState.Expired

    fun setPRMState(state: PRMState) {
        prmState = state
    }

    fun getPRMState(): PRMState = prmState

    fun setState(state: SessionState) {
        this._sessionState.value = state
    }

    // Any status outside 200..299, or a missing response, counts as an error
    private fun isCodeError(response: Response?): Boolean =
        when (response?.code) {
            in 200..299 -> false
            else -> true
        }

    /**
     * A response with status 200..299 leaves errorCode unchanged, so errorCode keeps holding the
     * last failing response.
     */
    fun setResponse(response: Response) {
        if (isCodeError(response)) {
            _errorCode.value = response
        }
    }

    fun state(response: Response) {
        if (isCodeError(response)) {
            _errorCode.value = response
        }
    }


}
