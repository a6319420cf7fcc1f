/*
 * Emits a focus event only when a button gains focus; losing focus sends nothing.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils

private suspend fun sendFocusEvent(hasFocus: Boolean, viewModel: DetailViewModel) {
    if (hasFocus)
        viewModel.eventsChannel.send(DetailUtils.DetailEvents.OnFocusButton)
}
