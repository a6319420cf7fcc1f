/*
 * Function object that calls makeRadioUIVisible on the held BaseActivity on each invocation.
 */
package ar.com.valrorel.androidtv.base.view

class MakeRadioUIVisibleAction(private val baseActivity: BaseActivity) : () -> Unit {
    override fun invoke() {
        baseActivity.makeRadioUIVisible()
    }
}
