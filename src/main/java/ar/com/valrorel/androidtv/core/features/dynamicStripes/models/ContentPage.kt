/*
 * Gson wrapper holding the Page read from the JSON key "page".
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName

data class ContentPage(
    @SerializedName("page") val page: Page
)
