/*
 * Acts as a catch handler for the dynamic stripes flow. On any throwable it hides the spinner,
 * asks the screen to retry and sends one log entry; the collector argument is not used.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.DynamicStripeModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import java.net.SocketTimeoutException

internal class DynamicAllErrorHandler(private val viewModel: HomeViewModel) :
    suspend (FlowCollector<DynamicStripeModel>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<DynamicStripeModel>,
        e: Throwable
    ) {
        viewModel.hideSpinner()
        viewModel.eventsChannel.send(HomeEvents.RetryRenderHome)
        // An HttpException logs its status code and anything else logs 0. A SocketTimeoutException
        // is tagged TIMEOUT instead of GET_DYNAMIC_STRIPES.
        val error = viewModel.logglyRepository.getLogglyModel(
            if (e is HttpException) e.code() else 0,
            "DYNAMIC_ERROR",
            "DynamicStripeRepositoryImp",
            "MEDIUM",
            if (e is SocketTimeoutException) "TIMEOUT" else "GET_DYNAMIC_STRIPES"
        )
        viewModel.logglyRepository.sendLog(error)
    }
}
