/*
 * Tells the view that deleting the watching entry failed; the network error itself is not passed
 * on.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import ar.com.valrorel.core.common.utils.ErrorNetwork

suspend fun DetailViewModel.onDeleteWatchingError(error: ErrorNetwork) {
    //error
    eventsChannel.send(DetailUtils.DetailEvents.IsSuccessDeleteWatching(false))
}
