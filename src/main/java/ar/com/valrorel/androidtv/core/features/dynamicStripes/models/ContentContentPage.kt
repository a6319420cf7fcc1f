/*
 * Gson wrapper that maps the JSON key "content" onto the contentPage property.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName

data class ContentContentPage(
    @SerializedName("content") val contentPage: ContentPage
)
