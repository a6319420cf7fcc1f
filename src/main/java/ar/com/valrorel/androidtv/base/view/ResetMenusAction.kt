/*
 * Function object that calls resetMenus on the held BaseActivity on each invocation.
 */
package ar.com.valrorel.androidtv.base.view

class ResetMenusAction(private val baseActivity: BaseActivity) : () -> Unit {
    override fun invoke() {
        baseActivity.resetMenus()
    }
}
