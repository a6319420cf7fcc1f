/*
 * Collects view model events; on a search error it clears the results list's child views, then
 * shows a retry dialog with the event's error code and call count.
 */
package ar.com.valrorel.androidtv.search

internal suspend fun NewSearchFragment.collectSearchEvents() {
    viewModel.events.collect { event ->

        when (event) {
            is NewSearchEvents.ShowSearchErrorDialog -> {
                binding.newSearchVerticalRecyclerView.removeAllViewsInLayout()
                showSearchRetryErrorDialog(event.errorCode, event.retryDialogCallCount)
            }
        }
    }
}
