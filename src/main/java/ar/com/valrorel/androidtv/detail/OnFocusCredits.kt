/*
 * Turns a focus change on the credits into one event: OnFocusCreditsItem when focus is gained,
 * OnFocusButton when it is lost.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils

suspend fun DetailViewModel.onFocusCredits(hasFocus: Boolean) {
    if (hasFocus)
        eventsChannel.send(DetailUtils.DetailEvents.OnFocusCreditsItem)
    else
        eventsChannel.send(DetailUtils.DetailEvents.OnFocusButton)
}
