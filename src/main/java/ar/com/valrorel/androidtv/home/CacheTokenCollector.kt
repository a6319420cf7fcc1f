/*
 * For each cache token the flow emits, stores it in the shared-preferences repository first and
 * then asks the view model to load all dynamic content for pageId with that token.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken

import kotlinx.coroutines.flow.FlowCollector

class CacheTokenCollector(
    private val viewModel: HomeViewModel,
    private val pageId: String,
) : FlowCollector<CacheToken> {
    override suspend fun emit(value: CacheToken) {
        viewModel.sharedPreferencesRepository.setCacheToken(
            value,
        )
        viewModel.getDynamicAll(
            value,
            pageId,
        )
    }
}
