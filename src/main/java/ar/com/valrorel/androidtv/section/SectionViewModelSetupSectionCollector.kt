package ar.com.valrorel.androidtv.section

import androidx.paging.PagingData
import ar.com.valrorel.core.pages.domain.models.IStripe

/**
 * Publishes each paging emission collected in setupSection to the paging state flow.
 */
internal suspend fun SectionViewModel.collectPagingData(data: PagingData<IStripe>) {
    // Replaces the previous value, so collectors only see the latest PagingData.
    _pagingStateFlow.value = data
}
