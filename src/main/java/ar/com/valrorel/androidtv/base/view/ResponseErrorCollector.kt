/*
 * Takes HTTP responses from a flow and hands each non-null one to the view model's logging use
 * case as a request fetch error. The only exception is an unauthorized reply to the deco type URL.
 */
package ar.com.valrorel.androidtv.base.view

import ar.com.valrorel.androidtv.base.utils.Constants
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response

class ResponseErrorCollector(private val viewModel: BaseActivityViewModel) : FlowCollector<Response?> {
    override suspend fun emit(response: Response?) {
        response?.let {
            // Both the unauthorized code and the URL substring must match to skip logging, so any
            // other code from that URL is still logged.
            if (it.code == Constants.RESPONSE_CODE_UNAUTHORIZED && it.request.url.toString().contains("retail/v1/maui-deco-type")) {
                // Unauthorized responses from the deco type request are not logged.
                return@let
            } else {
                viewModel.logDataUseCase(
                    it,
                    "REQUEST",
                    "MEDIUM",
                    "FETCH_ERROR",
                    "none",
                )
            }
        }
    }
}
