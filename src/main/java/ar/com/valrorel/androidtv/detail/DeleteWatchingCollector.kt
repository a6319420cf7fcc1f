/*
 * Responds to each successful delete from continue-watching by reporting success to the screen,
 * flagging shared preferences to reload, clearing the bookmark and continue-watching state, then
 * refetching the content.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteWatchingCollector(private val viewModel: DetailViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.eventsChannel.send(DetailUtils.DetailEvents.IsSuccessDeleteWatching(true))
        viewModel.sharedPreferencesRepository.refreshContinueWatching = true
        viewModel.sharedPreferencesRepository.reloadGOP = true
        // The bookmark is reset to 0 before fetchContent reloads the detail.
        viewModel.updateBookmark(0)
        viewModel._detailMetadataModel.value?.isContinueWatching = false
        viewModel.fetchContent()
    }
}
