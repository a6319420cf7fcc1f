/*
 * Function object that returns BaseActivity's isPageHome result for the given page name,
 * unchanged.
 */
package ar.com.valrorel.androidtv.base.view

class IsPageHomeAction(private val baseActivity: BaseActivity) : (String) -> Boolean {
    override fun invoke(pageName: String): Boolean = baseActivity.isPageHome(pageName)
}
