/*
 * Data-binding adapters that style the PIN screen's TextViews from bound values. One swaps the
 * button backgrounds on focus, one sets the heading and helper-message visibility for a numbered
 * PIN stage, and one enables the accept button. Each does nothing when its main bound value is
 * null.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.pin

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import ar.com.valrorel.androidtv.R

@BindingAdapter("app:focusButton")
fun setTextOnFocus(view: TextView, hasFocus: Boolean?) {
    hasFocus?.run {
        if (view.isEnabled) {
            // The bound Boolean only triggers the update; the style follows view.hasFocus()
            // itself, and disabled views keep their current style.
            if (view.hasFocus()) {
                view.setBackgroundResource(R.drawable.button_primary_pill)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.black))
            } else {
                view.setBackgroundResource(R.drawable.bg_button_app_default)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            }
        }
    }
}

@BindingAdapter("app:pinStage", "app:helpfulMsg")
fun setPinStage(view: TextView, stage: Int?, msg: TextView) {
    stage?.run {
        // Stage 1 shows the helper message; stages 2 and 3 hide it but keep its space; any other
        // number leaves both views unchanged.
        when (stage) {
            1 -> {
                view.text = view.context.getString(R.string.set_pin)
                msg.visibility = View.VISIBLE
            }
            2 -> {
                view.text = view.context.getString(R.string.new_pin)
                msg.visibility = View.INVISIBLE
            }
            3 -> {
                view.text = view.context.getString(R.string.confirm_new_pin)
                msg.visibility = View.INVISIBLE
            }
        }
    }
}

@BindingAdapter("app:isPinValid", "app:hasPinError")
fun setAcceptState(button: TextView, pin: String?, hasError: Boolean) {
    pin?.run {
        // For example "123" or an error-flagged "1234" disables the button and greys its text.
        if (this.length == 4 && !hasError) {
            button.isEnabled = true
            button.setBackgroundResource(R.drawable.bg_button_app_default)
            button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
        } else {
            button.isEnabled = false
            button.setBackgroundResource(R.drawable.button_secondary_wrap_disable)
            button.setTextColor(ContextCompat.getColor(button.context, R.color.grayFive))
        }
    }
}
