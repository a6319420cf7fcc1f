/*
 * Gson model for a home stripe response holding a list of contents. It extends ErrorModel, so
 * error fields parse from the same JSON. contentType and title stay mutable.
 */
package ar.com.valrorel.androidtv.core.features.content.models

import com.google.gson.annotations.SerializedName

data class HomeModel (
    @SerializedName("id") val id : String = "",
    @SerializedName("body") val body : MutableList<ContentModel> = mutableListOf(),
    @SerializedName("bulkReqId") val bulkReqId : String = "",
    @SerializedName("type") val type : String = "",
    @SerializedName("errBody") val errBody : String = "",
    @SerializedName("contentType") var contentType : String = "",
    @SerializedName("title") var title : String = ""
) : ErrorModel(){
    /**
     * Lightweight id, contentType and title triple with no SerializedName annotations, so Gson
     * matches it by property name.
     */
    data class DynamicStripeBody(
        val id: String = "",
        val contentType: String = "",
        val title: String = ""
    )
}
