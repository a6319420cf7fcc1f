/*
 * Drives a content detail screen: it loads the current content, fills a DetailMetadataModel and
 * LiveData for credits, genres, channel logo and the episodes button, and answers the screen's
 * buttons with events on eventsChannel. Loading starts in fetchContent, which takes either the
 * getDetailModelUseCase path or the detailContentFactory path; on a repeat visit it re-runs
 * initDetail on the models it already holds. initDetail splits into initTvChannel or initVod, then
 * setMetadata, and only then publishes both models. The later actions (play, restart, trailer, my
 * list, delete from watching, purchase, external-app packs) read the published contentModel and
 * detailMetadataModel values, so they assume loading has finished. Most button handlers report an
 * analytics event through onClickAnalyticsAction, and player navigation goes through goToPlayer.
 */
package ar.com.valrorel.androidtv.detail

import android.text.format.DateUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.BR
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.extensions.getBestImage
import ar.com.valrorel.androidtv.core.features.auth.domain.usecase.GetErrorModelFromResponseUseCase
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.CreditsName
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent
import ar.com.valrorel.androidtv.core.features.continueMyContent.WatchingRepository
import ar.com.valrorel.androidtv.core.features.favorites.models.RequestFavModel
import ar.com.valrorel.androidtv.core.features.favorites.repository.FavRepository
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.packs.domain.PacksUseCase
import ar.com.valrorel.androidtv.core.features.packs.models.PackAdditional
import ar.com.valrorel.androidtv.core.features.packs.models.PackagesResponse
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.ContentTime
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack
import ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem
import ar.com.valrorel.androidtv.core.utils.detailNavigation.DetailContentFactory
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.CheckRecState
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.NavigateToEpisodes
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.NavigateToLiveChannel
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.NavigateToPlayer
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.OnClickRecording
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.OnHideShimmer
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.OpenMessageDelete
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.PurchaseError
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.SetInitialFocus
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.SetRecStateSchudeled
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.ShowRentalsModal
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.UpdateExternalContentMessage
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailEvents.UpdateMyListButton
import ar.com.valrorel.androidtv.detail.utils.DetailUtils.DetailMetadataModel
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfSsoPgBundleEnabledUseCase
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.domain.useCase.GetCurrentContentUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.PurchaseContentUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.AddExtraInfoToPacksBundleUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.AddExtraInfoToPacksUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.GetOTTPacksUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.LogglySubscriptionsUseCase
import ar.com.valrorel.core.bookmarks.domain.useCases.DeleteBookmarkUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailModelUseCase
import ar.com.valrorel.core.mylist.domain.models.MyListChangeRequest
import ar.com.valrorel.playback.content.domain.ReloadAppMediator
import ar.com.valrorel.playback.player.domain.PlayErrorState
import ar.com.valrorel.playback.player.presentation.PlayerErrorNotificationV2
import com.google.gson.GsonBuilder
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.util.Locale

/**
 * Dependencies come in through the constructor; the internal ones stay visible to module code such
 * as FetchContentCollector and PacksBundleCollector, which receive this view model as an argument.
 */
class DetailViewModel(
    internal val args: DetailFragmentArgs,
    private val detailContentFactory: DetailContentFactory,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val parentalControlManager: ParentalControlManager,
    internal val connectivityManager: ConnectivityManager,
    internal val sharedPreferencesRepository: SharedPreferencesRepository,
    private val favRepository: FavRepository,
    private val getCurrentContentUseCase: GetCurrentContentUseCase,
    private val setContentPurchaseUseCase: PurchaseContentUseCase,
    private val watchingRepository: WatchingRepository,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val getCountryUseCase: GetCountryUseCase,
    private val getDetailModelUseCase: GetDetailModelUseCase,
    private val isDipSdkUseCase: IsDipSdkUseCase,
    private val getOTTPacksUseCase: GetOTTPacksUseCase,
    internal val packsUseCase: PacksUseCase,
    internal val addExtraInfoToPacksUseCase: AddExtraInfoToPacksUseCase,
    internal val addExtraInfoToPacksBundleUseCase: AddExtraInfoToPacksBundleUseCase,
    private val logglySubscriptionsUseCase: LogglySubscriptionsUseCase,
    private val getErrorModelFromResponseUseCase: GetErrorModelFromResponseUseCase,
    private val deleteBookmarkUseCase: DeleteBookmarkUseCase,
    internal val contentRepository: ContentRepository,
    private val isFfSsoPgBundleEnabledUseCase: IsFfSsoPgBundleEnabledUseCase,
    private val playerErrorNotificationV2: PlayerErrorNotificationV2,
    private val reloadAppMediator: ReloadAppMediator,
) : BaseViewModel() {

    // Each backing field is mutable and either private or internal, so module helpers can set it;
    // the screen observes only the read-only LiveData views.
    private val _contentModel = MutableLiveData<ContentModel>()
    val contentModel: LiveData<ContentModel> = _contentModel

    internal val _relatedContentList = MutableLiveData<List<ContentModel>>()
    val relatedContentList: LiveData<List<ContentModel>> = _relatedContentList

    internal val _detailMetadataModel = MutableLiveData<DetailMetadataModel>()
    val detailMetadataModel: LiveData<DetailMetadataModel> = _detailMetadataModel

    private val _recyclerGenreItems = MutableLiveData<List<RecyclerItem>>()
    val recyclerGenreItems: LiveData<List<RecyclerItem>> = _recyclerGenreItems

    private val _genreList = MutableLiveData<String>()
    val genreList: LiveData<String> = _genreList

    private val _recyclerCastItems = MutableLiveData<List<RecyclerItem>>()
    val recyclerCastItems: LiveData<List<RecyclerItem>> = _recyclerCastItems

    private val _recyclerDirectorItems = MutableLiveData<List<RecyclerItem>>()
    val recyclerDirectorItems: LiveData<List<RecyclerItem>> = _recyclerDirectorItems

    private val _contentType = MutableLiveData<List<RecyclerItem>>()
    val contentType: LiveData<List<RecyclerItem>> = _contentType

    // Set by initVod and initTvChannel, and read by configAnalyticsActionToEpisodesCta to name the
    // episodes analytics action.
    private val _btnEpisodesState = MutableLiveData<EpisodesButtonState>()
    val btnEpisodesState: LiveData<EpisodesButtonState> = _btnEpisodesState

    // The TV channel logo URL, set only in initTvChannel; it is an empty string when dipImageM11
    // is present but has no channel logo.
    private val _channelLogo = MutableLiveData<String>()
    val channelLogo : LiveData<String> = _channelLogo

    // Distributor and brand markers: initVod and validatePackOtt test the distributor with
    // contains, getAnalyticsContentType uses exact equality, and getBundleDisney compares
    // DISNEYPLUS_BUNDLE to a pack brand ignoring case.
    val DISNEYPLUS = "DISNEYPLUS"
    val DISNEYPLUS_BUNDLE = "DISNEY"
    val STARPLUS = "STARPLUS"
    // Package names sent with the OpenExternalAppInstall event and passed to the pack lookups.
    val DISNEYPLUS_PACKAGE = "com.disney.disneyplus"
    val STARPLUS_PACKAGE = "com.disney.starplus"

    fun fetchContent() {

        // Registers fetchContent itself as the connectivity retry, so a forced check re-runs the
        // whole load; the refresh branch cancels it once a model is shown.
        connectivityManager.setForceCheck(viewModelScope) { fetchContent() }

        viewModelScope.launch {
            // The emptiness check runs only after the start delay from the navigation args, so a
            // model set during the delay sends the flow into the refresh branch.
            delay(args.startDelayMillis)
            // An empty contentModel means a first load; an existing value means the screen is
            // shown again and only needs refreshing and re-initialising.
            if (contentModel.value == null) {
                DetailMetadataModel().let { detailModel ->

                    val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()

                    ContentModel().let { content ->
                        content.apply {
                            getCurrentContentUseCase.invoke().let { currentContent ->
                                detailModel.apply {
                                    isContinueWatching =
                                        currentContent.isContinueWatchingSection &&
                                                remoteConfig?.continueWatching?.isEnable == true
                                    // Recordings are requested by their recording type: type
                                    // "recording" with recordingType "single" requests "single",
                                    // while a "movie" requests "movie".
                                    val type = if (currentContent.type == "recording") {
                                        currentContent.recordingType
                                    } else {
                                        currentContent.type
                                    }
                                    // With the DIP SDK on, every content that is neither
                                    // "recording" nor "vod_series" takes the use-case path;
                                    // otherwise the factory, keyed by the raw type, fetches the
                                    // detail.
                                    if (isDipSdkUseCase() &&
                                        currentContent.type != "recording" &&
                                        currentContent.type != "vod_series"
                                    ) {
                                        initVodSingleAndLive(
                                            detailMetadataModel = detailModel,
                                            currentContent = currentContent,
                                            schudeledRecording = args.schudeledRecordingNvdrID
                                        )
                                    } else {
                                        // Errors split by connectivity: FetchContentErrorHandler
                                        // runs with a connection and FetchContentNoInternetHandler
                                        // without one; null payloads are dropped before
                                        // collecting.
                                        detailContentFactory.setType(currentContent.type)
                                            .getDetailContent(
                                                currentContent.id,
                                                type,
                                                currentContent.uri
                                            )
                                            .onStart {}
                                            .catchError(
                                                connectivityManager,
                                                hasConnectionAction = {
                                                    FetchContentErrorHandler(this@DetailViewModel)(it)
                                                },
                                                notConnectionAction = {
                                                    FetchContentNoInternetHandler(this@DetailViewModel)(it)
                                                }
                                            )
                                            .filterNotNull()
                                            // The payload fills the content and its metadata by
                                            // the current content's type (FetchContentCollector).
                                            .collect(
                                                FetchContentCollector(
                                                    this@DetailViewModel,
                                                    currentContent,
                                                    detailModel,
                                                    Ref.ObjectRef<ContentModel>().also { it.element = content },
                                                    type
                                                )
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {

                getCurrentContentUseCase.invoke().let { currentContent ->
                    // Recordings are matched by program id, everything else by content id
                    val shownId = if (currentContent.recordingType == "single" ||
                        (currentContent.recordingType == "schedule" && currentContent.type == "movie")
                    ) {
                        contentModel.value?.programId
                    } else {
                        contentModel.value?.id
                    }
                    // A mismatch means the current content changed while the screen was away.
                    if (shownId != currentContent.id) {
                        // If the current content has no model of its own, the shown one is kept.
                        currentContent.contentModel?.let { _contentModel.value = it }
                    }
                }
                // The force check registered at the top is dropped now that a shown model exists.
                connectivityManager.cancelForceCheck()
                contentModel.value!!.let { trackAnalyticsPage(it) }
                // Both values must already be set; initDetail always publishes the content and
                // metadata models together.
                initDetail(contentModel.value!!, detailMetadataModel.value!!)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private suspend fun initVodSingleAndLive(
        detailMetadataModel: DetailMetadataModel,
        currentContent: CurrentContent,
        schudeledRecording: String?
    ) {

        // The request takes uri, id and type in that order; collectLatest cancels folding an older
        // emission when a newer one arrives, and a null scheduled-recording id is passed as an
        // empty string.
        getDetailModelUseCase.invoke(
            currentContent.uri,
            currentContent.id,
            currentContent.type
        )
            .subscribeAndroid()
            // The detail's JSON is loaded on success and the fetch error sent on failure
            // (VodContentLoader, FetchContentErrorHandler).
            .collectLatest {
                it.foldVodSingleAndLive(
                    currentContent,
                    this@DetailViewModel,
                    detailMetadataModel,
                    schudeledRecording.orEmpty()
                )
            }
    }

    // Parental-control queries are delegated to the injected ParentalControlManager.
    fun getPinValue(): String{
        return  parentalControlManager.getPinValue()
    }

    fun hasPurchaseControl() : Boolean{
        return parentalControlManager.hasPurchaseControl()
    }

    fun getParentalControlManager() : ParentalControlManager {
        return parentalControlManager
    }
    // Screen names by contentType: TV_SCHEDULE and SERIES share the live-TV name; an ASSET is
    // named by price first, so a priced series asset counts as a rental; any other type sends
    // nothing.
    internal fun trackAnalyticsPage(content: ContentModel) {
        when {
            listOf("TV_SCHEDULE", "SERIES")
                .contains(content.contentType) -> sendAnalyticsPageViewUseCase("DIP_LiveTV")
            content.contentType == "ASSET" -> {
                val screenName = when {
                    content.price > 0 -> "DIP_Alquiler"
                    content.isVodSeries -> "DIP_VOD_Series"
                    else -> "DIP_VOD_Movies"
                }
                sendAnalyticsPageViewUseCase(screenName)
            }
        }
    }

    // Shared last step of loading: fills detailModel from contentModel, publishes both, then sends
    // the focus and shimmer events before the credit lists are posted.
    internal suspend fun initDetail(contentModel: ContentModel,
                                    detailModel : DetailMetadataModel,
                                    isSchudelEpisodes: Boolean = false,
                                    schudeledRecording: String? = "") {

        // SEASON, SERIES, TV_SCHEDULE and MOVIE take the channel path and count as TV for
        // setMetadata; every other type, ASSET included, takes the VOD path.
        val isTvChannel = when (contentModel.contentType) {
            "SEASON",
            "SERIES",
            "TV_SCHEDULE",
            "MOVIE" -> {
                initTvChannel(contentModel, detailModel,isSchudelEpisodes,schudeledRecording)
                true
            }
            else -> {
                initVod(contentModel,detailModel)
                false
            }
        }

        // setMetadata runs after the path setup because it reads isTvChannel, contentTime and
        // hasBookmark set there, and it overwrites showProgressBar.
        setMetadata(detailModel, contentModel, isTvChannel)

        hasTrailer(contentModel.trailerId,detailModel)

        // Publishing comes after every field is filled, so observers never see a half-built model.
        _contentModel.value = contentModel
        _detailMetadataModel.value = detailModel
        eventsChannel.send(SetInitialFocus)
        eventsChannel.send(OnHideShimmer)

        // The credit lists and genre text are posted 350 ms after the focus and shimmer events, on
        // the same coroutine.
        delay(350)

        setCreditsAdapters(contentModel)
        setGenreText(contentModel)
    }

    // Fills the VOD fields; the rent flags are set before updateBookmarkState because it reads
    // them through hasBookmarkAndPurchasedIfRent.
    private suspend fun initVod(contentModel: ContentModel, detailModel: DetailMetadataModel) {
        detailModel.apply {
            isTvChannel = false
            // Example: a positive price with purchased false gives isRentable true and isRented
            // false; a price of 0 leaves both false whatever purchased says.
            isRentable = !contentModel.purchased && contentModel.price > 0
            isRented = contentModel.purchased && contentModel.price > 0
            price = contentModel.price
            updateBookmarkState(contentModel, detailModel, contentModel.bookmarkPosition)
            // The my-list button is hidden only when the mapped rating is "Adulto".
            myListButtonIsVisible = Utils.getMappedRating(contentModel.parentalLevel.rating) != "Adulto"
            dueDate = contentModel.dueDate

            contentModel.typeContentSource = contentModel.contentType

            // isSeries is read from the detail model as it stands at this point; setMetadata sets
            // it from seriesId afterwards.
            if (isSeries) _btnEpisodesState.value = EpisodesButtonState.Episodes

            // Substring match on the distributor: such content hides the normal buttons, shows the
            // deep-link button and forces the my-list button visible, even for an "Adulto" rating.
            if (contentModel.distributor.contains(DISNEYPLUS) || contentModel.distributor.contains(
                    STARPLUS
                ) )
            {
                hideButtons = true
                showDeepLinkButton = true
                myListButtonIsVisible = true
                eventsChannel.send(UpdateExternalContentMessage(contentModel.distributor))
            }
            // Sent for every VOD content, with the favourite state and whether the deep-link
            // button replaced the other buttons.
            eventsChannel.send(UpdateMyListButton(contentModel.isFavorite, showDeepLinkButton))

        }
    }

    // Fills the channel fields from the airing time (past, present or future), the recording
    // permissions and the series ids, then picks the episodes button.
    private suspend fun initTvChannel(contentModel: ContentModel,
                                      detailModel: DetailMetadataModel,
                                      isSchudeledEpisodes: Boolean,
                                      schudeledRecording: String?) {

        detailModel.apply {
            isTvChannel = true
            // Recording needs the recordings preference on and either ndvrAllowed or an existing
            // recording; the screen is then asked to check the actual recording state.
            if (sharedPreferencesRepository.getRecordingsState() && (contentModel.ndvrAllowed || contentModel.isRecording)) {
                isNdvrAllowed = true
                eventsChannel.send(CheckRecState(contentModel))
            }

            val time = ContentTime(contentModel)

            // A channel number of 0 or below shows as an empty string.
            channelNumber =
                if (contentModel.tvChannel.number > 0) contentModel.tvChannel.number.toString() else ""

            _channelLogo.value =
                if (contentModel.dipImageM11!=null) {
                    contentModel.dipImageM11?.imgUrlChannel ?: ""
                } else {
                    contentModel.tvChannel.images.getBestImage("CH_LOGO").getImageURL()
                }

            // A seriesId marks a series and an empty seasonId marks a single airing; the episodes
            // button choice below reads both.
            isSeries = contentModel.seriesId.isNotEmpty()
            isTvChannelSingle = contentModel.seasonId.isEmpty()
            contentTime = time.moment
            isLiveContent = isTvChannel && time.moment == ContentTime.Moment.PRESENT
            contentModel.typeContentSource = "TV_SCHEDULE"

            when (time.moment) {
                // Past airings can be played only through catch-up or an existing recording.
                ContentTime.Moment.PAST -> {
                    playButtonIsVisible =
                        contentModel.catchupTv || contentModel.isRecording
                }
                ContentTime.Moment.PRESENT -> {
                    hasRestart = contentModel.restartTV
                    // Example: runtimePercent 40.7 truncates to 40; with duration 3600 that gives
                    // 1440 elapsed seconds, so timeLeft is built from 2160 and progressWatched is
                    // 40.
                    val elapsedTimeInSeconds =
                        time.runtimePercent.toInt() * contentModel.duration / 100
                    timeLeft =
                        Utils.compoundDuration(contentModel.duration - elapsedTimeInSeconds)
                    progressWatched = time.runtimePercent.toInt()
                    playButtonIsVisible = true
                    // Reads the rent and bookmark flags already on the detail model; this method
                    // does not set them.
                    continueButtonIsVisible = hasBookmarkAndPurchasedIfRent(detailModel)
                    // The live airing is marked on the content model so the player receives it
                    // with the TV_CHANNEL source instead of the TV_SCHEDULE set above.
                    contentModel.apply {
                        isLiveTV = true
                        typeContentSource = "TV_CHANNEL"
                    }
                }
                // Future airings keep play visible; through isFutureChannelContent,
                // playContentFromStart sends them to the live channel instead of the player.
                ContentTime.Moment.FUTURE -> {
                    playButtonIsVisible = true
                    continueButtonIsVisible = false
                    isFutureChannelContent = true
                }
            }

            // A scheduled-recording id enables recording and tells the screen to show that
            // recording as scheduled.
            if (!schudeledRecording.isNullOrEmpty()) {
                isNdvrAllowed = true
                eventsChannel.send(SetRecStateSchudeled(schudeledRecording))
            }

            // The first matching rule wins: a single airing outside the scheduled-episodes flow
            // gets Repetitions even when it belongs to a series, while a series airing with a
            // season gets Emissions.
            if (!isSchudeledEpisodes && isTvChannelSingle && isTvChannel) {
                _btnEpisodesState.value = EpisodesButtonState.Repetitions
            }
            else if ((isSeries && isTvChannel && !isTvChannelSingle) || showRecordingsEpisodes)
            {
                _btnEpisodesState.value = EpisodesButtonState.Emissions
            }
            else if (isSeries && !isTvChannel)
            {
                _btnEpisodesState.value = EpisodesButtonState.Episodes
            }
            else
            {
                _btnEpisodesState.value = EpisodesButtonState.Empty
            }

        }
    }

    // Rentable content needs both isRented and a bookmark; otherwise the result is just
    // hasBookmark, since the two negations cancel.
    private fun hasBookmarkAndPurchasedIfRent(detailMetadataModel: DetailMetadataModel) =
        if (detailMetadataModel.isRentable) detailMetadataModel.isRented && detailMetadataModel.hasBookmark
        else !detailMetadataModel.hasBookmark.not()

    private fun setMetadata( detailModel: DetailMetadataModel, contentModel: ContentModel, isTvChannel: Boolean) {

        detailModel.apply {

            // The year is set only for a positive releasedYear; otherwise hasYear and year keep
            // whatever they held before.
            contentModel.releasedYear.let {
                if (it > 0) {
                    hasYear = true
                    year = it.toString()
                }
            }

            // Series content takes the season and episode title from buildSeriesTitle as its
            // title, while mainTitle keeps the content title.
            if (contentModel.seriesId.isNotEmpty()) {
                buildSeriesTitle(contentModel)
                isSeries = true
                title = contentModel.formattedSeriesTitle
            }

            // getTitle strips an "Ep:" prefix from the content title.
            mainTitle = contentModel.title.getTitle()

            // The reduced description is used only when the full description is empty.
            description =
                if (contentModel.description.isEmpty()) contentModel.reducedDescription else contentModel.description

            hd = contentModel.hd
            cc = contentModel.closedCaptioning

            rating = Utils.getMappedRating(contentModel.parentalLevel.rating)

            time = Utils.formatContentTime(
                contentModel, isTvChannel
            )

            // This reduces to (isTvChannel and contentTime PRESENT) or hasBookmark, so a live
            // airing or a bookmarked content shows the bar.
            showProgressBar = !(
                    (!detailModel.isTvChannel ||
                            contentTime != ContentTime.Moment.PRESENT) &&
                            !hasBookmark
                    )

            // A startTime of 0 means no date and gives an empty string.
            date = if (contentModel.startTime != 0L) Utils.getFormattedDay(
                contentModel.startTime
            ).toString() else ""

            isRecorded = contentModel.isRecording

            // isToday is computed for every startTime, including 0.
            isToday = DateUtils.isToday(contentModel.startTime)

            seasonId = contentModel.seasonId
            seriesId = contentModel.seriesId

            // The thumbnail is used unless it is the literal text "undefined"; in that case the
            // full scenic image is taken.
            scenicImgUrl = if (contentModel.imgScenicThumbnailUrl!="undefined") contentModel.imgScenicThumbnailUrl else contentModel.imgScenicUrl
            coverImgUrl = contentModel.imgCoverUrl

        }

    }

    // Example: "Ep: 3 The Trip" becomes "The Trip", dropping everything up to the second space; a
    // string with no space stays whole, because substringAfter returns the receiver when the
    // delimiter is missing.
    private fun String.getTitle() =
        if(this.contains("Ep:")){
            this.substringAfter(" ").substringAfter(" ")
        }
        else{
            this
        }


    // A null, empty or whitespace-only trailer id means there is no trailer.
    private fun hasTrailer(trailerId : String, detailMetadataModel: DetailMetadataModel){
        detailMetadataModel.hasTrailer = !trailerId.isNullOrBlank()
    }

    // Season and episode numbers below 10 are zero-padded, and the prefix appears only when both
    // are positive. Example: season 2, episode 5 and title "Pilot" give "T02 E05 ・ Pilot"; season
    // 12, episode 3 and no title give "T12 E03 "; no numbers with a title give "・ Pilot".
    internal fun buildSeriesTitle(contentModel: ContentModel){
        val seasonEpisodePrefix = if (contentModel.seasonNumber > 0 && contentModel.episodeNumber > 0) {
            val seasonNumber =
                if (contentModel.seasonNumber < 10) "0${contentModel.seasonNumber}" else contentModel.seasonNumber
            val episodeNumber =
                if (contentModel.episodeNumber < 10) "0${contentModel.episodeNumber}" else contentModel.episodeNumber
            "T$seasonNumber E$episodeNumber "
        } else {
            ""
        }
        val formattedTitle = if (contentModel.episodeTitle.isNotEmpty()) {
            "$seasonEpisodePrefix・ ${contentModel.episodeTitle}"
        } else {
            seasonEpisodePrefix
        }
        // The result is stored on the content model, and setMetadata copies it into the detail
        // title.
        contentModel.formattedSeriesTitle = formattedTitle
    }

    // Stores the new position on the shown content, recomputes the button and progress fields from
    // it, and re-posts the detail model even when no content is shown.
    fun updateBookmark(newBookmarkPosition: Int) {
        detailMetadataModel.value?.apply {
            contentModel.value?.let {
                it.bookmarkPosition = newBookmarkPosition
                updateBookmarkState(it, this, newBookmarkPosition)
            }
            // The buttons' binding observes this LiveData: a change in place is drawn only once it is set again.
            _detailMetadataModel.value = this
        }
    }

    // Derives the watching buttons and the progress from a bookmark position; hasBookmark is set
    // first because hasBookmarkAndPurchasedIfRent reads it.
    private fun updateBookmarkState(
        contentModel: ContentModel,
        detailMetadataModel: DetailMetadataModel,
        bookmarkPosition: Int
    ) {

        val shouldBookmarkBeSeen =
            shouldBookmarkBeSeen(
                bookmarkPosition,
                contentModel.runtime,
                contentModel.endCreditsDuration
            )

        val runtime = contentModel.runtime

        detailMetadataModel.apply {
            hasBookmark = shouldBookmarkBeSeen
            val shouldWatchingButtonsBeSeen = hasBookmarkAndPurchasedIfRent(detailMetadataModel)
            continueButtonIsVisible = shouldWatchingButtonsBeSeen
            // Play and continue never show together, and restart follows continue.
            playButtonIsVisible = !shouldWatchingButtonsBeSeen
            hasRestart = shouldWatchingButtonsBeSeen
            showProgressBar = shouldBookmarkBeSeen
            if (hasBookmark) {
                // runtime is above 0 here because hasBookmark requires it. Example: position 1800
                // with runtime 5400 gives progress 33 and a timeLeft built from 3600.
                progressWatched = bookmarkPosition * 100 / runtime
                timeLeft = Utils.compoundDuration(runtime - bookmarkPosition)
            }
        }
    }

    // A bookmark counts only past position 60 and before the end credits. Example: with runtime
    // 5400 and credits 300, position 5000 counts, while 5200 and 50 do not.
    private fun shouldBookmarkBeSeen(bookmarkPosition: Int, runtime: Int, endCreditsDuration: Int) =
        bookmarkPosition > 60 && runtime > 0 && isBookmarkPositionBeforeEndCreditsStart(
            bookmarkPosition,
            runtime,
            endCreditsDuration
        )

    // Does nothing without a detail model; the analytics label is taken before launching, from the
    // button state at click time.
    fun navigateToEpisodes() {
        contentModel.value.let { contentValue ->
            val detailValue = detailMetadataModel.value ?: return
            val eventAction = configAnalyticsActionToEpisodesCta()
            if (contentValue != null && (contentValue.contentType == "TV_SCHEDULE" ||
                contentValue.contentType == "MOVIE")) {
                // Non-series TV_SCHEDULE or MOVIE content passes its programId through the detail
                // model handed to the episodes screen.
                if (!detailValue.isSeries) detailValue.programId = contentValue.programId
            }
            viewModelScope.launch {
                this@DetailViewModel.onClickAnalyticsAction(
                    contentModel = contentModel.value,
                    metaData = detailValue,
                    action = eventAction
                )
                eventsChannel.send(NavigateToEpisodes(detailValue))
            }
        }
    }

    // Maps the episodes button state to its analytics label; Episodes and Empty both give
    // "Episodes".
    private fun configAnalyticsActionToEpisodesCta(): String {
        return when(btnEpisodesState.value) {
            EpisodesButtonState.Repetitions -> "Repeticiones"
            EpisodesButtonState.Emissions -> "Emissions"
            else -> "Episodes"
        }
    }

    // Only asks the screen to confirm; a VOD series is identified by its seriesId and anything
    // else by its id, and deleteWatching does the removal.
    fun deleteWatchingContent() {
        viewModelScope.launch {
            contentModel.value?.apply {
                val contentId = if (isVodSeries) seriesId else id
                this@DetailViewModel.onClickAnalyticsAction(
                    this@apply,
                    detailMetadataModel.value,
                    "Ya_no_quiero_ver_esto"
                )
                eventsChannel.send(OpenMessageDelete(contentId, contentType))
            }
        }
    }

    fun deleteWatching(contentId: String, contentType: String) {
        viewModelScope.launch {
            // Without the DIP SDK the legacy watching repository is used, otherwise the bookmark
            // use case. Either way the outcome is reported and a success refetches the content
            // (DeleteWatchingCollector, DeleteWatchingEither).
            if (!isDipSdkUseCase()) {
                watchingRepository.deleteSingleWatching(contentId)
                    .catch { DeleteWatchingErrorHandler(this@DetailViewModel)(this, it) }
                    .collect(DeleteWatchingCollector(this@DetailViewModel))
            } else {
                deleteBookmarkUseCase(
                    contentId,
                    contentType
                )
                    .subscribeAndroid()
                    .collectLatest { DeleteWatchingEither(this@DetailViewModel)(it) }
            }
        }
    }

    // Both models must be loaded, or the !! reads throw. The favourite flag decides between add
    // and delete, and both get the same JSON body.
    fun manegeMyListContent() {

        val content = contentModel.value!!
        val detail = detailMetadataModel.value!!

        // The type is uppercased with Locale.ROOT so the result does not depend on the device
        // language.
        val request = RequestFavModel(
            content.type.uppercase(Locale.ROOT),
            content.resourceId
        )

        val body = serializeToJson(request)
            .toRequestBody("application/json".toMediaTypeOrNull())

        viewModelScope.launch {

            val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()

            // The my-list refresh flag is raised once, when remote config enables it and the flag
            // is not yet set; it is never cleared here.
            if (!sharedPreferencesRepository.getRefreshMyListVOD() &&
                 remoteConfig != null                              &&
                 remoteConfig.refreshMyList?.isEnable == true ) {

                sharedPreferencesRepository.setRefreshMyListVOD(true)

            }


            // The analytics action follows the same flag: removal when the content is already a
            // favourite, addition otherwise.
            if (content.isFavorite) {

                this@DetailViewModel.onClickAnalyticsAction(this@DetailViewModel.contentModel.value,
                    detail,
                    "Eliminar_de_Mi_Lista" )

                delFav(body, content, detail)

            } else {

                this@DetailViewModel.onClickAnalyticsAction(this@DetailViewModel.contentModel.value,
                    detail,
                    "Agregar_a_Mi_Lista")

                addFav(body, content, detail)
            }
        }
    }

    // Add and delete both send the JSON body plus a MyListChangeRequest with the resource id, the
    // uppercased type and the event.
    private suspend fun addFav(
        requestBody: okhttp3.RequestBody,
        content: ContentModel,
        detailMetadataModel: DetailMetadataModel
    ) {

        val request = MyListChangeRequest(
            content.resourceId,
            content.type.uppercase(Locale.ROOT),
            MyListChangeRequest.MyListChangeEvent.ADD
        )

        // A success marks the content a favourite and updates the button (AddFavCollector); a failure sends the
        // my-list error event.
        favRepository.addFav(requestBody, request)
            .catch { onAddFavError() }
            .collect(AddFavCollector(content, this, detailMetadataModel))

    }

    private suspend fun delFav(
        requestBody: okhttp3.RequestBody,
        content: ContentModel,
        detailModel: DetailMetadataModel
    ) {

        val request = MyListChangeRequest(
            content.resourceId,
            content.type.uppercase(Locale.ROOT),
            MyListChangeRequest.MyListChangeEvent.DEL
        )

        // A failure calls onDelFavError instead of collecting; a success goes to DelFavCollector.
        favRepository.delFav(requestBody, request)
            .catch { onDelFavError() }
            .collect(DelFavCollector(content, this, detailModel))
    }
    // Handles the external-distributor button: the package name comes from the distributor and
    // analytics are sent; the device type and two flags then choose between the install event and
    // the pack lookups.
    fun validatePackOtt() {

        // The spinner is shown before any branch runs, and the install branches hide it right
        // away.
        showSpinner()

        var packageNameApp = DISNEYPLUS_PACKAGE

        val shoudShowSubscriptionFragment = sharedPreferencesRepository.getSalesOnTvSubscriptionsEnabled()

        // A distributor containing STARPLUS switches to STARPLUS_PACKAGE; everything else keeps
        // the default package.
        if (contentModel.value!!.distributor.contains(STARPLUS)) {
            packageNameApp = STARPLUS_PACKAGE
            this@DetailViewModel.onClickAnalyticsAction(contentModel.value,detailMetadataModel.value,"See_on_Star+")
        } else {
            this@DetailViewModel.onClickAnalyticsAction(contentModel.value,detailMetadataModel.value,"See_on_Disney+")
        }
        viewModelScope.launch {
                // An STB always gets the install event. Otherwise the default package goes to
                // getPacksBundle when the sales setting or the bundle flag is on, and to
                // getPacksOtt when both are off; the other package gets the install event.
                if (getDeviceType() == DeviceType.STB) {
                    hideSpinner()
                    eventsChannel.send(DetailUtils.DetailEvents.OpenExternalAppInstall(packageNameApp))
                }
                else if ((shoudShowSubscriptionFragment || isFfSsoPgBundleEnabledUseCase()) &&
                    packageNameApp == DISNEYPLUS_PACKAGE) {
                    getPacksBundle(packageNameApp)
                } else if (!shoudShowSubscriptionFragment && !isFfSsoPgBundleEnabledUseCase() &&
                    packageNameApp == DISNEYPLUS_PACKAGE) {
                    getPacksOtt(packageNameApp)
                } else {
                    hideSpinner()
                    eventsChannel.send(DetailUtils.DetailEvents.OpenExternalAppInstall(packageNameApp))
                }
        }
    }

    private suspend fun getPacksBundle(packageName: String) {
        // The Disney bundle's landing, or the external app when it is already linked
        // (PacksBundleCollector).
        packsUseCase.getPacks()
            .catchError(
                connectivityManager,
                hasConnectionAction = { GetPacksBundleErrorHandler(this)(it) }
            )
            .collect(PacksBundleCollector(this, packageName))
    }

    private suspend fun getPacksOtt(packageName: String) {

        // Starts empty and is handed to PacksOttCollector.
        val packSelected = Ref.ObjectRef<Pack?>()

        getOTTPacksUseCase()
            .catchError(
                connectivityManager,
                hasConnectionAction = {
                    if (it is HttpException) {
                        // An HTTP error logs the message and status code parsed from its error
                        // body; any other error logs its message with its hash code in the code
                        // slot.
                        val errorModel = getErrorModelFromResponseUseCase(it.response()?.errorBody())
                        logglySubscriptionsUseCase.sendLogglyGetPacksError(
                            errorModel.message,
                            errorModel.statusCode
                        )
                    } else {
                        logglySubscriptionsUseCase.sendLogglyGetPacksError(
                            it.message.toString(),
                            it.hashCode()
                        )
                    }
                    hideSpinner()
                    eventsChannel.send(DetailUtils.DetailEvents.ErrorGetPacksOtt)
                }
            )
            // The first active unlinked pack opens its landing, otherwise the external app
            // (PacksOttCollector).
            .collect(PacksOttCollector(this, packSelected, packageName))


    }

    // Returns the last additional pack whose brand equals DISNEYPLUS_BUNDLE ignoring case, or an
    // empty PackAdditional when none matches.
    internal fun getBundleDisney(bundlesResponse: PackagesResponse): PackAdditional {
        var bundle: PackAdditional = PackAdditional()
        for (pack in bundlesResponse.additionals) {
            if (pack.brand.equals(DISNEYPLUS_BUNDLE, ignoreCase = true)) {
                bundle = pack
            }
        }
        return bundle
    }

    // Only the first inventory is checked: it must be linked and have a status accepted by
    // isValidStatus. An empty list gives false before any index is read.
    internal fun isLinkedAndCreated(packAdditional: PackAdditional): Boolean {
        return packAdditional.inventories.isNotEmpty() &&
                packAdditional.inventories[0].linked &&
                PackagesResponse.Status.isValidStatus(packAdditional.inventories.get(0).status)
    }

    // Continue goes through the purchase check first, then the player starts at the bookmark.
    fun playContentFromBookmarkPosition() {
        contentModel.value?.let {
            this@DetailViewModel.onClickAnalyticsAction(it, detailMetadataModel.value, "Continue")
            purchaseVodIfNecessaryAndGoToPlayer(startWithBookmark = true)
        }
    }

    fun playContentFromStart() {
        contentModel.value?.let {
            this@DetailViewModel.onClickAnalyticsAction(it, detailMetadataModel.value, "Play")
            // TV content never goes through purchase: future airings open the live channel, and
            // others clear the restart flag and play.
            if (detailMetadataModel.value?.isTvChannel == true) {
                if (detailMetadataModel.value?.isFutureChannelContent == true) {
                    viewModelScope.launch {
                        eventsChannel.send(NavigateToLiveChannel(it.channelId))
                    }
                } else {
                    contentModel.value?.isRestartedTv = false
                    viewModelScope.launch {
                        goToPlayer(
                            contentModel = it,
                            startWithBookmark = false,
                            getDeepLinkOnly = false
                        )
                    }
                }
            } else purchaseVodIfNecessaryAndGoToPlayer(startWithBookmark = false)
        }
    }

    // Restart sets isRestartedTv and the TV_SCHEDULE source on the shown content model itself; a
    // VOD restart takes the same path as play from start.
    fun restartContent() {
        contentModel.value?.let {
            this@DetailViewModel.onClickAnalyticsAction(it, detailMetadataModel.value, "Restart")
            if (detailMetadataModel.value?.isTvChannel == true) {
                contentModel.value?.isRestartedTv = true
                contentModel.value?.typeContentSource = "TV_SCHEDULE"
                viewModelScope.launch {
                    goToPlayer(
                        contentModel = it,
                        startWithBookmark = false,
                        getDeepLinkOnly = false
                    )
                }
            } else purchaseVodIfNecessaryAndGoToPlayer(startWithBookmark = false)
        }
    }

    // Three cases: purchased content plays at once, priced content opens the rentals modal, and
    // free unpurchased content is first claimed through the purchase use case and then played.
    internal fun purchaseVodIfNecessaryAndGoToPlayer(startWithBookmark: Boolean = false) {
        viewModelScope.launch {
            // A missing content model ends the coroutine without sending any event.
            val content = contentModel.value ?: return@launch
            val purchased = content.purchased

            if (purchased) {
                goToPlayer(content, startWithBookmark, false)
                return@launch
            }

            if (content.price > 0) {
                eventsChannel.send(ShowRentalsModal)
                return@launch
            }

            // Only the first emission is used; a flow that ends empty gives null, which leads to
            // PurchaseError.
            val either = setContentPurchaseUseCase(
                content.id,
                content.resourceId,
                content.type,
                content.price,
                content.uri
            )
                .catchError(
                    connectivityManager,
                    hasConnectionAction = { handlePurchaseError(it, this@DetailViewModel) },
                    notConnectionAction = { sendVodRetryNoInternet(this@DetailViewModel, it) }
                )
                .firstOrNull()

            if (either != null) {
                // One branch buys and plays through purchaseAndGoToPlayer; the other reports a
                // network error.
                either.suspendFold(
                    {
                        purchaseAndGoToPlayer(content, this@DetailViewModel, startWithBookmark, it)
                    },
                    {
                        reportPurchaseVodNetworkError(this@DetailViewModel, it)
                    }
                )
            } else {
                eventsChannel.send(PurchaseError)
            }
        }
    }

    // Buys the shown content without starting playback; the spinner stays up for the duration of
    // the request.
    fun purchase() {
        viewModelScope.launch {
            showSpinner()
            val content = contentModel.value ?: return@launch
            val either = setContentPurchaseUseCase(
                content.id,
                content.resourceId,
                content.type,
                content.price,
                content.uri
            )
                .catchError(
                    connectivityManager,
                    hasConnectionAction = { handlePurchaseError(it, this@DetailViewModel) },
                    notConnectionAction = { sendNoInternetPurchaseRetry(this@DetailViewModel) }
                )
                .firstOrNull()

            if (either != null) {
                // A granted purchase marks the content rented; a refusal reports PurchaseError.
                either.suspendFold(
                    {
                        markPurchased(content, this@DetailViewModel, it)
                    },
                    {
                        reportPurchaseNetworkError(this@DetailViewModel, it)
                    }
                )
            } else {
                eventsChannel.send(PurchaseError)
            }
            // Runs after either outcome, including a null result.
            hideSpinner()
        }
    }

    // Updates the content pushed to navigation if this is currently a series.
    internal suspend fun goToPlayer(
        contentModel: ContentModel,
        startWithBookmark: Boolean = false,
        getDeepLinkOnly: Boolean = false
    ) {
        // Series content is sent with the detail's mainTitle, which has any "Ep:" prefix removed;
        // copy leaves the shown model untouched.
        val detail = detailMetadataModel.value
        val contentModelForNavigation = if (detail != null && detail.isSeries) {
            contentModel.copy(title = detail.mainTitle)
        } else contentModel
        eventsChannel.send(
            NavigateToPlayer(
                contentModelForNavigation, startWithBookmark, getDeepLinkOnly
            )
        )
    }

    // The same navigation as play, with getDeepLinkOnly set and no analytics.
    fun getDeepLinkFromPlayer() {
        contentModel.value?.let {
            viewModelScope.launch {
                goToPlayer(contentModel = it, startWithBookmark = false, getDeepLinkOnly = true)
            }
        }
    }

    fun playTrailer() {
        viewModelScope.launch {
            contentModel.value?.let {
                this@DetailViewModel.onClickAnalyticsAction(contentModel.value, detailMetadataModel.value, "Trailer")
                // The player gets a trailer copy: the detail's own model keeps its source, so play,
                // continue and restart afterwards play the content, not the trailer.
                goToPlayer(it.copy(typeContentSource = "TRAILER"), false, false)
            }
        }
    }

    // Forwards the recording click to the screen as OnClickRecording.
    fun onCLickRecording() {
        viewModelScope.launch {
            eventsChannel.send(OnClickRecording)
        }
    }

    override fun onFocusChange(hasFocus: Boolean) {

        super.onFocusChange(hasFocus)
        viewModelScope.launch { }
    }

    // Genres are split on ", ", so "Drama, Comedy" gives two items, and an empty genre gives an
    // empty list instead of one blank item. Genre rows use the base class and are not focusable;
    // directors and actors use their subclasses.
    private fun setCreditsAdapters(item: ContentModel) {

        _recyclerGenreItems.value = if (item.genre.isEmpty()) emptyList()
        else item.genre.split(", ")
            .map { ContentModel.Credits.Gender(it) }
            .map { CreditsItemViewModel(it) }
            .map { it.toRecyclerItem() }

        _recyclerDirectorItems.value = item.credits.directors
            .map { DirectorItemViewModel(it) }
            .map { it.toRecyclerItem() }

        _recyclerCastItems.value = item.credits.actors
            .map { ActorItemViewModel(it) }
            .map { it.toRecyclerItem() }
    }


    private fun setGenreText (item: ContentModel){
        _genreList.value = item.genre
    }

    private fun CreditsItemViewModel.toRecyclerItem() =
        RecyclerItem(
            this,
            R.layout.credit_detail_item,
            BR.viewmodel // data-binding variable id of the item layout
        )


    // Row model for one credit; as an inner class it uses the outer viewModelScope, models and
    // analytics.
    open inner class CreditsItemViewModel (val item: CreditsName) {

        private val _focusOnCredits = MutableLiveData<Boolean>()
        val focusOnCredits: LiveData<Boolean> = _focusOnCredits

        // Decided once, at construction, from the runtime subclass.
        private val _isFocusable = MutableLiveData<Boolean>().apply {
            value = this@CreditsItemViewModel is ActorItemViewModel
                    || this@CreditsItemViewModel is DirectorItemViewModel
        }
        val isFocusable: LiveData<Boolean> = _isFocusable

        fun onFocusCredits(hasFocus: Boolean) {
            _focusOnCredits.value = hasFocus
            viewModelScope.launch { }
        }

        // Example: first name X with a null or empty last name gives "X"; both names give "X Y".
        fun buildName() =
            if (item.lastName.isNullOrEmpty() && item.firstName != null) {
                item.firstName
            } else {
                "${item.firstName} ${item.lastName}"
            }

        // Genre rows send no analytics; actors and directors each send their own action label.
        fun onItemClicked(){
            if(this is ActorItemViewModel || this is DirectorItemViewModel){
                val action = if(this is ActorItemViewModel) "Btn_tag_cast" else "Btn_tag_director"
                viewModelScope.launch {
                    this@DetailViewModel.onClickAnalyticsAction(
                        contentModel.value,
                        detailMetadataModel.value,
                        action
                    )
                }
            }
        }
    }


    // The subclasses have empty bodies; their type alone makes a row focusable and picks its
    // analytics label.
    inner class ActorItemViewModel(item: CreditsName) : CreditsItemViewModel(item)

    inner class DirectorItemViewModel(item: CreditsName) : CreditsItemViewModel(item)

    // Registers a lambda calling the action as the connectivity retry.
    fun setRetryAction(action: () -> Unit) {
        connectivityManager.setRetryAction { action() }
    }

    private fun serializeToJson(value: Any): String {
        val gson = GsonBuilder().disableHtmlEscaping().create()
        return gson.toJson(value)
    }

    fun contentSelectedEvent(title: String, stripeNumber: Int, position: Int) {
        // No analytics are sent when a content of the detail is selected.
    }

    // Reads the id afresh from the current-content use case instead of from the shown model.
    fun getCurrentContentId(): String = getCurrentContentUseCase.invoke().id

    /**
     * Sends a "DIP" analytics event with the given [action] and the type, title and
     * distributor of [contentModel].
     */
    fun onClickAnalyticsAction(
        contentModel: ContentModel?,
        metaData: DetailMetadataModel?,
        action: String = ""
    ) {
        // A null content model gives an empty title and distributor.
        sendAnalyticsPageViewUseCase.invoke(
            "DIP",
            Pair("Action", action),
            Pair("Content_type", getAnalyticsContentType(contentModel)),
            Pair("Type", getAnalyticsType(contentModel, metaData)),
            Pair("Title", contentModel?.title ?: ""),
            Pair("Distributor", contentModel?.distributor ?: ""),
        )
    }

    // Compared after uppercasing: ASSET gets a distributor-specific VOD label only on an exact
    // distributor match, other types pass through unchanged, and a null content yields the text
    // "null".
    private fun getAnalyticsContentType(content: ContentModel?): String {
        return when (content?.contentType?.uppercase()) {
            "ASSET" -> when(content?.distributor) {
                DISNEYPLUS -> "VOD Disney+"
                STARPLUS -> "VOD Star+"
                else -> "VOD"
            }
            "TV_SCHEDULE" -> "Live_tv"
            else -> content?.contentType.toString() //remains the same
        }
    }

    // Returns the current value of the player notification's errorState, which is nullable.
    fun getPlayerError(): PlayErrorState? {
        return playerErrorNotificationV2.errorState.value
    }

    // Shows the PACKS_UPDATE error on the given activity; its callback reloads the app.
    suspend fun playerShowDowngradeError(activity: FragmentActivity){
        playerErrorNotificationV2.playerShowError(activity,
            PlayErrorState.PACKS_UPDATE) {
            reloadAppMediator.reloadApp()
        }
    }

    // ASSET content is classed by isVodSeries and any other content by the detail model's
    // isSeries; anything that is not a series counts as "Peliculas".
    private fun getAnalyticsType(
        content: ContentModel?,
        metadataModel: DetailMetadataModel?
    ): String {
        return when (content?.contentType?.uppercase()) {
            "ASSET" -> if (content?.isVodSeries != true) {
                "Peliculas"
            } else {
                "Series"
            }
            else -> if (metadataModel?.isSeries == true) {
                "Series"
            } else {
                "Peliculas"
            }
        }
    }

    // Delegates to getCountryUseCase.
    fun getCountry(): Country = getCountryUseCase()

    // The comparison is strict: a position exactly at runtime minus credits does not count as
    // before them.
    private fun isBookmarkPositionBeforeEndCreditsStart(
        bookmarkPosition: Int,
        runtime: Int,
        endCreditsDuration: Int
    ) = bookmarkPosition < runtime - endCreditsDuration


}
