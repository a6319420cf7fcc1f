/*
 * Back-press callback that starts disabled and whose handler does nothing, so once enabled it
 * swallows back presses.
 */
package ar.com.valrorel.androidtv.login

import androidx.activity.OnBackPressedCallback

internal class PreLoginBackCallback() : OnBackPressedCallback(enabled = false) {

    override fun handleOnBackPressed() = Unit
}
