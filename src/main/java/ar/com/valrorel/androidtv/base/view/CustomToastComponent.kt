/*
 * Self-attaching toast view. Constructing it sets the message text, colours the background and
 * icon for error or success, builds bottom-end layout params with 18dp margins and adds the view
 * to the given ConstraintLayout. Calling show fades the container in, schedules the fade-out after
 * LENGTH_SHORT and then removes the view from its parent. Because the view is added during
 * construction, creating one without calling show leaves it attached to the layout.
 */
package ar.com.valrorel.androidtv.base.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.content.ContextCompat
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.getDpToPx
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.databinding.CustomToastComponentBinding

class CustomToastComponent @JvmOverloads constructor(
    layout: ConstraintLayout,
    @StringRes message: Int,
    isError: Boolean,
    attrs: AttributeSet? = null
) : ConstraintLayout(layout.context, attrs) {

    private val binding =
        CustomToastComponentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.customToastMessage.text = resources.getString(message)
        setToastColor(context, isError)
        // Layout params are set before addView, so the view is attached with its bottom-end
        // constraints and margins rather than default params.
        layoutParams = generateLayoutParams()
        layout.addView(this)
    }

    /**
     * Method to show a CustomToastComponent with a [LENGTH_SHORT] duration.
     */
    fun show(): Unit = with(binding) {
        toastContainer.setVisible(true)
        setToastAnimation(R.anim.fade_in)
        // Runs on the main thread after LENGTH_SHORT; the fade-out starts and the container is
        // hidden in the same step. The toast leaves its parent once the fade-out has run.
        postDelayed({
            setToastAnimation(R.anim.fade_out)
            toastContainer.setVisible(false)
            // The removal delay reuses the duration of the fade-out animation just started on the
            // container. If no animation is attached, the delay is 0 and the view is removed at
            // once.
            postDelayed({
                (parent as? ViewGroup)?.removeView(this@CustomToastComponent)
            }, toastContainer.animation?.duration ?: 0L)
        }, LENGTH_SHORT)
    }

    /**
     * Colour and icon are chosen in the same branch, so an error colour always comes with the
     * error icon and a success colour with the success icon.
     */
    private fun setToastColor(context: Context, isError: Boolean): Unit = with(binding) {
        (toastContainer.background as GradientDrawable).apply {
            if (isError) {
                setColor(ContextCompat.getColor(context, R.color.toast_error_color))
                customToastIcon.setImageResource(R.drawable.ic_packs_alert_error)
            } else {
                setColor(ContextCompat.getColor(context, R.color.toast_success_color))
                customToastIcon.setImageResource(R.drawable.ic_packs_alert_success)
            }
        }
    }

    private fun generateLayoutParams(): ConstraintLayout.LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = PARENT_ID
            endToEnd = PARENT_ID
            rightMargin = getDpToPx(18)
            bottomMargin = getDpToPx(18)
        }
    }

    private fun setToastAnimation(@AnimRes anim: Int) {
        val animation = AnimationUtils.loadAnimation(context, anim)
        return binding.toastContainer.startAnimation(animation)
    }

    companion object {
        /**
         * Durations are in milliseconds and are passed to postDelayed. Only LENGTH_SHORT is used
         * by show.
         */
        const val LENGTH_SHORT = 2500L
        const val LENGTH_LONG = 5000L
    }
}
