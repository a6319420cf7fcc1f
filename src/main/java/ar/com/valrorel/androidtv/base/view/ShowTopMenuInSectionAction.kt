/*
 * Function object that passes the page id and static-page flag to BaseActivity's
 * showTopMenuInSection and returns its Boolean unchanged.
 */
package ar.com.valrorel.androidtv.base.view

class ShowTopMenuInSectionAction(private val baseActivity: BaseActivity) : (String, Boolean) -> Boolean {
    override fun invoke(pageId: String, isStaticPage: Boolean): Boolean =
            baseActivity.showTopMenuInSection(pageId, isStaticPage)
}
