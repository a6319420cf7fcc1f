/*
 * Handles one dynamic stripe response for the home screen. When it carries navigation items, the
 * stored items are replaced with them, a subscriptions or my-plan entry is added if remote config
 * enables it, and LoadMenu is sent only after all inserts. Then the home item, or the item whose
 * id equals pageId, is rendered with its superhero-style stripes left out. An empty navigation
 * list renders nothing; only if the repository is also empty does it hide the spinner, request a
 * retry and log an error.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.ContentStripe
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.DynamicStripeModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Item
import kotlinx.coroutines.flow.FlowCollector

internal class DynamicAllCollector(
    private val viewModel: HomeViewModel,
    private val pageId: String
) : FlowCollector<DynamicStripeModel> {
    override suspend fun emit(value: DynamicStripeModel) {
        if (value.content.navPanel.navItems.isNotEmpty()) {
            // Clearing first means the stored items after this call are exactly this response's
            // items plus any item inserted below.
            viewModel.itemRepository.deleteAll()
            var home: Item? = null
            var page: Item? = null

            // Every item is stored. The last item flagged isHome becomes home. The last non-home
            // item whose id equals pageId becomes page, since the else keeps a home item from also
            // being taken as page.
            value.content.navPanel.navItems.forEach {
                viewModel.itemRepository.insert(it.item)
                if (it.item.isHome)
                    home = it.item
                else if (pageId == it.item.id)
                    page = it.item
            }

            viewModel.configBundlesState()

            val config = viewModel.remoteConfigRepositoryDb.getRemoteConfig()
            config?.subscriptionsInMainDrawerMenu?.let {
                if (it.isEnable) {
                    // Only one of the two hardcoded items is inserted, chosen by the my-account
                    // preference.
                    val item = if (viewModel.sharedPreferencesRepository.myAccountMenuButtonEnabled) {
                        Item.createMyPlanHardcodeItem()
                    } else {
                        Item.createSubscriptionsHardcodeItem()
                    }
                    viewModel.itemRepository.insert(item)
                }
            }

            viewModel.eventsChannel.send(HomeEvents.LoadMenu)

            // Page ids "0" and "240" render the home item; any other id renders its matching page
            if (pageId == "0" || pageId == "240") {
                // If no item was flagged isHome, nothing is rendered for the home ids.
                if (home != null) {
                    val stripes = mutableListOf<ContentStripe>()

                    // Superhero stripes are dropped from the list, while setSuperHero gets the
                    // whole item. For example, styles [superhero, carousel, grid] leave [carousel,
                    // grid].
                    for (stripe in home!!.page.stripes) {
                        if (stripe.stripe.style.styleType != "superhero") {
                            stripes.add(stripe)
                        }
                    }

                    viewModel.renderHome(stripes, viewModel.setSuperHero(home!!))
                }
            } else if (page != null) {
                // Same filtering as the home branch, applied to the item matching pageId; with no
                // match nothing is rendered.
                val stripes = mutableListOf<ContentStripe>()

                for (stripe in page!!.page.stripes) {
                    if (stripe.stripe.style.styleType != "superhero") {
                        stripes.add(stripe)
                    }
                }

                viewModel.renderHome(stripes, viewModel.setSuperHero(page!!))
            }
        } else {
            // Items stored by an earlier response are kept and left unrendered on this path.
            val itemsDb = viewModel.itemRepository.getAllItems()

            if (itemsDb!!.isEmpty()) {
                viewModel.hideSpinner()
                viewModel.eventsChannel.send(HomeEvents.RetryRenderHome)
                // A fixed 200 is logged because this path runs on an emitted value, not an
                // exception.
                val error = viewModel.logglyRepository.getLogglyModel(
                    200,
                    "DYNAMIC_ERROR",
                    "DynamicStripeRepositoryImp",
                    "MEDIUM",
                    "GET_DYNAMIC_STRIPES"
                )
                viewModel.logglyRepository.sendLog(error)
            }
        }
    }
}
