/*
 * Wraps one OkHttp WebSocket to a fixed secure endpoint and builds and parses the JSON text frames
 * sent over it. connect opens the socket once and hands every incoming frame to the caller's
 * listener, send forwards text, and close ends the socket and clears the flag so connect can open
 * a new one. The companion helpers turn incoming text into a Method and its "data" payload, and
 * buildMessage produces outgoing text in the same shape.
 */
package ar.com.valrorel.androidtv.login

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * Messages exchanged over the socket are JSON objects with a "method" name
 * and an optional "data" object.
 */
class EasyLoginWebSocket {

    private var socket: WebSocket? = null
    /**
     * Set as soon as connect issues the request, not when the handshake succeeds, so it only
     * blocks a second connect until close.
     */
    private var isConnected: Boolean = false

    sealed class Method(val name: String) {

        data object Start : Method(name = "start")

        data object Code : Method(name = "code")

        data object Reset : Method(name = "reset")

        data object Exit: Method(name = "exit")

        data object FlowAccessToken : Method(name = "flowaccesstoken")

        data object Error: Method(name = "error")
    }

    companion object {

        // Unknown method names are treated as Exit.
        fun getMethod(message: String): Method {
            // getString throws when the text is not JSON or has no "method" key; only a present
            // but unmatched name falls through to Exit.
            val method = JSONObject(message).getString("method")
            return when(method) {
                Method.Code.name -> Method.Code
                Method.Start.name -> Method.Start
                Method.Reset.name -> Method.Reset
                Method.Error.name -> Method.Error
                Method.FlowAccessToken.name -> Method.FlowAccessToken
                else -> Method.Exit
            }
        }

        /**
         * Yields null for malformed JSON, for a missing "data" key, or when "data" is not an
         * object, because those failures throw and are caught.
         */
        fun	getDataObject(message: String): JSONObject? {
            return try {
                val json = JSONObject(message)
                if (json.has("data")) {
                    json.getJSONObject("data")
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Unlike getDataObject, parse errors propagate to the caller here; a missing "data" key
         * gives an empty string.
         */
        fun getDataToString(message: String): String {
            val json = JSONObject(message)
            return if (json.has("data")) {
                json.getJSONObject("data").toString()
            } else {
                ""
            }
        }

        /**
         * For example, Code with mapOf("code" to "1234") yields
         * {"method":"code","data":{"code":"1234"}}; a null map leaves out "data", and org.json
         * drops any key whose value is null.
         */
        fun buildMessage(method: Method, data: Map<String, Any?>? = null): String {
            val json = JSONObject()
            json.put(
                "method",
                method.name
            )
            if (data != null) {
                val dataJson = JSONObject()
                for (key in data.keys) {
                    dataJson.put(key, data[key])
                }

                json.put(
                    "data",
                    dataJson
                )
            }
            return json.toString()
        }
    }

    fun connect(listener: WebSocketListener) {
        if (isConnected) return

        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(10, TimeUnit.SECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .build()
        val request = Request.Builder().url("wss://easylogin.app.example/").build()
        socket = okHttpClient.newWebSocket(request, listener)

        // The executor stops taking new work, so this client cannot be reused; each connect builds
        // its own client.
        okHttpClient.dispatcher.executorService.shutdown()
        isConnected = true
    }

    fun send(message: String) {
        // Does nothing when no socket is open, and the Boolean returned by OkHttp is ignored.
        socket?.send(message)
    }

    fun close() {
        // 1000 is the WebSocket code for a normal closure.
        socket?.close(code = 1000, reason = "Connection closed from ATV App")
        socket = null
        isConnected = false
    }

}
