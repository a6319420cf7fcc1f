/*
 * Passes each recording event, untyped, to the fragment's recordingEventsUseCase, along with
 * fragment callbacks for reloading the recording menu, showing quota and message dialogs, and
 * starting a recording. The use case decides which callbacks to run for a given event.
 */
package ar.com.valrorel.androidtv.player

import kotlinx.coroutines.flow.FlowCollector

class RecordingEventsCollector(
    private val playerFragment: PlayerFragment
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        playerFragment.recordingEventsUseCase.invoke(
            event = value,
            checkForReloadingRecordingMenu = playerFragment::checkForReloadingRecordingMenu,
            buildQuotaRecordingsDialog = playerFragment::buildQuotaRecordingsDialog,
            showMessageDialog = playerFragment::showMessageDialog,
            startRecording = { allEmissions ->
                playerFragment.viewModel.currentContentPlaying.value?.let {
                    playerFragment.viewModelRecordings.startRecording(it, allEmissions)
                }
            }
        )
    }
}

/** The recording events, collected while the view is STARTED. */
internal suspend fun PlayerFragment.observeRecordingEventsFlow() =
    viewModelRecordings.events.collect(RecordingEventsCollector(this))
