/*
 * Describes a season as one episode, an Episodes collection and a nullable children string that
 * defaults to empty.
 */
package ar.com.valrorel.androidtv.core.features.content.models

import com.google.gson.annotations.SerializedName

data class SeasonModel(
        @SerializedName("episode")
        val episode: ContentModel = ContentModel(),

        @SerializedName("episodes")
        val episodes: SerieModel.Episodes = SerieModel.Episodes(),

        @SerializedName("children")
        var children: String? = ""
)
