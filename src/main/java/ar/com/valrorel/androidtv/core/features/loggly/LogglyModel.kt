/*
 * Defines the JSON shape of a log event as a tree of Gson-serialized objects, where each
 * property's @SerializedName sets its JSON key. Every nested section defaults to an empty
 * instance, so a log built with no arguments still holds all sections. Callers set only the fields
 * that apply and leave the defaults for the rest.
 */
package ar.com.valrorel.androidtv.core.features.loggly

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so it has no generated equals or copy. Some Kotlin names differ
 * from their JSON keys: logId is written as "xReqId" and trimMd5 as "sessionId".
 */
class LogglyModel(
    @SerializedName("xReqId")
    var logId: String = "",

    @SerializedName("category")
    var category: String = "APP_ERROR_PLAYER",

    @SerializedName("context")
    var logContext: LogContext = LogContext(),

    @SerializedName("error")
    var error: Error = Error(),

    @SerializedName("errorLogin")
    var errorLogin: ErrorLogin = ErrorLogin(),

    @SerializedName("sessionId")
    var trimMd5: String = "",

    @SerializedName("message")
    var message: String = "",

    @SerializedName("type")
    var type: String = "ERROR",

    @SerializedName("player")
    var errorPlayer: ErrorPlayer = ErrorPlayer(),
) {

    /**
     * rcOrigin and rcVersion have no annotation, so Gson writes them under their own property
     * names. data is declared as Any, so any object can be attached, and Gson serializes it by its
     * runtime type.
     */
    data class LogContext (
        @SerializedName("module")
        var module: String = "",

        @SerializedName("content")
        var content: Content = Content(),

        @SerializedName("device")
        var device: Device = Device(),

        @SerializedName("user")
        var user: User = User(),

        @SerializedName("data")
        var data: Any = Any(),

        var rcOrigin : String = "",

        var rcVersion : String = "",
    ) {

        data class Content(
            @SerializedName("contentId")
            val contentId: String = "",

            @SerializedName("contentType")
            val contentType: String = ""
        )

        /**
         * device defaults to "androidtv" and playerState to "Initialized". Both are written unless
         * a caller replaces them.
         */
        data class Device(
            @SerializedName("device")
            var device: String = "androidtv",

            @SerializedName("deviceId")
            var deviceId: String = "",

            @SerializedName("playerState")
            var playerState: String = "Initialized",

            @SerializedName("playerVersion")
            val playerVersion: String = "",

            @SerializedName("version")
            val appVersion: String = "",

            @SerializedName("mac")
            var mac: String = "",

            @SerializedName("serial")
            var serial: String = ""
        )

        data class User(
            @SerializedName("customerId")
            var customerId: String = "",

            @SerializedName("username")
            var username: String = ""
        )
    }

    /**
     * Nested under Error as its "payload" key: errorTomcat goes out as "body" and urlTomcat as
     * "url".
     */
    data class PayloadError(
        @SerializedName("body")
        var errorTomcat: String = "",

        @SerializedName("url")
        var urlTomcat: String = "",
    )

    data class Error(
        @SerializedName("code")
        val code: String = "",

        @SerializedName("level")
        val level: String = "",

        @SerializedName("type")
        val type: String = "",

        @SerializedName("url")
        var url: String = "",

        @SerializedName("exception")
        var exception: String = "",

        @SerializedName("payload")
        var payloadError: PayloadError = PayloadError(),
    )

    /**
     * The user property is written under the JSON key "mail".
     */
    data class ErrorLogin(
        @SerializedName("code")
        val code: String = "",

        @SerializedName("level")
        val level: String = "",

        @SerializedName("type")
        val type: String = "",

        @SerializedName("mail")
        val user: String = "",

        @SerializedName("mac")
        var mac: String = "",
    )

    /**
     * code is a string defaulting to "0", not a number, so it is serialized as a JSON string.
     */
    data class ErrorPlayer(
        @SerializedName("code")
        var code: String = "0",

        @SerializedName("name")
        var name: String = "",

        @SerializedName("message")
        var message: String = "",
    )
}
