/*
 * Holds one channel as read from JSON, with Gson mapping each property to the field named in its
 * SerializedName annotation.
 */
package ar.com.valrorel.androidtv.channels.data.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import com.google.gson.annotations.SerializedName

data class ContentChannelResponse(
    @SerializedName("callSign")
    val callSign: String? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("images")
    val images: List<ContentModel.Image>? = null,
    @SerializedName("number")
    val number: Int? = null,
    @SerializedName("parentalLevel")
    val parentalLevel: ContentModel.ParentalLevel? = null,
    @SerializedName("resources")
    val resources: List<ContentModel.Resource>? = null,
    @SerializedName("sources")
    val sources: List<Any>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("imageUrlM11")
    val imageUrlM11: String? = null
)
