/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package ar.com.valrorel.androidtv.splash

import androidx.fragment.app.Fragment

internal class FragmentSupplierOne(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
