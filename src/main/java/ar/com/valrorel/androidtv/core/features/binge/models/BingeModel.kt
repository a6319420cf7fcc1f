/*
 * Holds the JSON body of the binge response: a list of contents plus two flags, each defaulting to
 * empty or false.
 */
package ar.com.valrorel.androidtv.core.features.binge.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import com.google.gson.annotations.SerializedName

data class BingeModel(
    @SerializedName("contents")
    val contents: List<ContentModel> = emptyList(),

    @SerializedName("isConsecutive")
    val isConsecutive: Boolean = false,

    @SerializedName("isPreviousMissed")
    val isPreviousMissed: Boolean = false
)
