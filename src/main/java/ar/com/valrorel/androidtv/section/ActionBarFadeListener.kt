/*
 * Stops a held ValueAnimator once an animation this listener is attached to ends.
 */
package ar.com.valrorel.androidtv.section

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class ActionBarFadeListener(
    private val vaFade: ValueAnimator,
) : AnimatorListenerAdapter() {
    /**
     * The animation passed in is ignored; only vaFade is detached from its update listeners and
     * cancelled.
     */
    override fun onAnimationEnd(animation: Animator) {
        vaFade.removeAllUpdateListeners()
        vaFade.cancel()
    }
}
