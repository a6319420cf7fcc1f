/*
 * Runs slot navigation with the keyboard unfocusable, then in a finally block waits 150 ms before
 * making it focusable again.
 */
package ar.com.valrorel.androidtv.search

import android.view.View
import kotlinx.coroutines.delay

private suspend fun NewSearchFragment.navigateToSearchSlot(slot: OnClickSearchSlot) {
    binding.keyboardView.setFocusable(View.NOT_FOCUSABLE)
    try {
        slotNavigation(slot)
    } finally {
        delay(150)
        binding.keyboardView.setFocusable(View.FOCUSABLE)
    }
}
