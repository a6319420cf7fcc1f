package ar.com.valrorel.androidtv.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Supplies the `FragmentActivity` hosting the given `Fragment`.
 */
class FragmentActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return fragment.requireActivity()
    }
}
