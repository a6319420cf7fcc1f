/*
 * Adds a SectionViewModel extension that loads a section inside viewModelScope. It collects the
 * ignored stripe ids, the subscriptions flag and the adult stripe ids, then requests only the
 * section's stripes. On success it records the continue-watching and my-list stripe ids and then
 * passes the response to setupSection. Failures go to handleError.
 */
package ar.com.valrorel.androidtv.section

import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.slots.SlotAdapter
import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.GetSectionRequest
import ar.com.valrorel.core.pages.domain.models.ShowAll
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Loads a section: reads the remote config and the adult stripes, invokes the get-section
 * use case, sets continue-watching and my-list IDs and sets up the section.
 */
fun SectionViewModel.loadSection(language: String, sectionId: String) {
    viewModelScope.launch {
        val config = remoteConfig.getRemoteConfig()

        // A null config, dynamicStripes or ignoredStripe list gives an empty list, so no stripe is
        // ignored.
        val ignoredStripe = config?.dynamicStripes?.ignoredStripe?.map { it.toString() } ?: emptyList()

        val currentConfig = remoteConfig.getRemoteConfig()

        // The comparison with true turns a null config or flag into false.
        val isEnable = currentConfig?.subscriptions?.isEnable == true

        val adultStripes = getAdultStripesUseCase().map { it.toString() }

        getSectionUseCase.invoke(
            GetSectionRequest(
                language = language,
                sectionId = sectionId,
                onlyStripes = true,
                ignoredStripes = ignoredStripe,
                isSubscriptionsEnabled = isEnable,
                adultStripes = adultStripes,
                implementations = SlotAdapter.implementations,
            ),
        ).subscribeAndroid().collectLatest {
            it.fold({ sectionResponse ->
                val continueWatchingStripe = sectionResponse.stripes
                    .filterIsInstance<DefaultStripe>()
                    .firstOrNull { stripe -> stripe.isContinueWatching }

                // Only DefaultStripe entries are searched, and the first match is used. If none
                // matches, the id becomes "0". myListId follows the same rule.
                continueWatchingId = continueWatchingStripe?.id ?: "0"

                val myListStripe = sectionResponse.stripes
                    .filterIsInstance<DefaultStripe>()
                    .firstOrNull { stripe -> stripe.showAll is ShowAll.MyListVOD }

                myListId = myListStripe?.id ?: "0"

                // Both ids are assigned before this call, so they are already set when
                // setupSection runs.
                setupSection(sectionId, sectionResponse, language)
            }, ::handleError)
        }
    }
}
