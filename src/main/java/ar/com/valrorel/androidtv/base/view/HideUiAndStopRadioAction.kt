/*
 * Function object that calls hideUIAndStopPlayingRadio on the held BaseActivity on each
 * invocation.
 */
package ar.com.valrorel.androidtv.base.view

class HideUiAndStopRadioAction(private val baseActivity: BaseActivity) : () -> Unit{
    override fun invoke() {
        baseActivity.hideUIAndStopPlayingRadio()
    }
}
