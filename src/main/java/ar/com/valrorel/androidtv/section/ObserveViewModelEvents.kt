/*
 * Routes one-off section view model events to the fragment's navigation, retry and dialog methods.
 */
package ar.com.valrorel.androidtv.section

suspend fun SectionFragment.observeViewModelEvents() {
    // Uses collect rather than collectLatest, so a newer event never cancels the handling of an
    // earlier one.
    viewModel.events.collect { event ->
        when (event) {
            is SectionEvents.NavigateToDetail -> navigateToDetail(
                contentId = event.id,
                contentType = event.type,
                contentUri = event.uri,
                isContinueWatchingSection = event.isContinueWatchingSection
            )
            is SectionEvents.RetryRenderSection -> retryRenderSection(event.errorCode)
            SectionEvents.ShowMoraInHome -> showDialogQrMora()
        }
    }
}
