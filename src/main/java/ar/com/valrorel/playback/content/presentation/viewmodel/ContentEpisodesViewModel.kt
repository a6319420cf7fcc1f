/*
 * Loads a series' seasons and episodes using the id from the Bundle, exposes them as one
 * EpisodesState through seasonsState, and handles season selection, episode expansion and
 * playback. The init coroutine builds the first state. Every handler afterwards reads
 * _seasonsState.value and returns when it is null, so each needs that state to exist. Handlers
 * take a snapshot of the current state, may suspend for network work, then post a new state
 * derived from that snapshot. Playback runs a purchase flow for episodes not yet purchased before
 * the episode is passed to the cast mediator.
 */
package ar.com.valrorel.playback.content.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.domain.entity.Episode
import ar.com.valrorel.playback.content.domain.entity.Season
import ar.com.valrorel.playback.content.domain.entity.SeasonEntity
import ar.com.valrorel.playback.content.domain.states.EpisodesState
import ar.com.valrorel.playback.content.domain.states.SeasonsState
import ar.com.valrorel.playback.content.domain.usecase.GetSeasonsUseCase
import ar.com.valrorel.playback.content.domain.usecase.PurchaseContentUseCase
import ar.com.valrorel.playback.content.domain.utils.NetResult
import ar.com.valrorel.playback.content.presentation.SendContentMediator
import kotlinx.coroutines.launch

class ContentEpisodesViewModel(
  arguments: Bundle,
  private val contentRepository: ContentRepository,
  private val getSeasonsUseCase: GetSeasonsUseCase,
  private val purchaseContentUseCase: PurchaseContentUseCase,
  private val sendContentMediator: SendContentMediator,
) : ViewModel() {

  /**
   * Assigned inside the init coroutine, so reading it before that coroutine runs throws.
   */
  private lateinit var serieId: String
  private lateinit var contentId: String

  private val _seasonsState = MutableLiveData<EpisodesState>()
  val seasonsState: LiveData<EpisodesState>
    get() = _seasonsState

  init {
    viewModelScope.launch {
      serieId = arguments.getString("SERIE_ID") ?: ""
      contentId = arguments.getString("CONTENT_ID") ?: ""
      // With no series id nothing is posted, so seasonsState stays empty and every handler below
      // returns at once.
      if (serieId.isEmpty()) return@launch

      // Get seasons
      val seasons: List<Season> = getSeason(serieId)

      // Get the first season episodes
      val seasonsState = seasons
        .mapIndexed { index, season -> season.copy(episodes = if (index == FIRST_SEASON_INDEX && season.episodes.isEmpty()) getSeasonEpisodes(season) else season.episodes) }
        .mapIndexed { index, season -> SeasonsState.SeasonItem(season, index == FIRST_SEASON_INDEX, index == FIRST_SEASON_INDEX || (season.episodes.isNotEmpty())) }
        .let { SeasonsState(it, seasons.getOrNull(FIRST_SEASON_INDEX)?.episodes ?: emptyList()) }

      // Season items keep the episodes that came with the series response, and flags are set from
      // the index. For example, with three seasons where only the second arrived with episodes,
      // selected is true, false, false and loaded is true, true, false. The episode rows come from
      // seasonsState.episodes, which reads the first entry of seasons.
      val episodesState = seasons
        .mapIndexed { index, season -> season.copy(episodes = if (index == FIRST_SEASON_INDEX && season.episodes.isEmpty()) listOf() else season.episodes) }
        .mapIndexed { index, season -> EpisodesState.SeasonItem(season, index == FIRST_SEASON_INDEX, index == FIRST_SEASON_INDEX || (season.episodes.isNotEmpty())) }
        .let { EpisodesState(it, seasonsState.episodes.map { EpisodesState.EpisodeItem.create(it) }) }

      // postValue can be called from the coroutine and delivers the value on the main thread.
      _seasonsState.postValue(episodesState)
    }
  }

  fun onSeasonItemClicked(seasonItem: EpisodesState.SeasonItem) {
    // The snapshot is taken before suspending, so the posted result is built from this state even
    // if another handler posts in between.
    val seasonsUIState = _seasonsState.value ?: return
    viewModelScope.launch {
      // A season already marked loaded is reused. Any other season is fetched and marked loaded,
      // so a later click skips the network even when the fetch returned nothing.
      val newSeasonState = if (seasonItem.episodesLoaded) {
        seasonItem
      } else {
        val episodes = getSeasonEpisodes(seasonItem.season)
        val season = seasonItem.season.copy(episodes = episodes)
        seasonItem.copy(season = season, episodesLoaded = true)
      }
      _seasonsState.postValue(seasonsUIState.onSeasonItemClicked(newSeasonState))
    }
  }

  fun onEpisodeExpandClicked(episodeItem: EpisodesState.EpisodeItem) {
    val seasonsUIState = _seasonsState.value ?: return
    viewModelScope.launch { _seasonsState.postValue(seasonsUIState.onEpisodeExpandClicked(episodeItem)) }
  }

  fun onPlayEpisode(episodeItem: EpisodesState.EpisodeItem) {
    val episodesUIState = _seasonsState.value ?: return
    val episode = episodeItem.episode
    viewModelScope.launch {
      if (!episode.purchased) {
        var stopExecution = false
        // collect suspends until the purchase flow completes. Null emissions are skipped, and any
        // failure emission sets the flag.
        purchaseContentUseCase.invoke(episode.id, episode.type, episode.price, episode.uri).collect {
          if (it != null) {
            it.fold(
              {
                episodesUIState.onEpisodePurchased(episodeItem)
              },
              {
                stopExecution = true
              }
            )
          }
        }
        // A failed purchase does not send the episode to the cast device
        if (stopExecution) return@launch
      }

      sendContentMediator.sendContentToCast(episode)
    }
  }

  /**
   * Only the season whose id matches the parent of the bundled episode page gets those episodes.
   * Every other season starts empty and is fetched on demand. Both error kinds give an empty list,
   * so init posts a state with no seasons.
   */
  private suspend fun getSeason(serieId: String): List<Season> =
    when (val netResult = getSeasonsUseCase.invoke(serieId)) {
      is NetResult.Error -> emptyList()
      is NetResult.ErrorException -> emptyList()
      is NetResult.Success -> {
          val serie = netResult.data
          serie.seasons.items.map { season ->
          if (season.id == serie.episodes.parent.id) {
            Season.create(
              serie.episodes.parent,
              serie.episodes.items.map { Episode.create(it) }
            )
          } else {
            Season.create(season, emptyList())
          }
        }
      }
    }

  private suspend fun getSeasonEpisodes(season: Season): List<Episode> {
    // A failed fetch gives an empty list, the same as a season with no episodes.
    return contentRepository.getSeasonEpisodes(season.id).fold(
      { seasonModel: SeasonEntity ->
        seasonModel.episodes.items.map { Episode.create(it) }
      },
      {
        emptyList<Episode>()
      }
    )
  }

  companion object {
    /**
     * Index of the season shown selected, with its episodes loaded, in the first state.
     */
    private const val FIRST_SEASON_INDEX = 0
  }

}
