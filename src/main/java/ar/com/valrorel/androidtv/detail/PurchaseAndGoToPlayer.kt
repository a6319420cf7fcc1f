package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

private suspend fun purchaseAndGoToPlayer(
    content: ContentModel,
    viewModel: DetailViewModel,
    startWithBookmark: Boolean,
    purchaseType: String,
) {
    // Content is marked as a purchased asset before the player receives it.
    content.setTypeContentSource("ASSET")
    content.isPurchased = true

    viewModel.goToPlayer(content, startWithBookmark)
}
