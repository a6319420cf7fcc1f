/*
 * Reports fetch-content failures to the screen as FetchContentError events, each carrying an error
 * code and a retry action that calls fetchContent again.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull
import ar.com.valrorel.core.common.utils.ErrorNetwork

internal class FetchContentErrorHandler(
    private val viewModel: DetailViewModel,
) : suspend (ErrorNetwork?) -> Unit {
    /**
     * On the exception path, the code comes from errorCodeOrNull on the throwable.
     */
    suspend operator fun invoke(e: Throwable) {
        val errorCode = e.errorCodeOrNull()
        viewModel.eventsChannel.send(
            DetailUtils.DetailEvents.FetchContentError(
                errorCode
            ) { viewModel.fetchContent() }
        )
    }

    /**
     * On the network-error path, a null ErrorNetwork gives a null code.
     */
    override suspend fun invoke(errorNetwork: ErrorNetwork?) {
        viewModel.eventsChannel.send(
            DetailUtils.DetailEvents.FetchContentError(
                errorNetwork?.error,
                { viewModel.fetchContent() }
            )
        )
    }
}
