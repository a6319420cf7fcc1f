/*
 * Error callback for a CacheToken flow: it passes the error to onCacheTokenError and emits nothing
 * to the collector.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken

import kotlinx.coroutines.flow.FlowCollector

class PreparePageErrorHandler(private val viewModel: HomeViewModel) : suspend (FlowCollector<CacheToken>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CacheToken>, error: Throwable) {
        viewModel.onCacheTokenError(error)
    }
}
