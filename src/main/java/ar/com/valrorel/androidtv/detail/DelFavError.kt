/*
 * Reports a failed removal from My List with the same error event that a failed add sends.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils

suspend fun DetailViewModel.onDelFavError() {
    //error
    eventsChannel.send(DetailUtils.DetailEvents.OnMyListChangeErrorEvent)
}
