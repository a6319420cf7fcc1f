/*
 * Function object that returns BaseActivity's radio fragment lookup, passing null through
 * unchanged.
 */
package ar.com.valrorel.androidtv.base.view

import ar.com.valrorel.androidtv.radio.RadioFragment

class GetRadioFragmentAction(private val baseActivity: BaseActivity) : () -> RadioFragment? {
    override fun invoke(): RadioFragment? = baseActivity.getRadioFragment()
}
