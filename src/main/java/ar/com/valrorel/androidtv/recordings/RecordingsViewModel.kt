package ar.com.valrorel.androidtv.recordings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsInfoModel
import ar.com.valrorel.androidtv.core.features.recordings.repository.RecRepository
import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for the Recordings screen.
 *
 * Responsibilities:
 * 1) Fetch the list of completed recordings and scheduled recordings.
 * 2) Publish results to the UI as LiveData.
 * 3) Emit an error event when fetching fails.
 * 4) Manage UI state (clock visibility, empty state).
 * 5) Allow a recording to be set as the current content.
 */
class RecordingsViewModel(
    private val recRepository: RecRepository,
    private val connectivityManager: ConnectivityManager,
    private val setCurrentContentUseCase: SetCurrentContentUseCase,
    private val parentalControlManager: ParentalControlManager
) : BaseViewModel() {

    // Internal mutable LiveData backing the public LiveData values.
    private val _recList = MutableLiveData<RecordsInfoModel>()
    /** Exposed list of completed and scheduled recordings. */
    val recList: LiveData<RecordsInfoModel> = _recList

    /**
     * Starts false so the empty-state view stays hidden until the first result arrives.
     */
    private val _emptyState = MutableLiveData<Boolean>().apply {
        value = false
    }
    /** Emits true when no recordings and no scheduled recordings are available. */
    val emptyState: LiveData<Boolean> = _emptyState

    /**
     * Starts true, unlike emptyState, so it reports no recordings until the first emission
     * replaces it.
     */
    private val _noRecordings = MutableLiveData<Boolean>().apply {
        value = true
    }
    /**
     * Indicates whether there are neither completed nor scheduled recordings.
     */
    val noRecordings: LiveData<Boolean> = _noRecordings

    /**
     * The clock is shown by default until setShowClock(false) is called.
     */
    private val _showClock = MutableLiveData<Boolean>().apply {
        value = true
    }
    /** Indicates whether the UI should show a clock element. */
    val showClock: LiveData<Boolean> = _showClock

    /**
     * Loads recordings from the repository.
     * - Calls the repository within a coroutine scope bound to the ViewModel lifecycle.
     * - Wraps the flow with catchError to handle errors.
     * - On error, sends an error event through the events channel.
     * - On success, publishes the results to LiveData and updates UI state flags.
     */
    fun initRecordings() {
        // Every call starts a new collector, and it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // A failure only sends an event, with an error code that may be null.
            recRepository.getRecList()
                .catchError(
                    connectivityManager,
                    {
                        // Forward error as a one-shot event.
                        eventsChannel.send(RecordingsEvents.ErrorFetchingRecordings(it.errorCodeOrNull()))
                    }
                )
                .collect {
                    // Publish data to UI.
                    _recList.value = it

                    // If both lists are empty, show the empty state.
                    _noRecordings.value = it.recordingShortModels.isEmpty() &&
                            it.scheduleShortModels.isEmpty()

                    // Same test as noRecordings. Both are set after recList, so recList observers
                    // run while the flags still hold the old values.
                    _emptyState.value = it.recordingShortModels.isEmpty() &&
                            it.scheduleShortModels.isEmpty()
                }
        }
    }

    /**
     * Sets the recording as the current content.
     * This delegates to a UseCase.
     */
    fun setCurrentContent(id: String, recType: String, recordingType: String, uri: String) {
        // uri is passed third and recordingType fourth, the reverse of this method's parameter
        // order.
        setCurrentContentUseCase.invoke(id, recType, uri, recordingType)
    }

    /** Toggles the visibility of the clock UI element. */
    fun setShowClock(state: Boolean) {
        // LiveData.setValue must be called on the main thread.
        _showClock.value = state
    }

    /** Exposes the ParentalControlManager for UI checks. */
    fun getParentalManager(): ParentalControlManager = parentalControlManager
}
