/*
 * Records a purchase locally: the content becomes a purchased asset, the detail metadata switches
 * from rentable to rented, and then the player button is refreshed.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.detail.utils.DetailUtils

internal suspend fun markPurchased(
    content: ContentModel,
    viewModel: DetailViewModel,
    marketproductid: String,
) {
    // Throws if the metadata isn't loaded yet.
    val detailModel = viewModel.detailMetadataModel.value!!
    content.typeContentSource = "ASSET"
    content.purchased = true
    detailModel.isRentable = false
    detailModel.isRented = true
    viewModel.eventsChannel.send(DetailUtils.DetailEvents.SetPlayerButtonState)
}
