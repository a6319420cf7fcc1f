/*
 * Data-binding adapters that turn menu state into view behaviour. Key handling closes the menu,
 * and a bound flag can request focus. Expansion changes slide logo letters, fade the panel and
 * move it sideways. Each adapter reruns whenever its bound value changes. The fade keeps its
 * running animator in the view tag, so the next change can cancel it first.
 */
package ar.com.valrorel.androidtv.navPanel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ar.com.valrorel.androidtv.core.extensions.getDpToPx
import ar.com.valrorel.androidtv.core.extensions.getEsTitleOrDefault
import ar.com.valrorel.androidtv.core.extensions.getScreenWidth
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Name

@androidx.databinding.BindingAdapter("app:closeMenu")
fun View.closeMenu(viewModel: MenuViewModel?) {
    // With a null view model no listener is installed, so any earlier listener stays in place.
    viewModel?.let {
        setOnKeyListener { _, keyCode, event ->
            if (
                (event.action == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_BACK)
            ) {
                // Only ACTION_DOWN matches, so each press closes the menu once and its ACTION_UP
                // falls through to false.
                it.closeMenu()
                clearFocus()
                // Returning true consumes the key-down, so the default D-pad handling does not
                // also move focus.
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }
}

@androidx.databinding.BindingAdapter("app:reloadFocus")
fun View.checkMenuInitialPosition(reloadFocus: Boolean) {
    // A false value does nothing, and focus is not cleared.
    if (reloadFocus) {
        requestFocus()
    }
}

@androidx.databinding.BindingAdapter(
    "animateLogoLetter",
    "isMenuExpanded"
)
fun ImageView.expandedLogoAnimation(animateLogoLetter: String, isMenuExpanded: Boolean) {
    // The view's context must be an Activity, since it is cast directly.
    val screenWidth: Int = (context as Activity).getScreenWidth()
    val space = this.layoutParams.width.toFloat().getDpToPx()


    // Final letter position
    val distancePercent: Double = 0.215
    // Example: with a 1920 px screen the divisor is 1920 × 0.215 / 100 = 4.128, so a space of 100
    // gives a link of about 24.2. The "O" then moves about 57.4 and the "W" about 66.9.
    val link = space / (screenWidth * distancePercent / 100).toFloat()

    // ViewPropertyAnimator starts the queued changes by itself, so no start call is needed.
    animate().apply {
        if (isMenuExpanded) {
            when (animateLogoLetter) {
                "L" -> {
                    translationX(link)
                }
                "O" -> {
                    translationX(link * 2.37f)
                    scaleX(1f)
                    scaleY(1f)
                }
                "W" -> {
                    translationX(link * 2.76f)

                }
            }
        } else {
            translationX(0f)
            if (animateLogoLetter == "O") {
                // When collapsed the "O" grows to 1.35, and expanding resets it to 1.
                scaleX(1.35f)
                scaleY(1.35f)
            }
        }
        // Gives 1 when expanded or for a collapsed "O", and 0 otherwise, so only the "O" shows
        // while the menu is closed.
        alpha(if (animateLogoLetter == "O" && !isMenuExpanded) 1f else if (isMenuExpanded) 1f else 0f)
        duration = 210
    }
}

@androidx.databinding.BindingAdapter("app:fadeAnimation")
fun View.menuFadeAnimation(isMenuExpanded: Boolean) {
    // A fade still running from the last change stops first: a fade-out's end would hide the menu again.
    (tag as? ValueAnimator)?.cancel()
    when {
        isMenuExpanded -> {
            // Cancelling still calls onAnimationEnd, so a cancelled fade-out sets INVISIBLE first.
            // This line then restores visibility.
            visibility = View.VISIBLE
            val vaFade = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 250L
                addUpdateListener {
                    alpha = it.animatedValue as Float
                }
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            removeAllListeners()
                        }
                    })
            }
            vaFade.start()
            // Kept in the tag so the next call can cancel it; this replaces any other tag the view
            // held.
            tag = vaFade
        }
        else -> {
            val vaFade = ValueAnimator.ofFloat(
                1f, 0f
            ).apply {
                duration = 250L
                addUpdateListener {
                    alpha = it.animatedValue as Float
                }
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // INVISIBLE rather than GONE, so the hidden menu keeps its layout
                            // space.
                            visibility = View.INVISIBLE
                            removeAllListeners()
                        }
                    })
            }
            vaFade.start()
            tag = vaFade
        }
    }
}

@androidx.databinding.BindingAdapter("app:translationAnimation")
fun View.setMenuAnimation(isMenuExpanded: Boolean) {
    when {
        isMenuExpanded -> {
            // The panel ends at translationX 0 when expanded and at -600 when collapsed, in both
            // cases over 250 ms.
            animate().translationXBy(-600f)
                .translationX(0f)
                .apply {
                    duration = 250L
                }
        }
        else -> {
            animate().translationXBy(translationX)
                .translationX(-600f)
                .apply {
                    duration = 250L
                }
        }
    }


}

@androidx.databinding.BindingAdapter("app:setTextEsp")
fun TextView.setLanguageText(titles: List<Name>?) {
    // A null list leaves the text null, which a TextView shows as empty.
    this.text = titles?.getEsTitleOrDefault("es")
}
