/*
 * Data binding adapters that restyle profile-menu widgets according to whether a view or a passed
 * parent currently holds focus. Each adapter takes a nullable Boolean that acts only as a trigger:
 * when it is null nothing happens, otherwise its value is ignored and the live hasFocus() decides
 * the look. The check-mark adapters also pick which of three tagged marks is visible from a
 * selected position, and the switch and lock adapters swap tints or icons between a focused style
 * and an unfocused one.
 */
package ar.com.valrorel.androidtv.profiles.editProfile

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import ar.com.valrorel.androidtv.R

@BindingAdapter("app:buttonOnFocusMenuProfile")
fun buttonOnFocusMenuProfile(view: ViewGroup, hasChangeFocus: Boolean?) {
    hasChangeFocus?.let {
        val button = view
        // Every TextView child is recolored, while the container background is set again once per
        // TextView child; a container with no TextView child is left completely unchanged,
        // background included.
        for (i in 0 until button.childCount) {
            val child = button.getChildAt(i)
            if (child is TextView) {
                if (button.hasFocus()) {
                    button.setBackgroundResource(R.drawable.button_primary_pill)
                    child.setTextColor(button.context.resources.getColor(R.color.black, button.context.theme))
                } else {
                    button.setBackgroundResource(R.color.transparent)
                    child.setTextColor(button.context.resources.getColor(R.color.graySix, button.context.theme))
                }
            }
        }
    }
}

@BindingAdapter("app:textViewOnFocus")
fun textViewOnFocus(view: TextView, hasChangeFocus: Boolean?) {
    hasChangeFocus?.let {
        val textView = view
        if (textView.hasFocus()) {
            textView.setBackgroundResource(R.drawable.button_primary_pill)
            textView.setTextColor(textView.context.resources.getColor(R.color.black, textView.context.theme))
        } else {
            // Unfocused text views fall back to the default button drawable, whereas the container
            // adapter above clears to transparent.
            textView.setBackgroundResource(R.drawable.bg_button_app_default)
            textView.setTextColor(textView.context.resources.getColor(R.color.graySix, textView.context.theme))
        }
    }
}

/**
 * Data binding calls this only when all three attributes are set, since requireAll defaults to
 * true; app:hasFocus and app:parent are shared with the subtitle adapter below, so
 * app:positionSelected is what selects this one.
 */
@BindingAdapter(
        "app:hasFocus",
        "app:positionSelected",
        "app:parent"
)
fun setCheckMarkVisibility(
        checkMark: ImageView,
        hasChangeFocus: Boolean?,
        positionSelected: Int?,
        parent: View
) {
    hasChangeFocus?.let {
        positionSelected?.let {
            // Positions 0, 1 and 2 each map to one tag, and a mark is shown only when its tag
            // equals that tag. For example, positionSelected = 1 shows the view tagged
            // secondaryAudioLangCheckMark and hides the primary and alt marks, while a position
            // such as 3 or -1 hides all of them.
            if (positionSelected == 0)
                checkMark.visibility = if (checkMark.tag != "primaryAudioLangCheckMark") {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            else if (positionSelected == 1)
                checkMark.visibility = if (checkMark.tag != "secondaryAudioLangCheckMark") {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            else if (positionSelected == 2)
                checkMark.visibility = if (checkMark.tag != "altAudioLangCheckMark") {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            else
                checkMark.visibility = View.GONE

            // The icon is swapped whatever the visibility, so a hidden mark already has the right
            // color when a later position makes it visible.
            if (parent.hasFocus())
                checkMark.setBackgroundResource(R.drawable.ic_checkmark_black)
            else
                checkMark.setBackgroundResource(R.drawable.ic_checkmark_white)
        }
    }
}

@BindingAdapter(
        "app:hasFocus",
        "app:positionSubSelected",
        "app:parent"
)
fun setSubCheckMarkVisibility(
        checkMark: ImageView,
        hasChangeFocus: Boolean?,
        positionSelected: Int?,
        parent: View
) {
    hasChangeFocus?.let {
        positionSelected?.let {
            // Same mapping as the audio adapter but with subtitle tags; for position 2 only the
            // view tagged ccSubLangCheckMark stays visible.
            if (positionSelected == 0)
                checkMark.visibility =
                    if (checkMark.tag != "primarySubLangCheckMark") View.GONE else View.VISIBLE
            else if (positionSelected == 1)
                checkMark.visibility = if (checkMark.tag != "secondarySubLangCheckMark") View.GONE else View.VISIBLE
            else if (positionSelected == 2)
                checkMark.visibility = if (checkMark.tag != "ccSubLangCheckMark") View.GONE else View.VISIBLE
            else
                checkMark.visibility = View.GONE

            if (parent.hasFocus())
                checkMark.setBackgroundResource(R.drawable.ic_checkmark_black)
            else
                checkMark.setBackgroundResource(R.drawable.ic_checkmark_white)
        }
    }
}

@BindingAdapter("app:changeSwitchColor", "app:parentView")
fun setSwitchColors(switch: Switch, hasChangeFocus: Boolean?, parent: View) {
    hasChangeFocus?.let {
        // ColorStateList uses the first state set that matches, so index 0 of each color array
        // applies when the switch is unchecked and index 1 when it is checked. For example, a
        // focused parent with an unchecked switch gives a black thumb on the switchTrackUnPressed
        // color.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
        )
        val thumbColorsFocus = intArrayOf(
                Color.BLACK,
                Color.WHITE
        )
        val trackColorsFocus = intArrayOf(
                ContextCompat.getColor(switch.context, R.color.switchTrackUnPressed),
                ContextCompat.getColor(switch.context, R.color.switchTrackPressedFocus)
        )
        val thumbColorsUnFocus = intArrayOf(
                ContextCompat.getColor(switch.context, R.color.grayFive),
                Color.WHITE
        )
        val trackColorsUnFocus = intArrayOf(
                ContextCompat.getColor(switch.context, R.color.switchTrackUnPressed),
                ContextCompat.getColor(switch.context, R.color.switchTrackPressed)
        )
        if (parent.hasFocus()) {
            switch.thumbTintList = ColorStateList(states, thumbColorsFocus)
            switch.trackTintList = ColorStateList(states, trackColorsFocus)
        } else {
            switch.thumbTintList = ColorStateList(states, thumbColorsUnFocus)
            switch.trackTintList = ColorStateList(states, trackColorsUnFocus)
        }
    }
}

/**
 * Attributes map to parameters in order, so app:lockColor feeds hasChangeFocus; both Booleans must
 * be non-null. The four cases pick a locked or unlocked icon, using the black variant when the
 * parent has focus.
 */
@BindingAdapter("app:hasParentalControlOn", "app:lockColor", "app:parent")
fun setParentalControl(view: ImageView, hasParentalControlOn: Boolean?, hasChangeFocus: Boolean?, parent: View) {
    hasChangeFocus?.let {
        hasParentalControlOn?.let {
            if (hasParentalControlOn) {
                if (parent.hasFocus()) {
                    view.setBackgroundResource(R.drawable.ic_parental_locked_black)
                } else {
                    view.setBackgroundResource(R.drawable.ic_parental_locked)
                }
            } else {
                if (parent.hasFocus()) {
                    view.setBackgroundResource(R.drawable.ic_parental_unlocked_black)
                } else {
                    view.setBackgroundResource(R.drawable.ic_parental_unlocked)
                }
            }
        }
    }
}
