/*
 * Hides the splash logo and then runs the given navigation when the animation ends; start and
 * repeat events do nothing, and the logo is skipped if the binding is null.
 */
package ar.com.valrorel.androidtv.splash

import android.view.View
import android.view.animation.Animation

internal class EndAnimationListener(val fragment: SplashFragment, val navigation: () -> Unit) :
        Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.viewDataBinding?.logoSplash?.visibility = View.GONE
        navigation.invoke()
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
