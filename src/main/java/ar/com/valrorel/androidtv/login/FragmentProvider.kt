/*
 * Wraps a fragment as a no-argument function returning that same fragment.
 */
package ar.com.valrorel.androidtv.login

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
