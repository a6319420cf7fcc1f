/*
 * Routes network-state changes from connectionLiveData to actions supplied by callers. A caller
 * reports an error through checkConnectivity, often via catchError on a Flow, which stores
 * one-shot actions for the connected and disconnected cases. Standing callbacks come from
 * setEvents and setRetryAction. The observer added by registerConnectionObserver runs these
 * callbacks when connectionLiveData emits, so stored actions run only while it is registered.
 */
package ar.com.valrorel.androidtv.base.utils

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ConnectivityManager(
    context: Context,
    loggly: LogglyRepository,
    scope: CoroutineScope
) {
    /**
     * Delayed re-check started by setForceCheck; cancelForceCheck cancels it.
     */
    private var getConfigJob: Job? = null

    /**
     * Last state seen by the observer, starting false, so the synchronous checkConnectivity
     * reports no connection until a true value arrives.
     */
    private var hasConnection = false
    private var hasConnectionAction: suspend () -> Unit = {}
    private var notConnectionAction: suspend () -> Unit = {}
    private var connectionOnAction: suspend () -> Unit = {}
    /**
     * Receives a callback that runs retryAction, and clears it if singleRetry is true.
     */
    private var connectionOffAction: suspend (suspend () -> Unit) -> Unit = {}
    private var retryAction: suspend () -> Unit = {}
    private var singleRetry = true

    private val connectionLiveData = ConnectionLiveData(context, loggly, scope)

    /**
     * Reads the cached flag and does not query the network.
     */
    fun checkConnectivity(notConnectionAction: () -> Unit, hasConnectionAction: () -> Unit) {
        if (!hasConnection) {
            notConnectionAction()
        } else {
            hasConnectionAction()
        }
    }

    fun checkNetworkCapabilities() {
        Log.d("TAG", "checkNetworkCapabilities: ${connectionLiveData.value}")
        connectionLiveData.checkNetworkCapabilities()
    }

    fun checkConnectivity(
        e: Throwable,
        hasConnectionAction: suspend () -> Unit = {},
        notConnectionAction: suspend () -> Unit = {}
    ) {
        Log.d("TAG", "checkConnectivity: ${connectionLiveData.value}")
        // A later call replaces any actions still pending from an earlier one.
        connectionLiveData.hasConnection(e)
        this.hasConnectionAction = hasConnectionAction
        this.notConnectionAction = notConnectionAction
    }

    fun registerConnectionObserver(lifecycleOwner: LifecycleOwner) {
        connectionLiveData.observe(lifecycleOwner) { isConnected ->
            isConnected?.let {
                if (isConnected) {
                    // The standing event runs first, then the pending action once; clearing it
                    // stops a later reconnect from repeating it.
                    lifecycleOwner.lifecycleScope.launch {
                        connectionOnAction()
                        hasConnectionAction()
                        hasConnectionAction = {}
                    }
                    hasConnection = true
                } else {
                    lifecycleOwner.lifecycleScope.launch {
                        // The retry callback handed to the event can be invoked repeatedly, but
                        // with singleRetry true it takes effect only once.
                        connectionOffAction({
                            retryAction()
                            if (singleRetry) {
                                retryAction = {}
                            }
                        })
                        // The error came without a connection: its connected action must not run
                        // when the network returns (the player's would close it).
                        hasConnectionAction = {}
                        notConnectionAction()
                        // Cleared so the disconnected action runs at most once per error.
                        notConnectionAction = {}
                    }
                    hasConnection = false
                }
            }
        }
    }

    fun unregisterConnectionObserver(lifecycleOwner: LifecycleOwner) {
        connectionLiveData.removeObservers(lifecycleOwner)
    }

    fun setEvents(connectionOnAction: suspend () -> Unit, connectionOffAction: suspend (suspend () -> Unit) -> Unit) {
        this.connectionOnAction = connectionOnAction
        this.connectionOffAction = connectionOffAction
    }

    fun setRetryAction(singleRetry: Boolean = true, retryAction: suspend () -> Unit) {
        this.retryAction = retryAction
        this.singleRetry = singleRetry
    }

    internal fun setForceCheck(viewModelScope: CoroutineScope, action: () -> Unit) {
        Log.d("TAG", "setForceCheck: ${connectionLiveData.value}")
        // singleRetry is false, so the action survives every retry until cancelForceCheck replaces
        // it.
        setRetryAction(false, action)
        // After 15 seconds, re-check connectivity as if a timeout had occurred
        getConfigJob = viewModelScope.launch {
            delay(15000)
            // No actions are passed, so any pending actions are replaced by the empty defaults.
            checkConnectivity(SocketTimeoutException())
        }
    }

    internal fun cancelForceCheck() {
        getConfigJob?.cancel()
        // Uses the default singleRetry of true, so this re-check runs on at most one retry.
        setRetryAction {
            connectionLiveData.checkNetworkCapabilities()
        }
    }
}

/**
 * The throwable is bound into both actions; since catch emits nothing, the flow completes normally
 * after an upstream error.
 */
fun <T> Flow<T>.catchError(
    connectivityManager: ConnectivityManager,
    hasConnectionAction: suspend (Throwable) -> Unit = {},
    notConnectionAction: suspend (Throwable) -> Unit = {}
): Flow<T> = catch {
    it.printStackTrace()
    connectivityManager.checkConnectivity(
        e = it,
        hasConnectionAction = { hasConnectionAction.invoke(it) },
        notConnectionAction = { notConnectionAction.invoke(it) })
}
