/*
 * Forwards each recordings view-model event to recordingEventsUseCase, together with fragment
 * callbacks for reloading the menu and showing the quota and message dialogs. It also passes a
 * recording starter that does nothing while the detail view model holds no content model.
 */
package ar.com.valrorel.androidtv.detail

suspend fun DetailFragment.observeRecordingEvents() {
    viewModelRecordings.events.collect { event ->
        recordingEventsUseCase.invoke(
            event,
            checkForReloadingRecordingMenu = this::checkForReloadingRecordingMenu,
            buildQuotaRecordingsDialog = this::buildQuotaRecordingsDialog,
            showMessageDialog = this::showMessageDialog,
            startRecording = { allEmissions ->
                viewModel.contentModel.value?.let { viewModelRecordings.startRecording(it, allEmissions) }
            }
        )
    }
}
