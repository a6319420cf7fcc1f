package ar.com.valrorel.androidtv.base.view

/**
 * Wraps showTopMenuInSection as a function value and returns its result unchanged.
 */
class ShowTopMenuInSectionAction(private val baseActivity: BaseActivity) : (String, Boolean) -> Boolean {
    override fun invoke(sectionName: String, javaClass: Boolean): Boolean =
            baseActivity.showTopMenuInSection(sectionName, javaClass)
}
