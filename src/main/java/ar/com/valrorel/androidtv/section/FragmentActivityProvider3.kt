/*
 * Yields the activity hosting the fragment at call time; a detached fragment makes requireActivity
 * throw.
 */
package ar.com.valrorel.androidtv.section

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.jvm.functions.Function0

internal class FragmentActivityProvider3(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity =
        fragment.requireActivity()
}
