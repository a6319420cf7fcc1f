/*
 * Drives the electronic program guide screen: it builds the half-hour timeline, loads the channel
 * list, fetches program windows around the focused time, and turns a remote's digit keys into
 * channel jumps. Initialization must run in a fixed order. setTimeList runs first so that
 * timeRangeList can supply the edge times, then getChannels fills channels, which loadPrograms
 * needs before it can do anything. loadPrograms selects channels through GetChannelsToLoadUseCase,
 * fetches them in bulk, then merges, sorts and gap-fills each channel's programs in
 * postMorePrograms before handing them to the local-cache use case by channel position. Failures,
 * navigation and dialogs are reported to the view as EpgEvents sent through eventsChannel.
 */
package ar.com.valrorel.androidtv.epg

import android.graphics.Bitmap
import android.os.CountDownTimer
import android.view.KeyEvent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.view.BaseActivityViewModel
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.channels.domain.models.ChannelModelEpgAtv
import ar.com.valrorel.androidtv.channels.domain.models.ContentModelEpgLite
import ar.com.valrorel.androidtv.channels.domain.useCases.AddProgramListToLocalCacheUseCase
import ar.com.valrorel.androidtv.channels.domain.useCases.GetBulkChannelContentUseCase
import ar.com.valrorel.androidtv.channels.domain.useCases.GetChannelsUseCase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.core.mora.domain.useCases.MoraShownInEPGUseCase
import ar.com.valrorel.core.mora.domain.useCases.ShowMoraInEPGUseCase

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Number of hours passed to LoadingRange as symmetricHours whenever programs are fetched around a
 * time.
 */
private const val SYM_LOAD_HOURS = 3
/**
 * Set to twice SYM_LOAD_HOURS, which is 6.
 */
const val LOAD_HOURS = 2 * SYM_LOAD_HOURS

class EpgViewModel(
    private val contentRepository: ContentRepository,
    private val getChannelsUseCase: GetChannelsUseCase,
    private val getBulkChannelContentUseCase: GetBulkChannelContentUseCase,
    private val addProgramListToLocalCache: AddProgramListToLocalCacheUseCase,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val parentalControlManager: ParentalControlManager,
    private val connectivityManager: ConnectivityManager,
    private val setCurrentContentUseCase: SetCurrentContentUseCase,
    private val showMoraInEPGUseCase: ShowMoraInEPGUseCase,
    private val moraShowInEPGUseCase: MoraShownInEPGUseCase,
    private val generateQrCodeUseCase: GenerateQrCodeUseCase
) : BaseViewModel() {
    /**
     * Guards getContent against overlapping requests; every completion path of getContent sets it
     * back to false.
     */
    private var isFetchingContent: Boolean = false
    /**
     * Holds the most recent program fetch so that a newer loadPrograms call or
     * fetchProgramsCancelJob can cancel it.
     */
    private var job: Job? = null
    /**
     * Becomes true only after the first batch of programs has been collected in fetchPrograms.
     */
    var isScrollEnabledAfterFirstLoad = false
    /**
     * lateinit, so it must be assigned before it is read, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var baseActivityViewModel: BaseActivityViewModel

    /**
     * The pending digit-entry timer; it is null while no digits are being typed.
     */
    private var tuneInChannelTimer: CountDownTimer? = null

    private val _timeRangeList = MutableLiveData<List<TimelineModel>>()
    val timeRangeList: LiveData<List<TimelineModel>> get() = _timeRangeList
    private val _currentTimeFocus = MutableStateFlow(CurrentTimeOnFocus())
    val currentTimeFocus: StateFlow<CurrentTimeOnFocus> get() = _currentTimeFocus
    private val _channelOnFocus = MutableStateFlow<String?>(null)
    val channelOnFocus: StateFlow<String?> get() = _channelOnFocus
    private val _numberChannel = MutableLiveData<String>()
    val numberChannel: LiveData<String> get() = _numberChannel
    private val _jumpToChannel = MutableLiveData<Int>()
    val jumpToChannel: LiveData<Int> get() = _jumpToChannel
    /**
     * The content most recently sent in NavigateToPlayer by getContent.
     */
    var contentModelToPlayer: ContentModel = ContentModel()
    private val _channels = MutableLiveData<List<ChannelModelEpgAtv>>()
    val channels: LiveData<List<ChannelModelEpgAtv>> get() = _channels

    private val _showMenu = MutableLiveData<Boolean>()
    val showMenu: LiveData<Boolean> get() = _showMenu

    /**
     * numberChannel starts as an empty string so that the first digit appended in numberKeyCodes
     * yields, for example, "5" and not "null5".
     */
    init {
        _numberChannel.value = ""
        _showMenu.value = false
        // This sets the value synchronously, so timeRangeList is filled before any channel or
        // program result arrives.
        setTimeList()
        getChannels()
        checkParentalControlState()
    }

    fun setShowMenu(state: Boolean) {
        _showMenu.value = state
    }

    /**
     * Fetches the channel list, filters out the ignored channel ids from remote config, and
     * publishes it when it is not empty.
     */
    fun getChannels() {
        // Registers this same method as the retry run by the connectivity manager's forced check;
        // the registration is cancelled only after a non-empty list arrives.
        connectivityManager.setForceCheck(viewModelScope) {
            getChannels()
        }
        viewModelScope.launch(Dispatchers.IO) {
            val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
            // A missing remote config falls back to an empty list, so no channel is ignored.
            getChannelsUseCase.invoke(remoteConfig?.ignoredChannelsId ?: arrayListOf()).catchError(connectivityManager, {
                eventsChannel.send(EpgEvents.ErrorEpgDialog(it.errorCodeOrNull()))
            }) {
                eventsChannel.send(EpgEvents.NoInternet { getChannels() })
            }.collect {
                if (it.channels.isNotEmpty()) {
                    // postValue is used because this coroutine runs on Dispatchers.IO rather than
                    // the main thread.
                    _channels.postValue(it.channels)
                    isUserMora()
                    connectivityManager.cancelForceCheck()
                } else {
                    // An empty channel list is treated as an error and shows the EPG error dialog
                    // without an error code.
                    eventsChannel.send(EpgEvents.ErrorEpgDialog())
                }
            }
        }
    }

    /**
     * Loads programs for the channels that need them around time; position and scrollDirection
     * tell GetChannelsToLoadUseCase which channels those are.
     */
    fun loadPrograms(
        time: Long,
        position: Int,
        scrollDirection: ScrollDirection,
    ) {
        // Nothing can be selected before getChannels has published a list, so the call returns
        // silently.
        val channels = this.channels.value ?: return

        val loadingRange = LoadingRange(
            center = time,
            symmetricHours = SYM_LOAD_HOURS
        )
        val channelsToLoad =
            GetChannelsToLoadUseCase().invoke(
                time,
                channels,
                scrollDirection,
                position,
                loadingRange
            )
        if (channelsToLoad.isEmpty()) {
            return
        }

        // Cancelling first means only the latest window finishes when the user scrolls quickly.
        job?.cancel()
        job = viewModelScope.launch {
            fetchPrograms(
                channels = channels,
                channelsToLoad = channelsToLoad,
                rangeToLoad = loadingRange,
                retryAction = { loadPrograms(time, position, scrollDirection) }
            )
        }
    }

    fun fetchProgramsCancelJob() = job?.cancel()

    /**
     * Requests programs for channelsToLoad between rangeToLoad.start and rangeToLoad.end, then
     * posts each result list to the matching channel position in channels.
     */
    private suspend fun fetchPrograms(
        channels: List<ChannelModelEpgAtv>,
        channelsToLoad: List<ChannelModelEpgAtv>,
        rangeToLoad: LoadingRange,
        retryAction: () -> Unit
    ) {
        getBulkChannelContentUseCase
            .invoke(
                channelsToLoad.map { it.contentChannel.id },
                1440,
                rangeToLoad.start,
                rangeToLoad.end
            )
            .catchError(connectivityManager) {
                // Connectivity failures send a NoInternet event that carries retryAction.
                eventsChannel.send(EpgEvents.NoInternet(retryAction))
            }
            .collect { programsMutableList ->
                val positions = channelsToLoad.map { channelToLoad ->
                    channels.indexOfFirst { channel -> channel.contentChannel.id == channelToLoad.contentChannel.id }
                }.filter { it != -1 }
                // The nth result list is paired with the nth surviving position, so the use case's
                // lists must come back in channelsToLoad order.
                positions.forEachIndexed { index, position ->
                    postMorePrograms(programsMutableList[index].toMutableList(), position, rangeToLoad)
                }
                isScrollEnabledAfterFirstLoad = true
            }
    }

    /**
     * Every state emitted by the parental control manager makes the view reload the whole EPG.
     */
    private fun checkParentalControlState() {
        viewModelScope.launch {
            parentalControlManager.parentalControlState.collect {
                eventsChannel.send(EpgEvents.ReloadEpg)
            }
        }
    }

    fun setChannelOnFocus(channelId: String?) {
        _channelOnFocus.value = channelId
    }

    fun setCurrentTimePosition(currentTimeOnFocus: CurrentTimeOnFocus) {
        _currentTimeFocus.value = currentTimeOnFocus
    }

    /**
     * Restarts a single three-second countdown; each new digit replaces the old timer, so the jump
     * happens three seconds after the last key press.
     */
    private fun startTuneInChannelTimer() {
        tuneInChannelTimer?.cancel()
        tuneInChannelTimer = object : CountDownTimer(1000 * 3, 1000 * 3) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                goToNearChannel()
                stopTuneInChannelTimer()
            }
        }.start()
    }

    /**
     * Resolves the typed digits to a channel index, scrolls there through jumpToChannel, and loads
     * programs for the current time.
     */
    private fun goToNearChannel() {
        if (numberChannel.value?.isNotEmpty() == true) {
            val nearChannel = getNearChannelWithNumber(numberChannel.value!!.toInt())
            nearChannel?.let {
                _jumpToChannel.value = nearChannel
                loadPrograms(Date().time, nearChannel, ScrollDirection.NONE)
            }
        }
    }

    /**
     * Returns the index of the first channel, in list order, whose number is equal to or greater
     * than channelNumber; for example, typing 12 with channels 10, 15, 20 gives index 1. indexOf
     * returns -1 when no channel matches, and the method returns null when channels is not loaded
     * yet.
     */
    private fun getNearChannelWithNumber(channelNumber: Int): Int? {
        val nearChannel = channels.value?.firstOrNull {
            it.contentChannel.number == channelNumber || it.contentChannel.number > channelNumber
        }
        return channels.value?.indexOf(nearChannel)
    }

    /**
     * Returns the index of the channel with this id, -1 when none matches, or null before channels
     * is loaded.
     */
    fun getNearChannelWithID(channelId: String): Int? {
        val nearChannel = channels.value?.firstOrNull {
            it.contentChannel.id == channelId
        }
        return channels.value?.indexOf(nearChannel)
    }

    /**
     * Clears the typed digits as well, so the next key press starts a new number.
     */
    private fun stopTuneInChannelTimer() {
        tuneInChannelTimer?.cancel()
        tuneInChannelTimer = null
        _numberChannel.value = ""
    }

    /**
     * Merges freshly fetched programs with the ones already held for the channel at position, then
     * fills the gaps and hands the result to the local cache.
     */
    private fun postMorePrograms(
        programsMutableList: MutableList<ContentModelEpgLite>,
        position: Int,
        loadingRange: LoadingRange
    ) {
        // The current list minus its first and last entries, which are the edge fillers added by
        // an earlier call, is appended after the new programs.
        programsMutableList.addAll(
            channels.value?.get(position)?.programList?.value?.dropLast(1)?.drop(1).orEmpty()
        )
        // Because distinctBy keeps the first occurrence, a freshly fetched program replaces an
        // older copy with the same id.
        val distinctPrograms = programsMutableList.distinctBy { it.id }.toMutableList()
        if (distinctPrograms.size > 1) distinctPrograms.sortBy { it.startTime }

        // Fillers may now be inserted between programs whose times do not meet.
        val programsMutableListWithEmptySpaces = distinctPrograms.checkEmptySpaces(loadingRange)
        if (programsMutableListWithEmptySpaces.isEmpty()) return
        // A leading filler runs from the first timeline time (or 0 when there is none) to the
        // first program's start.
        programsMutableListWithEmptySpaces.add(
            0,
            programsMutableListWithEmptySpaces.first()
                .setFirstEmptyProgram(timeRangeList.value?.first()?.time ?: 0L)
        )

        // A trailing filler runs from the last timeline time to the last entry's end.
        programsMutableListWithEmptySpaces.add(
            programsMutableListWithEmptySpaces.last()
                .setLastEmptyProgram(timeRangeList.value?.last()?.time ?: 0L)
        )
        // The cache call is skipped when position is past the end of the current channel list.
        if (programsMutableListWithEmptySpaces.isNotEmpty() && channels.value?.size ?: 0 > position) {
            addProgramListToLocalCache(
                programsMutableListWithEmptySpaces.toMutableList(),
                position
            )
        }
    }

    /**
     * Sets metadata on every program and inserts a filler wherever a program's end time differs
     * from the next program's start time and the gap is not negative. For example, programs
     * 10:00–11:00 and 11:30–12:00 get a filler for 11:00–11:30 inserted between them. Each filler
     * is flagged when its span lies inside loadingRange. The result is a new list when fillers
     * were added; otherwise it is the receiver itself, already cleared and with metadata set.
     */
    private fun MutableList<ContentModelEpgLite>.checkEmptySpaces(
        loadingRange: LoadingRange
    ): MutableList<ContentModelEpgLite> {
        // This is the same list object, so after clearEmptySpaces it holds the cleared contents
        // rather than a snapshot.
        val previousList = this
        clearEmptySpaces()
        val list = mutableListOf<ContentModelEpgLite>()
        list.addAll(this)
        this.forEachIndexed { index, programData ->
            programData.metadata = programData.setMetadata()
            if (index + 1 < this.size && programData.endTime != this[index + 1].startTime) {
                val fillerStartTime = programData.endTime
                val fillerEndTime = this[index + 1].startTime
                if (fillerEndTime >= fillerStartTime) {
                    // The offset list.size - this.size counts the fillers already inserted. With
                    // one filler placed before it, the gap after index 1 goes to position 1 + 1 +
                    // 1 = 3.
                    list.add(
                        index + 1 + (list.size - this.size),
                        ContentModelEpgLite(
                            startTime = fillerStartTime,
                            endTime = fillerEndTime,
                            isFillerInLoadedRange = LoadingRange(
                                start = fillerStartTime,
                                end = fillerEndTime
                            ).containedIn(loadingRange)
                        )
                    )
                }
            }
        }
        return if (this.size != list.size) list else previousList
    }

    /**
     * Removes fillers that are not flagged as inside a loaded range, except those whose first
     * matching entry (same id, start and end) is at index 0 or the last index. This keeps the edge
     * fillers and drops stale inner gaps so that they can be recomputed.
     */
    private fun MutableList<ContentModelEpgLite>.clearEmptySpaces() {
        this.removeAll {
            val lastIndex = this.lastIndex
            val fillerIndex = this.indexOfFirst { content ->
                content.id == it.id && content.startTime == it.startTime && content.endTime == it.endTime
            }
            return@removeAll (1 <= fillerIndex && fillerIndex < lastIndex) && it.isFiller() && !it.isFillerInLoadedRange
        }
    }

    /**
     * With a season and an episode, season 2, episode 5 and title Pilot give "T2 - E5 “Pilot”".
     * Otherwise commas in the episode title become " -", or, with no title, commas in the genre
     * become ", ".
     */
    private fun ContentModelEpgLite.setMetadata(): String =
        if (this.seasonNumber > 0 && this.episodeNumber > 0) {
            this.seasonContentToString() + this.episodeContentToString() +
                    (if (this.episodeTitle.isEmpty()) "" else "“${this.episodeTitle}”")
        } else {
            if (this.episodeTitle.isNotEmpty()) {
                this.episodeTitle.replace(",", " -")
            } else {
                this.genre.replace(",", ", ")
            }
        }


    private fun ContentModelEpgLite.episodeContentToString(): String {
        return "- E${this.episodeNumber} "
    }

    private fun ContentModelEpgLite.seasonContentToString(): String {
        return "T${this.seasonNumber} "
    }

    /**
     * The width works out to 772 per hour of gap, using integer division. For example, a 30-minute
     * gap is 1,800,000 ms, which gives 1800 s × 772 / 3600 = 386.
     */
    private fun ContentModelEpgLite.setFirstEmptyProgram(initialTime: Long): ContentModelEpgLite {
        // Width is taken from the gap duration in seconds, scaled per hour
        val widthFirst = (this.startTime - initialTime) / 1000 * 772 / 3600

        return ContentModelEpgLite(
            startTime = initialTime,
            endTime = this.startTime,
            programWidth = widthFirst.toInt()
        )
    }

    /**
     * The filler spans from the given endTime to the receiver's end, and its width uses the same
     * scale of 772 per hour.
     */
    private fun ContentModelEpgLite.setLastEmptyProgram(endTime: Long): ContentModelEpgLite {
        val widthLast = (this.endTime - endTime) / 1000 * 772 / 3600
        return ContentModelEpgLite(
            startTime = endTime,
            endTime = this.endTime,
            programWidth = widthLast.toInt()
        )
    }

    /**
     * Fetches the content by id and type, tags it with its source type, and asks the view to open
     * the player with it. Calls made while a fetch is running are ignored.
     */
    fun getContent(id: String, type: String, typeForContentSource: String, channelId: String) {
        if (isFetchingContent) return
        isFetchingContent = true
        viewModelScope.launch {
            if (id.isNotEmpty()) contentRepository.getContent(id, type)
                .catchError(connectivityManager, {
                    eventsChannel.send(EpgEvents.ErrorEpgNavigateToPlayerDialog {
                        getContent(
                            id, type, typeForContentSource, channelId
                        )
                    })
                    isFetchingContent = false
                }, {
                    eventsChannel.send(EpgEvents.NoInternet { getContent(id, type, typeForContentSource, channelId) })
                    isFetchingContent = false
                })
                .collect {
                    it.item.run {
                        typeContentSource = typeForContentSource
                        // Only the "TV_CHANNEL" source marks the content as live TV; other source
                        // types leave isLiveTV unchanged.
                        if (typeForContentSource == "TV_CHANNEL") {
                            isLiveTV = true
                        }
                    }
                    contentModelToPlayer = it.item
                    eventsChannel.send(EpgEvents.NavigateToPlayer(contentModelToPlayer))
                    isFetchingContent = false
                }
            else {
                // An empty id never reaches the repository and shows the error dialog instead.
                eventsChannel.send(EpgEvents.ErrorEpgDialog())
                isFetchingContent = false
            }
        }
    }

    /**
     * Returns the start of the current hour one day back; for example, 14:37 today becomes 14:00
     * yesterday.
     */
    private fun getInitialTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, -1)
        }
        return calendar.timeInMillis
    }

    /**
     * Returns midnight at the start of the day seven days after today.
     */
    private fun getEndTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_MONTH, 7)
        }
        return calendar.timeInMillis
    }

    /**
     * Builds one timeline entry every 30 minutes from getInitialTime to getEndTime, each labelled
     * with HH:mm in the default locale. Because the loop range is inclusive, the list holds
     * maxIntervals + 1 entries.
     */
    private fun setTimeList() {
        val maxIntervals = calculateMaxIntervals(getInitialTime(), getEndTime())
        val dateCalendar = Calendar.getInstance()
        dateCalendar.time = Date(getInitialTime())
        val times = mutableListOf<TimelineModel>()

        for (i in 0..maxIntervals) {
            val formattedInitialTime =
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(dateCalendar.time)
            times.add(TimelineModel(dateCalendar.time.time, formattedInitialTime))
            dateCalendar.add(Calendar.MINUTE, 30) // Increment by 30 minutes
        }
        _timeRangeList.value = times
    }

    /**
     * The minute difference divided by 30 and rounded up. From 14:00 yesterday to midnight seven
     * days ahead is 178 hours (10,680 minutes), which gives 356 intervals and therefore 357
     * timeline entries, not counting daylight-saving shifts.
     */
    private fun calculateMaxIntervals(initialTime: Long, endTime: Long): Int {
        val differenceInMinutes = (endTime - initialTime) / (1000 * 60)
        return ceil(differenceInMinutes / 30.0).toInt()
    }

    /**
     * Only key-down events for digit keys 0–9 are used; any other key or action leaves the typed
     * number unchanged.
     */
    fun numberKeyCodes(event: KeyEvent?) {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_0 -> 0
                KeyEvent.KEYCODE_1 -> 1
                KeyEvent.KEYCODE_2 -> 2
                KeyEvent.KEYCODE_3 -> 3
                KeyEvent.KEYCODE_4 -> 4
                KeyEvent.KEYCODE_5 -> 5
                KeyEvent.KEYCODE_6 -> 6
                KeyEvent.KEYCODE_7 -> 7
                KeyEvent.KEYCODE_8 -> 8
                KeyEvent.KEYCODE_9 -> 9
                else -> null
            }?.let {
                _numberChannel.value = "${numberChannel.value}$it"
                // A third digit jumps at once; for example, 1, 2, 5 goes straight to channel 125.
                // Shorter numbers wait for the three-second timer.
                if (_numberChannel.value?.length == 3) {
                    goToNearChannel()
                    stopTuneInChannelTimer()
                } else {
                    startTuneInChannelTimer()
                }
            }
        }
    }

    private fun Int.hoursToMillis() = this * HOUR_IN_MS

    /**
     * Delegates the restriction check to the parental control manager's legacy check.
     */
    fun isRestrictedContent(parentalLevel: ContentModel.ParentalLevel): Boolean =
        parentalControlManager.isRestrictedContentLegacy(parentalLevel)

    /**
     * Forwards the id, type and uri to SetCurrentContentUseCase.
     */
    fun setCurrentContent(id: String, contentType: String, uri: String) {
        setCurrentContentUseCase(id, contentType, uri)
    }

    /**
     * When the use case says the dialog should appear, the showing is recorded first and only then
     * is ShowMoraEpgDialog sent to the view.
     */
    private suspend fun isUserMora() {
        if (showMoraInEPGUseCase()) {
            moraShowInEPGUseCase()
            eventsChannel.send(EpgEvents.ShowMoraEpgDialog)
        }
    }

    /**
     * Builds the QR bitmap for a fixed URL through GenerateQrCodeUseCase.
     */
    fun getMoraQr(): Bitmap = generateQrCodeUseCase(url = "https://payments.example")
}
