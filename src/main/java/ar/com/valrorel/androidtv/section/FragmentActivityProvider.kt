/*
 * Supplies the fragment's host activity on each call; requireActivity throws when the fragment is
 * not attached.
 */
package ar.com.valrorel.androidtv.section

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.jvm.functions.Function0

internal class FragmentActivityProvider(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity =
        fragment.requireActivity()
}
