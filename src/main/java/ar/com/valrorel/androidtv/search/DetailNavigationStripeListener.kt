/*
 * Sends a search-result stripe selection to the detail screen, asking for a PIN first when the
 * item is restricted. It then passes the title, id, position, distributor and section title to the
 * fragment view model's contentSelectedEvent. The item-click and view-more callbacks do nothing.
 */
package ar.com.valrorel.androidtv.search

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.stripes.ClickStripeSelectedListener

class DetailNavigationStripeListener(
    private val fragment: SearchFragment
) : ClickStripeSelectedListener {

    override fun onStripeSelected(
        id: String,
        type: String,
        isRestrictedContent: Boolean,
        title: String,
        sectionTitle: String,
        rowPosition: Int,
        position: Int,
        playEnabled: Boolean,
        distributor: String,
        isContinueWatchingSection: Boolean,
        uri: String,
        isAdultContent: Boolean
    ) {
        // Restricted content asks for the PIN before opening the detail screen
        if (isRestrictedContent) {
            fragment.showPinDialogAndNavigateToDetail(id, type, uri, isAdultContent = isAdultContent)
        } else {
            fragment.navigateToDetail(id, type, uri)
        }

        // This runs after either branch, so both restricted and open items are reported. The
        // rowPosition, type, playEnabled and continue-watching values are not sent.
        fragment.viewModel.contentSelectedEvent(title, id, position, distributor, sectionTitle)
    }

    /**
     * Item clicks are ignored here, so only onStripeSelected reacts to a selection.
     */
    override fun onClickStripeItem(
        stripe: StripeBulk,
        item: ContentModel,
        position: Int,
        rowPosition: Int,
        sectionTitle: String
    ) {
    }

    override fun onClickViewMore(stripe: StripeBulk) {
        /* noop */
    }
}
