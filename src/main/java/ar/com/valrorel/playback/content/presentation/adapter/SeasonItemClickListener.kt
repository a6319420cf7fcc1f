/*
 * Callback fired when a row in the season list is tapped.
 */
package ar.com.valrorel.playback.content.presentation.adapter

import ar.com.valrorel.playback.content.domain.states.EpisodesState.SeasonItem

interface SeasonItemClickListener {
    fun onSeasonItemClicked(seasonItem: SeasonItem)
}
