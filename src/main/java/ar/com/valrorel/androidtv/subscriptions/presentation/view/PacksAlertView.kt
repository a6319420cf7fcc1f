/*
 * Alert card that inflates an icon, a text and a MaterialCardView, and exposes properties whose
 * setters push each value onto those views at once. When XML attributes exist, init reads them
 * from the FlowAlertView styleable and routes them through the same setters, so XML and code
 * configure the view the same way.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.PacksCustomAlertBinding

import com.google.android.material.card.MaterialCardView

class PacksAlertView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context, attrs
) {

    private var binding: PacksCustomAlertBinding
    private var iconView: ImageView
    private var textView: TextView
    private var card: MaterialCardView

    var alertIcon: Drawable? = null
        set(value) {
            field = value
            iconView.setImageDrawable(field)
        }

    var alertColor = 0
        set(value) {
            field = value
            iconView.setBackgroundColor(field)
            // One value tints both the icon background and the card outline.
            card.setStrokeColor(alertColor)
        }

    var informativeStyle = false
        set(value) {
            field = value
            if (field) {
                // Margins are raw pixels and change only when the flag is set to true.
                val iconLayoutParams = iconView.layoutParams as MarginLayoutParams
                iconLayoutParams.setMargins(10, 0, 0, 0)
                iconView.layoutParams = iconLayoutParams

                val textLayoutParams = textView.layoutParams as MarginLayoutParams
                textLayoutParams.setMargins(10, 7, 14, 7)
                textView.layoutParams = textLayoutParams
            }
        }

    var alertText: String = ""
        set(value) {
            field = value
            textView.text = field
        }

    var alertTextColor = Color.WHITE
        set(value) {
            field = value
            textView.setTextColor(field)
        }

    /**
     * The initializer skips the setter, so the card only gets this colour once the setter runs, as
     * init does when attrs exist.
     */
    var alertBackgroundColor = context.getColor(R.color.alert_background_color)
        set(value) {
            field = value
            card.setCardBackgroundColor(alertBackgroundColor)
        }

    init {
        // Views must be bound before the attribute block, because every setter below touches them.
        binding = PacksCustomAlertBinding.inflate(LayoutInflater.from(context), this, true)
        iconView = binding.alertIcon
        textView = binding.alertText
        card = binding.alertCard
        if (attrs != null) {
            // Attributes are read by index, so each number from 0 to 5 must match that attribute's
            // position in the styleable array.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowAlertView)
            alertText = typedArray.getString(3) ?: ""
            alertTextColor = typedArray.getColor(4, Color.WHITE)
            alertIcon = typedArray.getDrawable(2)
            alertColor =
                typedArray.getColor(1, 0)
            alertBackgroundColor =
                typedArray.getColor(
                    0,
                    context.getColor(R.color.alert_background_color)
                )
            informativeStyle =
                typedArray.getBoolean(5, false)
            // Recycled only after the last read, inside the null check.
            typedArray.recycle()
        }
    }
}
