/*
 * Forwards every recording event to the settings view's cancel-recording text, suspending while it
 * collects.
 */
package ar.com.valrorel.androidtv.player

private suspend fun PlayerFragment.observeRecordingEvents() {
        viewModelRecordings.events.collect { event ->
            settingsView.setTextCancelRecording(event)
        }
    }
