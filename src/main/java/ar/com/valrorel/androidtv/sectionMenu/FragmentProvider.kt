package ar.com.valrorel.androidtv.sectionMenu

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Always returns the same fragment, so view models use its own store.
     */
    override fun invoke() = fragment
}
