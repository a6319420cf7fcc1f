/*
 * Drives the recording controls of a content detail screen: it keeps a recording state in LiveData
 * and turns one user request into a start, cancel or delete call on RecRepository. Loading goes
 * through RecordingLoader and series recording through RecordingStarter, both given this view
 * model; checkRecordState then maps the fetched RecordByIdModel and the content's ContentTime to a
 * RecState. onCancelAndDeleteRequest reads the current state to choose the action, so the state
 * must be set (by loading, setStateForSchudeler or a prior action) before it is called. Results
 * reach the UI as RecordingsEvents sent on eventsChannel, and the delete paths read their ids from
 * recordingModel and nvdrIdSchudeled.
 */
package ar.com.valrorel.androidtv.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordByIdModel
import ar.com.valrorel.androidtv.core.features.recordings.repository.RecRepository
import ar.com.valrorel.androidtv.core.utils.ContentTime
import ar.com.valrorel.androidtv.playback.domain.useCase.GetCurrentContentUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DetailRecordingViewModel(
    internal val recRepository: RecRepository,
    internal val getCurrentContentUseCase: GetCurrentContentUseCase,
    internal val setCurrentContentUseCase: SetCurrentContentUseCase
) : BaseViewModel() {
    /**
     * Only this class and its module write the state; outside code observes it through recState.
     */
    internal val _recState = MutableLiveData<RecState>()
    val recState = _recState as LiveData<RecState>

    /**
     * The cancel and delete paths take their schedule and recording ids from the first entries of
     * this model, so it has to match the content on screen when a delete is requested.
     */
    internal var recordingModel: RecordByIdModel = RecordByIdModel()

    /**
     * Copied from the comesFromRecordings argument of checkRecordState and passed in every
     * DeleteSuccess event.
     */
    internal var reloadRecording = false

    /**
     * Set by checkRecordState to the first schedule's type, or back to this default when the model
     * has no usable schedule.
     */
    var scheduleType: String = "SINGLE_SCHEDULE"
    /**
     * Set only by setStateForSchudeler; deleteSchedule uses it, when non-empty, in place of the
     * schedule id from recordingModel.
     */
    var nvdrIdSchudeled = ""
    init {
        // Starting at Empty means a request made before any load takes the quota-check-and-record
        // branch of onCancelAndDeleteRequest.
        _recState.value = RecState.Empty
    }

    fun resetRecordingState() {
        _recState.value = RecState.Empty
    }

    /**
     * Guards the public getRecording so that repeated calls, such as on each screen resume, load
     * only once unless a reload is asked for.
     */
    private var loadedAtLeastOnce = false
    fun getRecording(
        contentModel: ContentModel,
        loadAgainIfAlreadyLoaded: Boolean = false
    ) {
        // Example: the first call loads and sets the flag; a second call with the default false
        // does nothing; a call with true loads again.
        if (loadAgainIfAlreadyLoaded || !loadedAtLeastOnce)
            // Kotlin resolves this to the private overload, because it matches without using a
            // default argument.
            getRecording(contentModel)
    }

    private fun getRecording(
        contentModel: ContentModel
    ) {
        // The flag is set before the launch, so a second call arriving while the first load is
        // still running is skipped too.
        loadedAtLeastOnce = true
        // Running in viewModelScope ties the load to this view model's lifetime; it is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            RecordingLoader(contentModel, this@DetailRecordingViewModel).load()
        }
    }

    /**
     * Sets the state directly, with no repository call, so that a later cancel request goes to
     * deleteSchedule with this id.
     */
    fun setStateForSchudeler(nvdrId: String) {
        _recState.value = RecState.Schedule
        nvdrIdSchudeled = nvdrId
    }


    /**
     * Maps the loaded model to a state; in some cases no branch sets it and the previous state
     * remains.
     */
    internal fun checkRecordState(
        recordsContent: RecordByIdModel,
        contentTime: ContentTime,
        comesFromRecordings: Boolean
    ) {
        val schedules = recordsContent.schedule

        // Only the first schedule's type is kept, whatever the number of schedules.
        scheduleType = if (schedules!=null && schedules.isNotEmpty() && schedules.first()!= null) {
            schedules.first().type
        } else {
            "SINGLE_SCHEDULE"
        }
        when (contentTime.moment) {
            // Future content becomes Schedule only when the model has at least one schedule; with
            // none, the state is left as it was.
            ContentTime.Moment.FUTURE -> {
                recordsContent.schedule?.let {
                    if (it.isNotEmpty()) {
                        _recState.value = RecState.Schedule
                    }
                }
            }
            else -> {
                val recordings = recordsContent.recordings

                if (!recordings.isNullOrEmpty()) {
                    val scheduleState = recordings.first().status
                    // Only the first recording's status counts: ONGOING and OPERATIONAL map to
                    // their states, and any other status maps to Empty.
                    _recState.value = when {
                        scheduleState == "ONGOING" -> RecState.Ongoing
                        scheduleState == "OPERATIONAL" -> RecState.Operational
                        else ->
                            RecState.Empty
                    }
                } else {
                    val schedule = recordsContent.schedule

                    // With no recordings but a schedule, the state comes from the content's time:
                    // past content gives Operational, and any other non-future moment gives
                    // Ongoing.
                    if (!schedule.isNullOrEmpty()) {
                        if (contentTime.moment == ContentTime.Moment.PAST) {
                            _recState.value = RecState.Operational
                        } else {
                            _recState.value = RecState.Ongoing
                        }
                    }
                }
            }
        }
        // Set after the state, so the next DeleteSuccess event carries where the screen was opened
        // from.
        reloadRecording = comesFromRecordings
    }

    /**
     * Falls back to an empty string when no current content has been set.
     */
    val contentModelCover: String
        get() = getCurrentContentUseCase().contentModel?.imgCoverUrl ?: ""

    fun isSeries(): Boolean = isSeries(getCurrentContentUseCase().contentModel)

    /**
     * True only when the rating type is not MOVIE and the series id is non-empty. Example: a null
     * model gives a null rating type, which passes the first test, but a null series id fails the
     * second, so the result is false.
     */
    internal fun isSeries(contentModel: ContentModel?): Boolean {
        return (contentModel?.parentalLevel?.ratingType != "MOVIE" && contentModel?.seriesId?.isNotEmpty() == true)
    }

    val contentTitle: String
        get() = getCurrentContentUseCase().contentModel?.title ?: ""

    /**
     * Never overwrites content that is already current.
     */
    fun setContentModelIfIsnull(contentModel: ContentModel) {
        if (getCurrentContentUseCase().contentModel == null) {
            setCurrentContentUseCase(contentModel)
        }
    }

    /**
     * Chooses the action from the current state: Empty and Cancelled check the quota before
     * offering to record, Schedule deletes the schedule, Ongoing cancels, and Operational deletes
     * either the whole season or the single recording. A null state, or any state not listed, does
     * nothing.
     */
    fun onCancelAndDeleteRequest(allEmissions: Boolean, contentModel: ContentModel?) {
        when (recState.value) {
            RecState.Empty -> {
                checkQuotaAndStartRecording(allEmissions)
            }

            RecState.Schedule -> {
                deleteSchedule()
            }

            RecState.Operational -> {
                if (allEmissions) {
                    // With a null contentModel no season delete is attempted and no event is sent.
                    contentModel?.apply {
                        deleteAllEmissionsRecording(seasonId)
                    }
                } else {
                    cancelAndDeleteRecording()
                }
            }

            RecState.Ongoing -> {
                cancelAndDeleteRecording()
            }

            RecState.Cancelled -> {
                checkQuotaAndStartRecording(allEmissions)
            }

            else -> {
            }
        }
    }

    /**
     * Does not record anything; on success it only asks the UI to show the record modal, or the
     * quota error when the maximum is reached.
     */
    private fun checkQuotaAndStartRecording(allEmissions: Boolean) {
        viewModelScope.launch {
            recRepository.recordQuota()
                .catch {
                    // A flow exception and a failed result both end in the same error modal.
                    eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_RECORD, true))
                }
                .collect { result ->
                    result.onSuccess { quotaModel ->
                        if (quotaModel.isMaxQuotaAchieved) {
                            eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_QUOTA))
                        } else {
                            eventsChannel.send(RecordingsEvents.ShowRecModal(allEmissions))
                        }
                    }.onFailure {
                        eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_RECORD, true))
                    }
                }
        }
    }

    fun startRecording(contentModel: ContentModel, allEmissions: Boolean) {
        viewModelScope.launch {
            // All the emissions of a series are recorded as a series: RecordingStarter does it.
            if (allEmissions && isSeries(contentModel)) {
                return@launch RecordingStarter(contentModel, allEmissions, this@DetailRecordingViewModel).start()
            }
            // From here on a single programme is recorded: the time of the content decides between
            // a scheduled recording and an immediate one.
            val contentTime = ContentTime(contentModel)
            val channelId = contentModel.channelId
            // The event of a programme is its programId.
            val eventId = contentModel.programId

            // Future content needs the channel's entitlements before scheduling; a failed
            // entitlements call sends the start error for this moment.
            if (contentTime.moment == ContentTime.Moment.FUTURE) {
                val entitlements = recRepository.getEntitlements(channelId)

                entitlements.onSuccess {
                    // Only the first entitlement is read; when the list is empty the value is null
                    // and the catch-up error is sent.
                    val isCatchupEnabled = it.entitlementsList.firstOrNull()?.catchup
                    if (isCatchupEnabled == true) {
                        // Future content is scheduled by its nvdrId, which is the same programId.
                        recRepository.setScheduleRec(
                            channelId,
                            contentModel.title,
                            contentModel.programId
                        )
                            .collect { result ->
                                result.onSuccess {
                                    // The state is set at once and then reloaded from the
                                    // repository.
                                    setRecordingStateAndReload(
                                        contentTime = contentTime,
                                        contentModel = contentModel
                                    )
                                    eventsChannel.send(
                                        RecordingsEvents.RecordStartedSuccess(
                                            allEmissions = allEmissions,
                                            isBroadcastStarted = false
                                        )
                                    )
                                }.onFailure {
                                    // For future content this always picks the schedule variant of
                                    // the start error.
                                    val eventError: RecordingsEvents = evaluateAndSendErrorStartedRec(contentTime, it.errorCodeOrNull())
                                    eventsChannel.send(eventError)
                                }
                            }
                    }else
                        eventsChannel.send(RecordingsEvents.ShowErrorModal(ErrorCustomEPG.ERROR_CATCHUP))
                }.onFailure {
                    eventsChannel.send(evaluateAndSendErrorStartedRec(contentTime, it.errorCodeOrNull()))
                }
            } else {
                // Past and present content is recorded by channel id and event id, without
                // checking entitlements.
                recRepository.setSingleRec(channelId, eventId)
                    .collect { result ->
                        result.onSuccess {
                            setRecordingStateAndReload(
                                contentTime = contentTime,
                                contentModel = contentModel
                            )

                            // isBroadcastStarted is true only for PRESENT content, so a recording
                            // of past content reports false.
                            eventsChannel.send(
                                RecordingsEvents.RecordStartedSuccess(
                                    allEmissions = allEmissions,
                                    isBroadcastStarted = contentTime.moment == ContentTime.Moment.PRESENT
                                )
                            )
                        }.onFailure {
                            val eventError: RecordingsEvents = evaluateAndSendErrorStartedRec(contentTime, it.errorCodeOrNull())
                            eventsChannel.send(eventError)
                        }
                    }
            }
        }
    }

    /**
     * Sets Schedule for future content and Ongoing otherwise, then reloads through the private
     * getRecording, which ignores loadedAtLeastOnce and so always fetches.
     */
    internal fun setRecordingStateAndReload(contentTime: ContentTime, contentModel: ContentModel) {
        _recState.value = if (contentTime.moment == ContentTime.Moment.FUTURE) {
            RecState.Schedule
        } else {
            RecState.Ongoing
        }

        getRecording(contentModel)
    }

    /**
     * Deletes the schedule first and then the recording. The schedule id comes from the first
     * schedule, falling back to the first recording's scheduleId; with neither, only the recording
     * is deleted.
     */
    private fun cancelAndDeleteRecording() {
        viewModelScope.launch {
            val recording =  recordingModel.recordings?.firstOrNull()
            val recSchedule = recordingModel.schedule?.firstOrNull()?.id ?: recording?.scheduleId
            // Example: no schedules and a recording without a scheduleId leads straight to
            // deleteRecAndUpdateState with that recording's id.
            if (recSchedule == null) {
                deleteRecAndUpdateState(recording?.id)
            } else {
                recRepository.deleteScheduleRec(recSchedule)
                    .catch {
                        eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_CANCELLING, true))
                    }
                    .collect { result ->
                        result.onSuccess {
                            // The recording is deleted only after the schedule delete succeeds; a
                            // failure stops here with the cancelling error.
                            deleteRecAndUpdateState(recording?.id)
                        }.onFailure {
                            eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_CANCELLING, true))
                        }
                    }
            }
        }
    }

    /**
     * A null id deletes nothing and goes straight to the Cancelled state and DeleteSuccess.
     */
    internal suspend fun deleteRecAndUpdateState(recId: String?) {
        if (recId == null) {
            updateRecStateAsCancelled()
        } else {
            recRepository.deleteSingleRec(recId.toString())
                .catch {
                    eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_CANCELLING, true))
                }
                .collect { result ->
                    result.onSuccess {
                        updateRecStateAsCancelled()
                    }.onFailure {
                        eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_CANCELLING, true))
                    }
                }
        }
    }

    /**
     * The state changes before the event is sent, so an observer reacting to DeleteSuccess already
     * reads Cancelled.
     */
    internal suspend fun updateRecStateAsCancelled() {
        _recState.value = RecState.Cancelled
        eventsChannel.send(RecordingsEvents.DeleteSuccess(reloadRecording))
    }

    /**
     * Returns without any event when no recordings are loaded; otherwise the season id is passed
     * on as given, null included.
     */
    private fun deleteAllEmissionsRecording(seasonId: String?) {
        viewModelScope.launch {
            val recordings = recordingModel.recordings
            if (recordings.isNullOrEmpty()) {
                return@launch
            }
            recRepository.deleteSeriesRec(seasonId)
                .catch {
                    eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_DELETING_ALL, true))
                }
                .collect { result ->
                    result.onSuccess {
                        _recState.value = RecState.Cancelled
                        eventsChannel.send(RecordingsEvents.DeleteSuccess(reloadRecording))

                    }.onFailure {
                        eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_DELETING_ALL, true))
                    }
                }
        }
    }

    private fun deleteSchedule() {
        viewModelScope.launch {
            // When a scheduler id was set, it is used for the delete; otherwise the first schedule
            // of recordingModel is used.
            if(nvdrIdSchudeled.length > 0) {
                if(nvdrIdSchudeled == "NN") {
                    // For this value no repository call is made; the error event is chosen from
                    // the current state with no error code.
                    eventsChannel.send(evaluateAndSendError(null))
                    return@launch
                }
        recRepository.deleteScheduleRec(nvdrIdSchudeled)
            .catch {
                eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_CANCELLING_SCHEDULED, true))
            }
            .collect { result ->
                result
                    .onSuccess {

                        // After the schedule delete succeeds, the first loaded recording, if any,
                        // is deleted as well before the state becomes Cancelled.
                        val recording = recordingModel.recordings?.firstOrNull()
                        if (recording == null) {
                            updateRecStateAsCancelled()
                        } else {
                            recRepository.deleteSingleRec(recording.id)
                                .collect { result ->
                                    result.onSuccess {
                                        updateRecStateAsCancelled()
                                    }
                                        .onFailure {
                                            eventsChannel.send(
                                                RecordingsEvents.ShowErrorModal(
                                                    ERROR_CANCELLING_SCHEDULED, true
                                                )
                                            )
                                        }
                                }
                        }
                    }.onFailure {
                        eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_CANCELLING_SCHEDULED, true))
                    }
            }
            }else{
                // With neither a scheduler id nor a loaded schedule, nothing is deleted and no
                // event is sent.
                val schedule = recordingModel.schedule
                if (!schedule.isNullOrEmpty()) {
                    val recSchedule  = recordingModel.schedule?.first()?.id
                    recRepository.deleteScheduleRec(recSchedule)
                        .catch {
                            eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_CANCELLING_SCHEDULED, true))
                        }
                        .collect { result ->
                            result
                                .onSuccess {
                                    // This branch sends DeleteSuccess without changing recState.
                                    eventsChannel.send(RecordingsEvents.DeleteSuccess(reloadRecording))
                                }.onFailure {
                                    eventsChannel.send(RecordingsEvents.ShowErrorModal(ERROR_CANCELLING_SCHEDULED, true))
                                }
                        }
                }
                return@launch
            }
        }
    }

    /**
     * Future content gets the schedule variant of the start error event, and any other moment gets
     * the plain one.
     */
    internal fun evaluateAndSendErrorStartedRec(contentTime:ContentTime, errorCode :String?):RecordingsEvents{
        return if (contentTime.moment == ContentTime.Moment.FUTURE)
            RecordingsEvents.ShowRecordErrorModalStartedSchedule(errorCode)
        else
            RecordingsEvents.ShowRecordErrorModalStarted(errorCode)
    }

    /**
     * Picks a cancel error for Schedule and Ongoing, a delete error for Operational, and a generic
     * error for any other state, including null.
     */
    internal fun evaluateAndSendError(errorCode :String?):RecordingsEvents{
        return when (recState.value) {
            RecState.Schedule -> {
                RecordingsEvents.ShowRecordErrorModalCancelSchedule(errorCode)
            }
            RecState.Ongoing -> {
                RecordingsEvents.ShowRecordErrorModalCancel(errorCode)
            }
            RecState.Operational -> {
                RecordingsEvents.ShowRecordErrorModalDelete(errorCode)
            }
            else -> {
                RecordingsEvents.ShowRecordErrorModal(errorCode)
            }
        }
    }
}
