/*
 * Holds an update notice read from JSON by Gson: a Message with a title and text, plus a Version
 * with two Long numbers.
 */
package ar.com.valrorel.androidtv.core.utils.models

import com.google.gson.annotations.SerializedName

data class UpdateModel(
    @SerializedName("message")
    val message: Message = Message(),
    @SerializedName("version")
    val version: Version = Version()
) {
    data class Message(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("title")
        val title: String = ""
    )

    /**
     * Both numbers default to 0 when they are not set.
     */
    data class Version(
        @SerializedName("mandatory")
        val mandatory: Long = 0,
        @SerializedName("minimum")
        val minimum: Long = 0
    )
}
