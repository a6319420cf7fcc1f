/*
 * Streams the current Wi-Fi signal strength (RSSI) as a Flow of Int values, using 0 when no
 * reading is available. On Android S and later it registers a Wi-Fi network callback and emits on
 * every capability change until the collector stops. On older versions it reads the connection
 * info once, emits that single value, and then keeps the flow open.
 */
package ar.com.valrorel.androidtv.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class GetRssiUseCase(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val wifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * callbackFlow keeps the producer running until awaitClose returns, and flowOn moves the setup
     * work onto the IO dispatcher.
     */
    operator fun invoke(): Flow<Int> = callbackFlow {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()

            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    // The transport info is cast with as?, so any non-WifiInfo value is handled
                    // the same way as null.
                    val wifiInfo: WifiInfo? = networkCapabilities.transportInfo as? WifiInfo
                    if (wifiInfo == null) {
                        Log.d("RSSI", "wifiInfo is null")
                        // A 0 here marks a missing reading rather than a real signal level.
                        trySend(0)
                    } else {
                        val rssi: Int = wifiInfo.rssi
                        trySend(rssi)
                    }
                }
            }

            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

            // The callback is unregistered only when the collector cancels or the flow is closed.
            awaitClose {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (wifiManager.isWifiEnabled) {
                val wifiInfo: WifiInfo? = wifiManager.connectionInfo
                if (wifiInfo == null) {
                    Log.d("RSSI", "wifiInfo is null")
                    trySend(0)
                } else {
                    val rssi: Int = wifiInfo.rssi
                    trySend(rssi)
                }
            } else {
                Log.e("RSSI", "RSSI Error: Wi-Fi is disabled")
                trySend(0)
            }
            // Without this call, callbackFlow would fail when the block returns. With it, the flow
            // stays open after its one value.
            awaitClose()

        }

    }.flowOn(Dispatchers.IO)
}
