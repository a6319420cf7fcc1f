/*
 * Hands back the fragment it was built with on every call, as a Function0.
 */
package ar.com.valrorel.androidtv.section

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

internal class SelfFragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
