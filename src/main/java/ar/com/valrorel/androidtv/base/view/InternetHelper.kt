/*
 * Checks for a working internet connection on an IO coroutine and reports the result through one
 * of two callbacks. checkConnection launches in the caller's scope and calls
 * isConnectionAvailable. That method waits first, then asks the ConnectivityManager whether the
 * active network is validated, and only then sends a real HTTP request to URL_PING, retrying until
 * a request succeeds or ten attempts have run. Both callbacks run on the IO dispatcher, so callers
 * must switch threads themselves before touching views.
 */
package ar.com.valrorel.androidtv.base.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val URL_PING = "https://www.google.com"
/**
 * Used both as the wait between attempts and as the connect timeout in milliseconds.
 */
private const val PING_DELAY = 1500L

object InternetHelper {

    fun checkConnection(
        hasInternetConnection: () -> Unit,
        connectionError: () -> Unit,
        scope: CoroutineScope,
        context: Context?
    ) {
        scope.launch(Dispatchers.IO) {
            if (isConnectionAvailable(context)) {
                hasInternetConnection()
            } else {
                connectionError()
            }
        }
    }

    /**
     * Waiting time alone is at least 15 seconds when every attempt fails: one 1500 ms delay before
     * the loop and nine between the ten attempts, plus up to 1500 ms of connect timeout per ping.
     */
    private suspend fun isConnectionAvailable(context: Context?): Boolean {
        // A null context or a missing service leaves the manager null, so no ping is ever sent and
        // the loop runs out all ten attempts before returning false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        var attempts = 0
        var result = false
        delay(PING_DELAY)
        do {
            val hasNetworkConnection = connectivityManager?.let {
                val networkCapabilities = it.getNetworkCapabilities(connectivityManager.activeNetwork)
                //A validated network is still confirmed below with an actual ping
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }

            attempts++
            try {
                if (hasNetworkConnection == true) {
                    val url = try {
                        URL(URL_PING)
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                        null
                    }
                    val urlConnection: HttpURLConnection? = try {
                        url?.openConnection() as? HttpURLConnection
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                    urlConnection?.setRequestProperty("User-Agent", "andtv")
                    urlConnection?.setRequestProperty("Connection", "close")
                    urlConnection?.connectTimeout = PING_DELAY.toInt()
                    try {
                        urlConnection?.connect()
                        // Only a 200 counts as success; any other code leaves result false and the
                        // loop tries again.
                        result =  urlConnection?.responseCode == HttpURLConnection.HTTP_OK
                    } finally {
                        urlConnection?.disconnect()
                    }
                }
            } catch (exception: Exception) {
                result = false
            }
            if (result) {
                //We made a successful ping
                return true
            }
            // Break after the tenth attempt so the final delay is skipped.
            if (attempts >= 10) break
            delay(PING_DELAY)
        } while(true)

        //We could not ping google in 10 attempts, either it is blocked or there is no internet
        return result
    }
}
