package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

class PurchaseContentRoutine(
    private val viewModel: HomeViewModel,
    private val contentModel: ContentModel,
) {
    suspend fun execute() {
        if (contentModel.purchased) {
            viewModel.goToPlayer(contentModel)
            return
        }
        val pcuc = viewModel.setContentPurchaseUseCase
        catchError(
            pcuc.invoke(
                contentModel.id,
                contentModel.resourceId,
                contentModel.type,
                contentModel.price,
                contentModel.uri,
            ),
            viewModel.connectivityManager,
            PurchaseErrorHandler(viewModel),
            PurchaseNoInternetHandler(viewModel, contentModel),
        )
            .collect(PurchaseResultCollector(viewModel, contentModel))
    }
}
