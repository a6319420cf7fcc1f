/*
 * Turns each emitted HomeModel into a new StripeBulk based on a template stripe and appends it to
 * a shared list. Each title comes from the API stripe's contents entry at the same index.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.content.models.HomeModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Name
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulkAPI

import kotlinx.coroutines.flow.FlowCollector

class ContentWiseStripesCollector(
    private val stripeBulk: StripeBulk,
    private val stripeApi: StripeBulkAPI,
    private val stripeList: MutableList<StripeBulk>,
) : FlowCollector<Array<HomeModel>> {
    override suspend fun emit(value: Array<HomeModel>) {
        // Model i is paired with stripeApi.contents[i], so contents needs at least as many entries
        // as the emitted array. For example, three models need three contents entries.
        value.forEachIndexed { index, model ->
            val stripe = StripeBulk.Builder().build()
            // The template's stripe is copied so replacing titles below leaves the template's own
            // titles untouched.
            val newStripe = stripeBulk.stripe.copy()
            val newTitles = listOf(
                Name(
                    "es",
                    stripeApi.contents[index].title,
                ),
            )
            newStripe.titles = newTitles
            stripe.stripe = newStripe
            stripe.contents = model.body
            stripeList.add(stripe)
        }
    }
}
