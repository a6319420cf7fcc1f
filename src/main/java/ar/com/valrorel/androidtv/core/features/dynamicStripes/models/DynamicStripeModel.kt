/*
 * Top-level wrapper holding the Content read from the JSON key "content".
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName

data class DynamicStripeModel (
    @SerializedName("content")
    val content: Content = Content()
)
