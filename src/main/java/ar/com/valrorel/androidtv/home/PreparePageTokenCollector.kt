/*
 * Hands each received cache token to the preferences repository, then searches pageId with it, so
 * the token is stored before the page search runs.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken

import kotlinx.coroutines.flow.FlowCollector

class PreparePageTokenCollector(private val viewModel: HomeViewModel, private val pageId: String) : FlowCollector<CacheToken>{
    override suspend fun emit(value: CacheToken) {
        viewModel.sharedPreferencesRepository.setCacheToken(value)
        viewModel.searchPage(value, pageId)
    }
}
