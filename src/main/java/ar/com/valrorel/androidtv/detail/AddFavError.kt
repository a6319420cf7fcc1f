/*
 * Reports a failed add to My List by sending the shared list-change error event.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils

suspend fun DetailViewModel.onAddFavError() {
    //error
    eventsChannel.send(DetailUtils.DetailEvents.OnMyListChangeErrorEvent)
}
