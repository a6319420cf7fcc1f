/*
 * Exposes whether the device is online as a LiveData<Boolean>. When an observer becomes active, a
 * background coroutine waits until the active network is validated, then registers a callback for
 * Ethernet or Wi-Fi networks with internet. That callback, and hasConnection after a failed
 * request, re-check capabilities and post true or false. onInactive cancels the wait and
 * unregisters the callback, using the same instance lock as registration. The capability checks
 * send a connectivity log only once per run of failures.
 */
package ar.com.valrorel.androidtv.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.lifecycle.LiveData
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The scope passed in is used only to send logs. awaitingNet and hasConnection each launch on a
 * new IO scope of their own.
 */
class ConnectionLiveData(
    private val context: Context,
    private val loggly: LogglyRepository,
    private val scope: CoroutineScope
) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Set to true once a failure log is sent and cleared when a check sees all three capabilities.
     * It is only read and written under the instance lock.
     */
    private var previousSendLoggly = false

    private var awaitJob: Job? = null

    override fun onActive() {
        awaitingNet()
    }

    private fun awaitingNet() {

        // This local scope hides the constructor's scope. The job survives outside any owner, so
        // the only way to stop it is the awaitJob handle.
        val scope = CoroutineScope(Dispatchers.IO)
        awaitJob = scope.launch {
            // A fresh callback is assigned on each activation, inside the coroutine, so it stays
            // unassigned until the coroutine first runs.
            networkCallback = createNetworkCallback()
            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

            var capabilities: NetworkCapabilities?
            val activeNetwork = connectivityManager.getActiveNetwork();

            Log.d("TAG", "AWAITING enabled NET_CAPABILITY_VALIDATED")
            // The loop checks again at once with no pause. It ends on cancellation, on null
            // capabilities, or when the network is validated.
            do { // Wait for network.
                capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            } while (isActive && capabilities != null && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))

            Log.d("TAG", "ENABLED NET_CAPABILITY_VALIDATED")
            // Sharing the lock with onInactive means a cancel that wins the race leaves isActive
            // false, so nothing is registered after the callback was unregistered.
            synchronized(this@ConnectionLiveData) {
                if (isActive) {
                    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
                }
            }
        }

    }

    private lateinit var networkCallback: NetworkCallback

    override fun onInactive() {
        synchronized(this) {
            awaitJob?.cancel()
            // Unregistering fails when the wait was cancelled before registration or the callback
            // was never assigned. Those exceptions are swallowed so deactivation finishes.
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } catch (ignore: Exception) {
            }
        }
    }

    private fun createNetworkCallback(): NetworkCallback =
        object : NetworkCallback() {

            // This rechecks the current default network, not the network passed in.
            override fun onAvailable(network: Network) {
                checkNetworkCapabilities()
            }

            override fun onLost(network: Network) {
                Log.e("TAG", "createNetworkCallback: onLost()")
                connectionOff()
            }
        }

    /**
     * Posts true only when the active network has internet and is not suspended. A missing network
     * posts false.
     */
    fun checkNetworkCapabilities() {
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null && networkHasCapabilities(connectivityManager.getNetworkCapabilities(activeNetwork))) {
            connectionOn()
            Log.d("TAG", "checkNetworkCapabilities: true")
        } else {
            connectionOff()
            Log.d("TAG", "checkNetworkCapabilities: false")
        }
    }

    /**
     * A connect failure or timeout marks the app offline at once. For any other error, it checks
     * the capabilities and then probes a real connection.
     */
    fun hasConnection(e: Throwable) {
        Log.d("TAG", "hasConnection: $e")
        if (e is ConnectException || e is SocketTimeoutException) {
            connectionOff()
        } else {
            val activeNetwork = connectivityManager.activeNetwork

            //Validate Capabilities First
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {

                activeNetwork?.let {
                    if(networkHasCapabilities(connectivityManager.getNetworkCapabilities(activeNetwork))){
                        // The factory belongs to this network, so the probe's socket goes out
                        // through it.
                        val socketFactory = activeNetwork.socketFactory
                        if (ConnectivityCheck.execute(socketFactory)){
                            connectionOn()
                        } else{
                            connectionOff()
                        }
                    }else{
                        connectionOff()
                    }
                } ?: kotlin.run {
                    connectionOff()
                }
            }
        }
    }

    /**
     * The result needs internet and not-suspended only. Validation affects only the log type: with
     * internet and not suspended but unvalidated, it returns true and logs NTP_ERROR. Null
     * capabilities return false and log CONNECTION_ERROR.
     */
    private fun networkHasCapabilities(networkCapabilities: NetworkCapabilities?): Boolean {
        val hasInternet = (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false)
        Log.d("TAG", "NET_CAPABILITY_INTERNET: ${networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)}")
        val isValidated = (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false)
        Log.d("TAG", "NET_CAPABILITY_VALIDATED: ${networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)}")

        val isNotSuspended = (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED) ?: false)
        Log.d("TAG", "NET_CAPABILITY_NOT_SUSPENDED: ${networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)}")

        val hasAllowedCapability = hasInternet && isNotSuspended
        val hasAllCapability = hasInternet && isNotSuspended && isValidated

        if (hasAllCapability) {

            synchronized(this) { previousSendLoggly = false }
        }

        scope.launch {
            // hasAllCapability implies hasAllowedCapability, so this fires whenever any one of the
            // three capabilities is missing.
            if (!hasAllCapability || !hasAllowedCapability) {
                val model = loggly.getLogglyModel(
                    errorCode = 99999,
                    category = "CONNECTIVITY",
                    module = "ConnectivityManager",
                    level = "HIGH",
                    type = if (!hasAllCapability && hasAllowedCapability) "NTP_ERROR" else "CONNECTION_ERROR"
                )
                // Testing and setting the flag under the lock lets only one of several concurrent
                // failing checks send, until a full pass clears the flag.
                val shouldSend = synchronized(this@ConnectionLiveData) {
                    val send = !previousSendLoggly
                    previousSendLoggly = true
                    send
                }
                if (shouldSend) {
                    loggly.sendLog(model)
                }
            }
        }
        return hasAllowedCapability
    }

    fun connectionOff() {
        CoroutineScope(Dispatchers.Main).launch {
            // postValue hands the value to the main thread. If several posts arrive before
            // dispatch, only the last one reaches observers.
            postValue(false)
        }
    }

    fun connectionOn() {
        CoroutineScope(Dispatchers.Main).launch {
            postValue(true)
        }
    }
}
