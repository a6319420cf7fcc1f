/*
 * Function object that calls initRadioFragmentIfNecessary on the held BaseActivity on each
 * invocation.
 */
package ar.com.valrorel.androidtv.base.view

class InitRadioFragmentAction(private val baseActivity: BaseActivity) : () -> Unit {
    override fun invoke() {
        baseActivity.initRadioFragmentIfNecessary()
    }
}
