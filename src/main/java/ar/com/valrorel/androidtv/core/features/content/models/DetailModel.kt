/*
 * Gson model for a detail response: the main item, a page of related contents and an optional DIP
 * image. It serves as ParentContent for detail navigation.
 */
package ar.com.valrorel.androidtv.core.features.content.models

import ar.com.valrorel.androidtv.core.utils.detailNavigation.ParentContent

import com.google.gson.annotations.SerializedName

data class DetailModel (
    @SerializedName("item") val item : ContentModel = ContentModel(),
    @SerializedName("related") val related : Related = Related(),
    @SerializedName("dipImageM11") val dipImageM11 : ContentModel.DipImageM11? = null

) : ParentContent {
    /**
     * hasNextPage tells callers whether more related contents exist beyond this list.
     */
    open class Related (
        @SerializedName("hasNextPage") val hasNextPage : Boolean = false,
        @SerializedName("contents") val contents : List<ContentModel> = listOf()
    )
}
