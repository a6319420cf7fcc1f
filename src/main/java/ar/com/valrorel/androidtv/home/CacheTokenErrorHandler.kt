/*
 * Passes any failure from the cache-token flow to the view model. Its parameter shape fits the
 * action of Flow.catch, and the collector argument is not used.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken

import kotlinx.coroutines.flow.FlowCollector

class CacheTokenErrorHandler(
    private val viewModel: HomeViewModel,
) : suspend (FlowCollector<CacheToken>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CacheToken>, error: Throwable) {
        viewModel.onCacheTokenError(error)
    }
}
