/*
 * When the connection is lost during a fetch, sends a NoInternet event whose action retries
 * fetchContent. The throwable is not used.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils

internal class FetchContentNoInternetHandler(private val viewModel: DetailViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.eventsChannel.send(
            DetailUtils.DetailEvents.NoInternet {
                viewModel.fetchContent()
            }
        )
    }
}
