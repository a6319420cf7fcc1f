/*
 * Feeds each paging state to one StripePagingSubmitter; a newer state cancels any unfinished
 * submit.
 */
package ar.com.valrorel.androidtv.section

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SectionFragment.collectPagingState() {
    return viewModel.pagingStateFlow.collectLatest(StripePagingSubmitter(this)::submit)
}
