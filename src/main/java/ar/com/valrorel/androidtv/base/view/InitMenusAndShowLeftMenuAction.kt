/*
 * Function object that calls initMenusIfNecessaryAndShowLeftMenu on the held BaseActivity on each
 * invocation.
 */
package ar.com.valrorel.androidtv.base.view

class InitMenusAndShowLeftMenuAction(private val baseActivity: BaseActivity) : () -> Unit {
    override fun invoke() {
        baseActivity.initMenusIfNecessaryAndShowLeftMenu()
    }
}
