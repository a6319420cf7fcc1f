/*
 * Function object that always returns the fragment it was built with.
 */
package ar.com.valrorel.androidtv.detail

import androidx.fragment.app.Fragment

class RecordingViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
  override fun invoke() = fragment
}
