/*
 * Turns a purchase failure into a rental error modal event sent on the view model's eventsChannel.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.detail.utils.DetailUtils

import retrofit2.HttpException

class PurchaseErrorHandler(private val viewModel: HomeViewModel) : suspend (Throwable) -> Unit  {
    override suspend fun invoke(error: Throwable) {
        // HTTP failures carry their status code, for example 404; any other throwable is reported
        // as code 0.
        val code = if (error is HttpException) {
            error.code()
        } else {
            0
        }
        viewModel.eventsChannel.send(DetailUtils.DetailEvents.ShowRentalErrorModal(code))
    }
}
