/*
 * Function object that hides the held BaseActivity's left menu on each invocation.
 */
package ar.com.valrorel.androidtv.base.view

class HideLeftMenuAction(private val baseActivity: BaseActivity) : () -> Unit{
    override fun invoke() {
        baseActivity.hideLeftMenu()
    }
}
