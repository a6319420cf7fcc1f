/*
 * On a packs-bundle failure, hides the spinner before sending ErrorGetPacksBundle. The throwable
 * is not inspected.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils

internal class GetPacksBundleErrorHandler(private val viewModel: DetailViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.hideSpinner()
        viewModel.eventsChannel.send(DetailUtils.DetailEvents.ErrorGetPacksBundle)
    }
}
