package ar.com.valrorel.androidtv.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import ar.com.valrorel.androidtv.core.features.prm.models.BuildType
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.io.StringReader
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

fun getDeviceType(): DeviceType {
    return DeviceType.STATIONARY
}

fun getBuildType(): BuildType {
    return BuildType.PROD
}

fun getDeviceCategory(): String {
    if (getDeviceType() == DeviceType.STB) {
        return "ANDROID_TV_STB"
    } else {
        return "ANDROID_TV_OTT"
    }
}

inline fun <reified T> fromJsonString(jsonString: String): T {
    val reader: Reader = StringReader(jsonString)
    val gson = Gson()
    // The anonymous subclass keeps the reified generic type, so List<Foo> parses as Foo elements.
    val type = object: TypeToken<T>(){}.type
    return gson.fromJson(reader, type)
}

/*
 * Cancela la llamada pendiente y ejecuta destinationFunction tras waitMs sin nuevas llamadas
 */
fun debounce(
    waitMs: Long = 300L,
    coroutineScope: CoroutineScope,
    destinationFunction: () -> Unit
): () -> Unit {
    var debounceJob: Job? = null
    return {
        // Each call cancels the pending job, so only the last call in a burst runs. With waitMs
        // 300 and calls at 0 and 100 ms, it runs once, at 400 ms.
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(waitMs)
            destinationFunction()
        }
    }
}

fun idTokenHasFlowId( jwt:String ): Boolean {
    return decodeJwt(jwt)?.let { jsonHasFlowID(it) } ?: false
}
fun getFlowIds(jwt:String): ArrayList<String>? {
    return decodeJwt(jwt)?.let { jsonArrayFlowIDToArrayList(it) }
}
private fun decodeJwt(jwt: String): JSONObject? {
    val parts = jwt.split(".")
    // Only a token with exactly three dot-separated segments is read; anything else gives null.
    // Bad Base64 or a payload that is not JSON throws instead.
    return if (parts.size == 3) {
        val payload = parts[1]
        val decodedPayload = Base64.decode(payload, Base64.URL_SAFE)
        JSONObject(String(decodedPayload))
    } else {
        null
    }
}

private fun jsonHasFlowID(decodePayload: JSONObject): Boolean{
    // has() only checks that the key exists. An empty FLOWID array makes get(0) throw
    // JSONException.
    return (decodePayload.has("relatedData") && decodePayload.getJSONObject("relatedData").has("FLOWID") && decodePayload.getJSONObject("relatedData").getJSONArray("FLOWID").get(0).toString().isNotEmpty())
}

private fun jsonArrayFlowIDToArrayList(decodePayload: JSONObject): ArrayList<String> {
    val jsonArray = decodePayload.getJSONObject("relatedData").getJSONArray("FLOWID")
    val list = ArrayList<String>()
    for (i in 0 until jsonArray.length()) {
        list.add(jsonArray.get(i).toString())
    }
    return ArrayList(ascendingSortedList(list))
}

fun ascendingSortedList(listString: List<String>): List<String>{
    // Ids are compared as numbers, not text: ["10","9"] becomes ["9","10"], and "007" comes back
    // as "7". An id that is not a whole number throws NumberFormatException.
    return listString.map { it.toLong() }.sorted().map { it.toString() }.toMutableList()
}

fun String.toMd5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    // Each byte becomes two hex digits, so the result is always 32 characters.
    return bytes.joinToString("") { "%02x".format(it) }
}

fun clientType(packArray: ArrayList<String>): String {
    for (pack in packArray) {
        // This must be an exact, case-insensitive match, while the Mora check below matches any
        // substring.
        if (pack.lowercase(Locale.ROOT) == "fpt starter") {
            return "Flow Flex"
        }
    }
    return "Flow Full"
}


fun clientCRM(crm: String): String {
    val crm_up = crm.uppercase(Locale.ROOT)
    // Any other value, including empty, gives "OPEN".
    return if (crm_up == "FAN") "FAN" else "OPEN"
}
fun isMoraClient(packArray: ArrayList<String>): Boolean {
        for (pack in packArray) {
            if (pack.lowercase(Locale.ROOT).contains("mora")) {
                return true
            }
        }
        return false
}

fun isEthernetConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    connectivityManager.activeNetwork?.let { network ->

            connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }

    }
    return false
}
fun getStatusCodeThrowable(e: Throwable): String {
    if (e is HttpException){
        return e.code().toString()
    }
    return ""
}
