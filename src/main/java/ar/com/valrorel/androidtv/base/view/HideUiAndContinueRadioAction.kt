/*
 * Function object that calls hideUIAndContinuePlayingRadio on the held BaseActivity on each
 * invocation.
 */
package ar.com.valrorel.androidtv.base.view

class HideUiAndContinueRadioAction(private val baseActivity: BaseActivity) : () -> Unit {
    override fun invoke() {
        baseActivity.hideUIAndContinuePlayingRadio()
    }
}
