/*
 * Returns the same fragment on every invoke, giving a view model owner producer that points at the
 * fragment itself.
 */
package ar.com.valrorel.androidtv.player

import androidx.fragment.app.Fragment

private class PlayerFragmentViewModelOwner(private val fragment: Fragment) : Function0<androidx.fragment.app.Fragment> {
    override fun invoke(): androidx.fragment.app.Fragment {
		return fragment
    }
}
