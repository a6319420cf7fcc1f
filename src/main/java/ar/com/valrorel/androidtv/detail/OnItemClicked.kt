/*
 * Logs the credit click for analytics, then opens search with the item's built name; a null name
 * throws before navigating.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils

suspend fun DetailViewModel.onItemClicked(action: String, item: DetailViewModel.CreditsItemViewModel) {
    onClickAnalyticsAction(contentModel.value, detailMetadataModel.value, action)
    eventsChannel.send(DetailUtils.DetailEvents.NavigateToSearchScreen(item.buildName()!!))
}
