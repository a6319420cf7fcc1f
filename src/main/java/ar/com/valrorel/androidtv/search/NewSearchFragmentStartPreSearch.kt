/*
 * Drives the search-suggestion UI from the view model's pagingStateFlow: each LoadStateWithResult
 * sets suggestion visibility from the list size, then shows the progress bar while loading or
 * hides it and pushes the data otherwise; LoadStateWithoutResult changes nothing.
 */
package ar.com.valrorel.androidtv.search

import android.view.View
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's paging state for the pre-search and updates the search suggestions UI.
 */
internal suspend fun NewSearchFragment.observePagingState() {
    // collectLatest cancels handling of an older state when a newer one arrives and suspends until
    // the flow ends, so it must be launched in a coroutine scope.
    viewModel.pagingStateFlow.collectLatest { state: PagingState ->
        when (state) {
            is PagingState.LoadStateWithResult -> {
                setSearchSuggestionVisibility(state.contentListSize)
                when (state.loadState) {
                    LoadState.LOADING -> {
                        setSearchSuggestionsProgressBarVisibility(View.VISIBLE)
                    }

                    // IDLE and DONE make the same calls as ERROR below; only the loadState value
                    // passed on differs.
                    LoadState.IDLE, LoadState.DONE -> {
                        setSearchSuggestionsProgressBarVisibility(View.GONE)
                        setSearchSuggestionsData(
                            itemCount = state.contentListSize,
                            loadState = state.loadState,
                            contentItem = state.contentItem
                        )
                    }

                    LoadState.ERROR -> {
                        // Hide progress and keep current data
                        setSearchSuggestionsProgressBarVisibility(View.GONE)
                        setSearchSuggestionsData(
                            itemCount = state.contentListSize,
                            loadState = state.loadState,
                            contentItem = state.contentItem
                        )
                    }
                }
            }

            is PagingState.LoadStateWithoutResult -> Unit
        }
    }
}
