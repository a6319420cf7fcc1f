/*
 * Gson model of the force-update JSON, holding minimum and mandatory version numbers and a title
 * and text.
 */
package ar.com.valrorel.androidtv.core.features.config.data

import com.google.gson.annotations.SerializedName

data class VersionCheckModel(
    @SerializedName("version") val version: Version = Version(),
    @SerializedName("message") val message: Message = Message()
) {
    data class Version(
        @SerializedName("minimum") val minimum: Int? = 0,
        @SerializedName("mandatory") val mandatory: Int? = 0
    )

    data class Message(
        @SerializedName("title") val title: String? = "",
        @SerializedName("text") val text: String? = ""
    )
}
