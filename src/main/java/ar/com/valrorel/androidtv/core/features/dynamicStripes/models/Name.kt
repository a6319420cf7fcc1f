/*
 * Holds a title with its language string; Item stores its name as a list of these.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Name(
    @SerializedName("language")
    val language: String = "",
    @SerializedName("title")
    val title: String = ""
) : Serializable
