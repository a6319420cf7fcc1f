/*
 * Loads two pack flows, premium and OTT, one after the other in a fixed order, and forwards every
 * PacksResponse they emit to the given collector. Before each load, validateQueryCondition decides
 * from the flow's list index whether to run it. The outcome of each index is recorded on the view
 * model through setPackResult as Success, Error or Idle. A failure in one flow is logged and
 * recorded, and the next flow still runs.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import retrofit2.HttpException

internal class GetPacksCollectBlock(private val viewModel: SubscriptionsViewModel) {

    suspend fun invoke(collector: FlowCollector<PacksResponse>) {
        // The list order fixes the index passed to validateQueryCondition and setPackResult:
        // premium is 0 and OTT is 1.
        val packFlowList = listOf(
            viewModel.getPremiumPacksUseCase(),
            viewModel.getOTTPacksUseCase()
        )

        packFlowList.forEachIndexed { index, flow ->
            when (viewModel.validateQueryCondition(index)) {
                SubscriptionsViewModel.QueryCondition.ExecutePacksPremiumQuery,
                SubscriptionsViewModel.QueryCondition.ExecutePacksOttQuery -> {
                    try {
                        // Success is recorded only after the flow completes without throwing.
                        // Packs emitted before a failure have already reached the collector and
                        // stay there.
                        collector.emitAll(flow)
                        viewModel.setPackResult(
                            index,
                            SubscriptionsViewModel.SubscriptionPackResult.Success
                        )
                    } catch (exception: Throwable) {
                        // Cancellation is rethrown so the coroutine really stops, rather than
                        // being logged and recorded as a pack error.
                        if (exception is CancellationException) throw exception
                        if (exception is HttpException) {
                            // For HTTP failures the error body is turned into an error model, so
                            // the log and the Error result carry its message and status code.
                            val errorModel =
                                viewModel.getErrorModelFromResponseUseCase(exception.response()?.errorBody())
                            viewModel.logglySubscriptionsUseCase.sendLogglyGetPacksError(
                                errorModel.message,
                                errorModel.statusCode
                            )
                            viewModel.setPackResult(
                                index,
                                SubscriptionsViewModel.SubscriptionPackResult.Error(errorModel)
                            )
                        } else {
                            viewModel.logglySubscriptionsUseCase.sendLogglyGetPacksError(
                                exception.message.toString(),
                                exception.hashCode()
                            )
                            viewModel.setPackResult(
                                index,
                                SubscriptionsViewModel.SubscriptionPackResult.Error()
                            )
                        }
                    }
                }
                else -> {
                    // Query conditions that are not run record Idle, so every index still gets a
                    // result.
                    viewModel.setPackResult(
                        index,
                        SubscriptionsViewModel.SubscriptionPackResult.Idle
                    )
                }
            }
        }
    }
}
