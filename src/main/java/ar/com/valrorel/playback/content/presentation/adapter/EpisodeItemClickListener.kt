/*
 * Callbacks the episode list fires when a row's expand icon or play targets are tapped.
 */
package ar.com.valrorel.playback.content.presentation.adapter

import ar.com.valrorel.playback.content.domain.states.EpisodesState.EpisodeItem

interface EpisodeItemClickListener {
    fun onExpandIconClicked(episodeItem: EpisodeItem)
    fun onPlayEpisode(episodeItem: EpisodeItem)
}
