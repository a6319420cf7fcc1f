package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import ar.com.valrorel.core.common.utils.ErrorNetwork

private class FetchContentErrorHandler(
    private val viewModel: DetailViewModel,
) : suspend (errorNetwork: ErrorNetwork?) -> Unit {
    override suspend fun invoke(errorNetwork: ErrorNetwork?) {
        // A null error gives a null message; the callback retries by fetching the content again.
        viewModel.eventsChannel.send(
            DetailUtils.DetailEvents.FetchContentError(
                errorNetwork?.error,
                { viewModel.fetchContent() }
            )
        )
    }
}
