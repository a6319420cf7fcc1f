/*
 * Marks the content as a purchased asset, then opens the player with it, resuming from the
 * bookmark when requested.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

internal suspend fun purchaseAndGoToPlayer(
    content: ContentModel,
    viewModel: DetailViewModel,
    startWithBookmark: Boolean,
    purchaseType: String,
) {
    content.typeContentSource = "ASSET"
    content.purchased = true

    viewModel.goToPlayer(content, startWithBookmark)
}
