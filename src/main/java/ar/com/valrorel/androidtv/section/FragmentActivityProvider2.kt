/*
 * Returns the fragment's current host activity when invoked, and throws if the fragment has no
 * activity.
 */
package ar.com.valrorel.androidtv.section

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.jvm.functions.Function0

internal class FragmentActivityProvider2(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity =
        fragment.requireActivity()
}
