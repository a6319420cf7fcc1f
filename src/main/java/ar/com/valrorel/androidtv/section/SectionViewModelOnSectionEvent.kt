package ar.com.valrorel.androidtv.section

import ar.com.valrorel.core.pages.domain.models.SectionEvents

/**
 * Handles section events and sets the Live TV refresh flag.
 */
suspend fun SectionViewModel.onSectionEvent(events: SectionEvents) {
    // The event's content is ignored; every event sets the flag.
    setNeedLiveTvRefresh(true)
}
