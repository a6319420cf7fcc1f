/*
 * Holds a series detail payload mapped from JSON keys: the current episode, the episode list with
 * its parent, the seasons with their parent, a page of related content and an optional image. It
 * is usable wherever ParentContent is expected.
 */
package ar.com.valrorel.androidtv.core.features.content.models

import ar.com.valrorel.androidtv.core.utils.detailNavigation.ParentContent
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Gson builds this through the no-arg constructor and absent keys
 * keep their defaults; only dipImageM11 stays null when absent.
 */
data class SerieModel (
    @SerializedName("episode")
    var episode: ContentModel = ContentModel(),

    @SerializedName("episodes")
    var episodes: Episodes = Episodes(),

    @SerializedName("seasons")
    val seasons: Seasons = Seasons(),

    @SerializedName("related")
    val related: Related = Related(),

    @SerializedName("dipImageM11")
    val dipImageM11: ContentModel.DipImageM11? = null
): ParentContent {

    /**
     * Items is a var MutableList, so callers can append to the episode list in place or replace
     * it.
     */
    data class Episodes(
        @SerializedName("parent")
        val parent: ContentModel = ContentModel(),
        @SerializedName("items")
        var items: MutableList<ContentModel> = mutableListOf()
    )

    /**
     * Unlike Episodes, the parent here can be reassigned while items stays read-only.
     */
    data class Seasons(
        @SerializedName("parent")
        var parent: ContentModel = ContentModel(),
        @SerializedName("items")
        val items: List<ContentModel> = emptyList()
    )

    /**
     * When hasNextPage is absent it defaults to false, so the contents read as the only page.
     */
    data class Related(
        @SerializedName("hasNextPage")
        val hasNextPage: Boolean = false,
        @SerializedName("contents")
        val contents: List<ContentModel> = emptyList()
    )
}
