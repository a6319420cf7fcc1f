/*
 * Callback that receives the episode whose card was clicked.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

fun interface OnEpisodeClickedListener {
    fun onEpisodeClicked(episode: ContentModel)
}
