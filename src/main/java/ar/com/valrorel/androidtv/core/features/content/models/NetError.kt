/*
 * Holds an error payload that Gson maps from the JSON keys named in each SerializedName; every
 * field is mutable and nullable, and a key missing from the payload leaves its field null.
 */
package ar.com.valrorel.androidtv.core.features.content.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a bare
 * NetError() has all fields null.
 */
data class NetError(
        @SerializedName("error")
        var error: String? = null,

        @SerializedName("statusMessage")
        var statusMessage: String? = null,

        @SerializedName("statusCode")
        var statusCode: Int? = null,

        @SerializedName("message")
        var message: String? = null,

        @SerializedName("body")
        var body: String? = null,

        @SerializedName("xTrackId")
        var xTrackId: String? = null,

        @SerializedName("responseTime")
        var responseTime: Double? = null
)
