/*
 * Handles a failed delete-watching flow by sending an unsuccessful IsSuccessDeleteWatching event.
 * Neither the collector nor the throwable is read.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteWatchingErrorHandler(private val viewModel: DetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        viewModel.eventsChannel.send(
            DetailUtils.DetailEvents.IsSuccessDeleteWatching(
                false
            )
        )
    }
}
