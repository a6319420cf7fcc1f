/*
 * Hides the action bar once an animation finishes and shuts down the separate fade animator.
 */
package ar.com.valrorel.androidtv.section

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

class HideActionBarAnimatorListener(
    private val actionBarView: View?,
    private val vaFade: ValueAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE keeps the bar's layout space; a null view is skipped.
        actionBarView?.visibility = View.INVISIBLE
        vaFade.removeAllUpdateListeners()
        vaFade.cancel()
    }
}
