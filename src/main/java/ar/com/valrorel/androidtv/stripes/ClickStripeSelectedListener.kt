/*
 * Defines the callbacks a stripe row reports to: an item selected with its details passed as flat
 * values, a request to view more of a stripe, and a click on one item together with its stripe and
 * positions.
 */
package ar.com.valrorel.androidtv.stripes

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk

interface ClickStripeSelectedListener {
    /**
     * Callers may omit sectionTitle, playEnabled and isContinueWatchingSection, which then default
     * to empty or false.
     */
    fun onStripeSelected(
        id: String,
        type: String,
        isRestrictedContent: Boolean,
        title: String,
        sectionTitle: String = "",
        rowPosition: Int,
        position: Int,
        playEnabled: Boolean = false,
        distributor: String,
        isContinueWatchingSection: Boolean = false,
        uri: String,
        isAdultContent: Boolean
    )

    fun onClickViewMore(stripe: StripeBulk)

    fun onClickStripeItem(
        stripe: StripeBulk,
        item: ContentModel,
        position: Int,
        rowPosition: Int,
        sectionTitle: String
    )

}
