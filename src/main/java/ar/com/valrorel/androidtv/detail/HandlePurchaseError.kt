/*
 * Reports a purchase failure as a rental error modal and hides the spinner.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import retrofit2.HttpException

internal suspend fun handlePurchaseError(e: Throwable, viewModel: DetailViewModel) {
    // Non-HTTP failures report code 0.
    val errorCode = if (e is HttpException) e.code()
    else 0
    viewModel.eventsChannel.send(DetailUtils.DetailEvents.ShowRentalErrorModal(errorCode))
    viewModel.hideSpinner()
}
