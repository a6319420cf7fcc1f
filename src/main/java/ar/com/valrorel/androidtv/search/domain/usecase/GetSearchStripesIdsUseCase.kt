/*
 * Resolves the search stripes id in three steps: it reads the nav panel id from remote config,
 * fetches the nav panel item for that id and takes its pageId as the search section, then fetches
 * the stripes id for that section. A missing value or a Fail result at any step ends in an empty
 * string.
 */
package ar.com.valrorel.androidtv.search.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.navpanel.domain.models.FilteredNavPanelItem
import ar.com.valrorel.core.navpanel.domain.models.GetNavPanelRequest
import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem
import ar.com.valrorel.core.navpanel.domain.useCases.GetNavPanelUseCase
import ar.com.valrorel.core.pages.domain.useCases.GetSearchStripesIdUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import java.util.Locale

class GetSearchStripesIdsUseCase(
    private val getSearchStripesIdUseCase: GetSearchStripesIdUseCase,
    private val getSearchSectionNavPanelId: GetSearchSectionNavPanelId,
    private val getNavPanelUseCase: GetNavPanelUseCase
) {

    /**
     * Only the first emission of the stripes flow is used, and an empty flow also gives an empty
     * string.
     */
    suspend operator fun invoke(): String = getSearchSectionId()
        .takeUnless { it == "-1" }
        ?.let { sectionId ->
            getSearchStripesIdUseCase(id = sectionId)
                .subscribeAndroid()
                .firstOrNull()
                ?.let { either ->
                    when (either) {
                        is Either.Fail -> ""
                        is Either.Success -> either.value
                    }
                }
        }
        .orEmpty()

    // "-1" marks a missing search section
    private suspend fun getSearchSectionId() = getSearchNavPanelItem()
        ?.pageId
        ?: "-1"

    private suspend fun getSearchNavPanelItem(): NavPanelItem? {
        return getSearchSectionNavPanelId()?.let {
            // Requests just the one filtered item, at index 0, in the device's default language,
            // and keeps only the first emitted result.
            val either = getNavPanelUseCase.invoke(
                request = GetNavPanelRequest(
                    language = Locale.getDefault().language,
                    filteredItems = listOf(
                        FilteredNavPanelItem(
                            id = it.toString(),
                            index = 0
                        )
                    ),
                    true
                )
            ).subscribeAndroid().first()
            // The first returned item is taken as the search section, and an empty list or a Fail
            // gives null.
            when (either) {
                is Either.Fail -> null
                is Either.Success -> either.value.firstOrNull()
            }
        }
    }
}
