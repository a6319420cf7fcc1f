/*
 * Routes item selections from a stripe on the detail screen to the owning DetailFragment. Each
 * selection is first reported to the fragment's view model. It then opens the selected item's
 * detail page, either directly or behind the PIN dialog. The view-more and item-click callbacks do
 * nothing in this listener.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.stripes.ClickStripeSelectedListener

class AlsoLikeStripeListener(private val detailFragment: DetailFragment) :
    ClickStripeSelectedListener {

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
        // The selection is reported before the branch, so it is recorded whether or not the PIN
        // dialog is needed.
        detailFragment.viewModel.contentSelectedEvent(title, rowPosition, position)
        if(isRestrictedContent){
            // Restricted items go through the PIN dialog first, with the adult flag passed on.
            detailFragment.showPinDialogAndNavigateToDetail(id, type, uri, isAdultContent = isAdultContent)
        } else {
            detailFragment.navigateToDetail(id, type, uri)
        }
    }

    override fun onClickViewMore(stripe: StripeBulk) {}

    override fun onClickStripeItem(
        stripe: StripeBulk,
        item: ContentModel,
        position: Int,
        rowPosition: Int,
        sectionTitle: String
    ) {}
}
