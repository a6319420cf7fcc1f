/*
 * Handles a deleted watching entry: reports success, sets reloadGOP, zeroes the bookmark and
 * refetches content.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils

suspend fun DetailViewModel.onDeleteWatchingSuccess() {
    //success
    eventsChannel.send(DetailUtils.DetailEvents.IsSuccessDeleteWatching(true))
    sharedPreferencesRepository.reloadGOP = true
    updateBookmark(0)
    // Skipped when no metadata model is loaded.
    _detailMetadataModel.value?.isContinueWatching = false
    fetchContent()
}
