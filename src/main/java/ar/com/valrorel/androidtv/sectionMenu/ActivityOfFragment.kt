/*
 * Wraps a fragment as a function that returns its host activity.
 */
package ar.com.valrorel.androidtv.sectionMenu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityOfFragment(
    private val fragment: Fragment,
) : () -> FragmentActivity {

    /**
     * Resolved on each call; throws IllegalStateException while the fragment is detached.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()

}
