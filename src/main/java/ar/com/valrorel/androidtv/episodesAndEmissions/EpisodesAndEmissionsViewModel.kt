/*
 * Loads and holds the data for a screen of seasons, episodes and emissions, choosing one of three
 * sources from the navigation arguments: a recording season, live TV emissions, or a VOD series.
 * Results are handled by small collector and handler objects that receive this view model and
 * write into its LiveData fields. The selected season is kept in one LiveData that paging, the
 * season-event query and every season row read. Each season row gets an inner SeasonItemViewModel
 * that tracks its focus and first/last position and can select its season.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import ar.com.valrorel.androidtv.BR
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.ContentModelDBRepository
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.features.content.models.SerieModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import ar.com.valrorel.androidtv.core.features.recordings.repository.RecRepository
import ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem
import ar.com.valrorel.androidtv.detail.domain.usecase.IsPlaybackSdkActiveImplUseCase
import ar.com.valrorel.androidtv.episodesAndEmissions.onEpisodeClicked as onEpisodeClickedAction
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.PurchaseContentUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailModelUseCase
import ar.com.valrorel.core.content.domain.useCases.GetSeasonUseCase

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fetching starts from init, so the navigation arguments must be complete when the view model is
 * constructed.
 */
class EpisodesAndEmissionsViewModel(
    private val args: EpisodesAndEmissionsFragmentArgs,
    internal val contentRepository: ContentRepository,
    private val contentModelDBRepository: ContentModelDBRepository,
    private val recordingsRepository: RecRepository,
    internal val connectivityManager: ConnectivityManager,
    internal val setCurrentContentUseCase: SetCurrentContentUseCase,
    internal val setContentPurchaseUseCase: PurchaseContentUseCase,
    internal val getDetailModelUseCase: GetDetailModelUseCase,
    internal val isDipSdkUseCase: IsDipSdkUseCase,
    private val getSeasonUseCase: GetSeasonUseCase,
    internal val isPlaybackSdkUseCase: IsPlaybackSdkActiveImplUseCase
) :
    BaseViewModel() {

    private val _recyclerSeasonItems = MutableLiveData<List<RecyclerItem>>()
    val recyclerSeasonItems: LiveData<List<RecyclerItem>> = _recyclerSeasonItems

    internal val _detailTv = MutableLiveData<DetailModel>()
    val detailTv: LiveData<DetailModel> = _detailTv

    internal val _series = MutableLiveData<SerieModel>()
    val series: LiveData<SerieModel> = _series

    internal val _seriesGenre = MutableLiveData<String>()
    val seriesGenre: LiveData<String> = _seriesGenre

    private val _backgroundImgUrl = MutableLiveData<String>()
    val backgroundImgUrl: LiveData<String> = _backgroundImgUrl

    internal val _currentSeasonValue = MutableLiveData<Int>()
    val currentSeasonValue: LiveData<Int> = _currentSeasonValue

    /**
     * Unlike the other fields, this one starts with an empty string instead of having no value.
     */
    internal val _recordingsSeason = MutableLiveData("")
    val recordingsSeason: LiveData<String> = _recordingsSeason

    internal val _recordingDetail = MutableLiveData<RecordingDetailModel>()
    val recordingDetail: LiveData<RecordingDetailModel> = _recordingDetail

    private val _failLoadEpisodes = MutableLiveData<Boolean>()
    val failLoadEpisodes: LiveData<Boolean> = _failLoadEpisodes

    /**
     * Holds the id of the content last passed to purchaseAndNavigateToWithBookmarkPlayer; it stays
     * empty until then.
     */
    var lastEpisodeFocus = ""

    init {
        fetchEpisodesAndEmissions()
    }

    internal fun fetchEpisodesAndEmissions() {
        viewModelScope.launch {
            _backgroundImgUrl.value = args.scenicImgUrl
            // The background URL is set before this wait, so the scenic image can show while the
            // fetch is held back by startDelayMillis.
            delay(args.startDelayMillis)

            //Recordings Cases
            if (args.recordingID.isNotEmpty()) {
                // A non-empty recordingID takes priority over isTvChannel; only when both are
                // absent is the VOD series branch used.
                recordingsRepository.getRecSeasonDetail(
                    id = args.recordingID,
                    contentType = "season"
                )
                    .catchError(
                        connectivityManager,
                        FetchEpisodesFirstError(this@EpisodesAndEmissionsViewModel)::invoke
                    )
                    .collect(FetchEpisodesRecordingCollector(this@EpisodesAndEmissionsViewModel))
            } else //Live TV cases
                if (args.isTvChannel) {
                    // For a series, the type becomes "season" and the series URI is used.
                    // Otherwise it becomes "movie", and a URI is built from the id, e.g. id "42"
                    // gives "/api/content/item/movie/42".
                    val typeContent = if (args.isSeries) "SEASON" else "MOVIE"
                    contentRepository.getLiveTvEmissions(
                        id = args.id,
                        type = typeContent.lowercase(),
                        uri = if (args.isSeries) args.SKDSeriesUri else "/api/content/item/movie/${args.id}"
                    )
                        .catchError(
                            connectivityManager,
                            FetchEpisodesSecondError(this@EpisodesAndEmissionsViewModel)::invoke
                        )
                        .collectLatest(FetchEpisodesDetailHandler(this@EpisodesAndEmissionsViewModel)::invoke)
                } else //VOD (Series) Cases
                    contentRepository.getSeriesDetail(
                        id = args.id,
                        uri = args.SKDSeriesUri
                    )
                        .catchError(
                            connectivityManager,
                            FetchEpisodesThirdError(this@EpisodesAndEmissionsViewModel)::invoke
                        )
                        .collectLatest(FetchEpisodesSerieHandler(this@EpisodesAndEmissionsViewModel)::invoke)

        }
    }

    fun onSeriesLoaded(series: SerieModel) {
        viewModelScope.launch {
            // Queries the season already chosen if there is one; only when currentSeasonValue is
            // null does it fall back to the season number of the series' episode.
            eventsChannel.send(
                EpisodesEvents
                    .QuerySeason(_currentSeasonValue.value ?: series.episode.seasonNumber)
            )
        }
    }

    @Deprecated("Change getContent with ar.com.valrorel.androidtv.playback.domain.useCase.GetContentUseCase")
    internal fun navigateToPastEpisodePlayer(episode: ContentModel) {
        viewModelScope.launch {
            // The type is passed in lowercase, so "EPISODE" becomes "episode".
            contentRepository.getContent(episode.id, "EPISODE".lowercase())
                .catchError(connectivityManager)
                .collect(PastEpisodeDetailCollector(this@EpisodesAndEmissionsViewModel))
        }
    }

    fun playLiveTVWithId(id: String) {
        viewModelScope.launch {
            contentRepository.getContent(id, "TV_SCHEDULE".lowercase())
                .catchError(connectivityManager)
                .collect(PlayLiveTvCollector<Unit>(this@EpisodesAndEmissionsViewModel))
        }

    }

    fun purchaseAndNavigateToWithBookmarkPlayer(content: ContentModel) {
        // Recorded synchronously before the coroutine starts, so the focus target is set even if
        // the purchase flow suspends or fails.
        lastEpisodeFocus = content.id
        viewModelScope.launch {
            PurchaseAndNavigateToWithBookmarkPlayerCoroutine(content, this@EpisodesAndEmissionsViewModel).execute()
        }

    }

    fun loadPaging(seasonQuery: Int): Flow<PagingData<ContentModel>> {
        // The season is stored before the pager is built so observers of currentSeasonValue match
        // the flow returned.
        _currentSeasonValue.value = seasonQuery
        return Pager(
            config = PagingConfig(
                pageSize = 1,
                enablePlaceholders = true
            ),
        ) {
            // The factory runs each time a new paging source is created and reads series.value at
            // that moment. If the series is not loaded yet, the source gets an empty season list.
            EpisodesPagingSource(
                contentRepository = contentRepository,
                getSeasonUseCase = getSeasonUseCase,
                contentModelDBRepository = contentModelDBRepository,
                seasonIdList = series.value?.seasons?.items ?: listOf(),
                seasonQuery = seasonQuery,
                isDipSdkUseCase = isDipSdkUseCase,
                episodeAndEmissionsViewModel = this
            )
        }.flow.cachedIn(viewModelScope)
    }

    fun setCurrentSeasonValue(season: Int) {
        // Only writes when the season actually changes, because setting a LiveData value notifies
        // observers even if it is equal.
        if (currentSeasonValue.value == null || season != currentSeasonValue.value) {
            _currentSeasonValue.value = season
        }
    }

    internal fun setSeasonAdapter(content: List<ContentModel>) {
        //Build Spinner Items
        val seasonItems: MutableList<ContentModel> = mutableListOf()
        content.forEach { seasonItems.add(it) }

        // Every row receives the same full season list, which it later uses to work out whether it
        // is first or last.
        _recyclerSeasonItems.value =
            seasonItems.map { SeasonItemViewModel(it, seasonItems) }
                .map { it.toRecyclerItem() }
    }

    fun clearContentDB() {
        viewModelScope.launch {
            // Clears the whole content table, not just this series' entries.
            contentModelDBRepository.deleteAll()
        }
    }

    // The binding variable that the season_item layout declares
    private fun SeasonItemViewModel.toRecyclerItem() =
        RecyclerItem(this, R.layout.season_item, BR.viewmodel)

    //-----Actions-----
    fun onEpisodeClicked(episode: ContentModel) {
        viewModelScope.launch {
            onEpisodeClickedAction(episode)
        }
    }

    fun setEpisodesLoaded(content: List<ContentModel>) {
        // True only for an empty list: takeIf returns the list when it is empty and null
        // otherwise. For example, zero episodes gives true, and three episodes gives false.
        _failLoadEpisodes.value = content.takeIf { it.isEmpty() } != null
    }


    //-----ViewModels-----
    inner class SeasonItemViewModel(
        val item: ContentModel,
        val seasonList: List<ContentModel>
    ) {
        private val _focusOnSeason = MutableLiveData<Boolean>()
        val focusOnSeason: LiveData<Boolean> = _focusOnSeason

        private val _reloadItemFocusPosition = MutableLiveData<Boolean>()
        val reloadItemFocusPosition: LiveData<Boolean> = _reloadItemFocusPosition

        private val _isFirstItem = MutableLiveData<Boolean>()
        val isFirstItem: LiveData<Boolean> = _isFirstItem

        private val _isLastItem = MutableLiveData<Boolean>()
        val isLastItem: LiveData<Boolean> = _isLastItem

        /**
         * All rows observe the view model's single season LiveData, so selecting one season
         * updates every row's highlight.
         */
        fun getCurrentSeasonSelected(): LiveData<Int> = currentSeasonValue

        init {
            // All flags start as false rather than null, so bindings have a value before any focus
            // event.
            _focusOnSeason.value = false
            _reloadItemFocusPosition.value = false
            _isFirstItem.value = false
            _isLastItem.value = false
        }

        fun onFocusSeason(hasFocus: Boolean) {
            // postValue applies later on the main thread, while the next line applies immediately.
            // This means reloadItemFocusPosition changes before focusOnSeason does.
            _focusOnSeason.postValue(hasFocus)

            _reloadItemFocusPosition.value = hasFocus

            // Each pass overwrites isLastItem, so after the loop it is true only when this item's
            // id equals the last season's id. first() is only called inside the loop, so an empty
            // list never reaches it.
            seasonList.forEach {
                _isLastItem.value = it.id == item.id
                _isFirstItem.value = seasonList.first().id == item.id
            }
        }

        fun selectSeason() {
            viewModelScope.launch {
                // Runs in viewModelScope with both the outer view model and this row, so the
                // selection survives the row being recycled.
                SelectSeasonCoroutine(this@EpisodesAndEmissionsViewModel, this@SeasonItemViewModel)()
            }
        }
    }
}
