package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull

internal class FetchContentErrorHandler(private val viewModel: DetailViewModel) {
    suspend operator fun invoke(e: Throwable) {
        val errorCode = e.errorCodeOrNull()
        // errorCode may be null; the event carries a retry action that reruns fetchContent.
        viewModel.eventsChannel.send(
            DetailUtils.DetailEvents.FetchContentError(
                errorCode
            ) { viewModel.fetchContent() }
        )
    }
}
